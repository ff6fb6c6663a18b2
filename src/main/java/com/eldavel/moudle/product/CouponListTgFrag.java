/*
 * Lets the user set coupon quantities for one order, switch between pay-type tabs, verify codes
 * and return the chosen coupons to the calling activity. inflateContentView creates the binding
 * and view model and then calls initViews, which reads the order from the "item" argument and
 * seeds selectedCoupons from the order's settle list. loadData attaches observers, and lazyLoad
 * sends the first coupon request with pay type "1". Results from PatrolVm arrive in three handlers
 * that share one loading dialog, found by the tag "TAG_LOADING_DIALOG". The +/- buttons keep
 * selectedCoupons and each item's myNum in step, a reloaded list takes its quantities from
 * selectedCoupons, and submit writes selectedCoupons back into the order as its settle list.
 */
package com.eldavel.moudle.product;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.eldavel.MyApp;
import com.eldavel.bean.item.CouponItem;
import com.eldavel.bean.item.CouponPayItem;
import com.eldavel.bean.req.OrderInfoReq;
import com.eldavel.bean.res.BaseDataRes;
import com.eldavel.databinding.FragCouponlistTgBinding;
import com.eldavel.net.factory.PatrolVmFactory;
import com.eldavel.net.vm.PatrolVm;
import com.eldavel.widget.recycler.SRecyclerViewHolder;
import com.eldavel.widget.recycler.SSelectedRecyclerAdapter;
import com.eldavel.widget.recycler.SSimpleRecyclerAdapter;
import com.google.common.base.Preconditions;
import com.liuwq.base.fragment.BaseFragment;
import com.liuwq.base.widget.CustomDialogFragCompat;
import com.queue.pad.R;

import app.api.Resource;

import util.DrawableUtils;
import util.EmptyUtils;

import scan.BarcodeListener;
import scan.EventBinder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CouponListTgFrag extends BaseFragment implements View.OnClickListener, BarcodeListener {

    /**
     * Single-select list of coupons, each row with a quantity stepper; onCouponsLoaded fills it.
     */
    private CouponTgAdapter tgAdapter;

    /**
     * Built with this fragment as its BarcodeListener; it is registered in inflateContentView and
     * unregistered in onDestroy.
     */
    private EventBinder scanRegistry = new EventBinder(this);
    private PatrolVm patrolVm;

    private FragCouponlistTgBinding binding;

    /**
     * Read from the arguments in initViews; on submit its settle list is replaced and the order is
     * returned to the caller.
     */
    private OrderInfoReq orderInfo;
    /**
     * Chosen coupons, matched by settle_id, with the chosen quantity as a string in num. It starts
     * as a separate list holding the order's settle items and is handed back on submit.
     */
    private List<CouponItem> selectedCoupons = new ArrayList<>();
    /**
     * Assigned only in lazyLoad; verifyCoupon, loadDyCoupons and the reload after a successful
     * operation all pass it.
     */
    private String orderId;
    private CouponDyAdapter dyAdapter;
    private String userId;

    /**
     * Handles couponsResult. Status 0 shows the shared dialog, 1 hides it and refills the list,
     * and 2 only hides it and leaves the list and empty view unchanged.
     */
    private void onCouponsLoaded(Resource listResource) {
        Preconditions.checkNotNull(listResource);
        // The dialog is looked up by tag, so all three handlers act on the same instance; a new
        // one is made only when none is attached.
        CustomDialogFragCompat dialogFragCompat = (CustomDialogFragCompat) requireFragmentManager().findFragmentByTag("TAG_LOADING_DIALOG");
        if (dialogFragCompat == null) {
            dialogFragCompat = CustomDialogFragCompat.newInstance(null);
        }
        switch (listResource.status) {
            case 0: // loading
                // isAdded stops a second show when a new loading status arrives while the dialog
                // is already up.
                if (!dialogFragCompat.isAdded())
                    dialogFragCompat.show(requireFragmentManager(), "TAG_LOADING_DIALOG");
                break;
            case 1: // success
                if (dialogFragCompat.isVisible()) {
                    dialogFragCompat.dismiss();
                }
                // The empty view appears when the response or its inner data list is empty, the
                // same test that clears the adapter below.
                binding.emptyView.setVisibility(EmptyUtils.isEmpty(listResource.data) || EmptyUtils.isEmpty(((BaseDataRes) listResource.data).getData()) ? View.VISIBLE : View.GONE);

                if (EmptyUtils.isEmpty(listResource.data) || !EmptyUtils.isNotEmpty(((BaseDataRes) listResource.data).getData())) {
                    tgAdapter.clearData();
                } else {
                    // The response list is copied into a new list, but the items are the same
                    // objects, so setMyNum below changes them in place.
                    List<CouponItem> data = new ArrayList<>((Collection<CouponItem>) ((BaseDataRes) listResource.data).getData());
                    // For each selected coupon, the first list item with the same settle_id takes
                    // its quantity as myNum, so the row shows the count chosen earlier. Example:
                    // selected [{settle_id A, num "2"}] and list [B, A] leave B unchanged and set
                    // A.myNum to "2".
                    if (EmptyUtils.isNotEmpty(selectedCoupons)) {
                        for (int i = 0; i < selectedCoupons.size(); i++) {
                            for (int j = 0; j < data.size(); j++) {
                                if (TextUtils.equals(selectedCoupons.get(i).getSettle_id(), data.get(j).getSettle_id())) {
                                    data.get(j).setMyNum(selectedCoupons.get(i).getNum());
                                    try {
                                        Integer.parseInt(selectedCoupons.get(i).getNum());
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                    // Stops the inner loop after the first match for any list
                                    // shorter than 10000 items.
                                    j = 10000;
                                }
                            }
                        }
                    }
                    tgAdapter.setData(data);
                }
                break;
            case 2: // error
                if (dialogFragCompat.isVisible()) {
                    dialogFragCompat.dismiss();
                }
                break;
        }
    }


    /**
     * Handles operationResult. On success it shows a toast, moves the screen to the tv_dy tab with
     * the code panel shown, and reloads that tab's list. On error it hides the dialog and toasts
     * the message from the result.
     */
    private void onOperationResult(Resource listResource) {
        Preconditions.checkNotNull(listResource);
        CustomDialogFragCompat dialogFragCompat = (CustomDialogFragCompat) requireFragmentManager().findFragmentByTag("TAG_LOADING_DIALOG");
        if (dialogFragCompat == null) {
            dialogFragCompat = CustomDialogFragCompat.newInstance(null);
        }
        switch (listResource.status) {
            case 0: // loading
                if (!dialogFragCompat.isAdded())
                    dialogFragCompat.show(requireFragmentManager(), "TAG_LOADING_DIALOG");
                break;
            case 1: // success
                if (dialogFragCompat.isVisible()) {
                    dialogFragCompat.dismiss();
                }
                ToastUtils.showLong("操作成功");
                setPanelVisible(true);

                // These colours and backgrounds are the same as the tv_dy branch of onClick, so
                // the tab looks selected even though no click happened.
                binding.tvMt.setTextColor(getResources().getColor(R.color.gray16));
                binding.tvDy.setTextColor(getResources().getColor(R.color.color_4A87D9));
                binding.tvSc.setTextColor(getResources().getColor(R.color.gray16));
                binding.tvZs.setTextColor(getResources().getColor(R.color.gray16));
                binding.tvMt.setBackground(DrawableUtils.normalBackground(R.dimen.px4dp));
                binding.tvDy.setBackground(DrawableUtils.selectedBackground(R.dimen.px8dp));
                binding.tvSc.setBackground(DrawableUtils.normalBackground(R.dimen.px4dp));
                binding.tvZs.setBackground(DrawableUtils.normalBackground(R.dimen.px4dp));

                // orderId was set by lazyLoad; the new list arrives in onDyCouponsLoaded.
                patrolVm.loadDyCoupons(orderId);
                break;
            case 2: // error
                if (dialogFragCompat.isVisible()) {
                    dialogFragCompat.dismiss();
                }
                ToastUtils.showLong(listResource.message);
                break;
        }
    }

    /**
     * Handles dyCouponsResult. On success it shows rvDy, which the other tabs hide, and fills it
     * with the response list; on error it only hides the dialog.
     */
    private void onDyCouponsLoaded(Resource listResource) {
        Preconditions.checkNotNull(listResource);
        CustomDialogFragCompat dialogFragCompat = (CustomDialogFragCompat) requireFragmentManager().findFragmentByTag("TAG_LOADING_DIALOG");
        if (dialogFragCompat == null) {
            dialogFragCompat = CustomDialogFragCompat.newInstance(null);
        }
        switch (listResource.status) {
            case 0: // loading
                if (!dialogFragCompat.isAdded())
                    dialogFragCompat.show(requireFragmentManager(), "TAG_LOADING_DIALOG");
                break;
            case 1: // success
                if (dialogFragCompat.isVisible()) {
                    dialogFragCompat.dismiss();
                }
                binding.rvDy.setVisibility(View.VISIBLE);
                dyAdapter.setData((List) ((BaseDataRes) listResource.data).getData());
                break;
            case 2: // error
                if (dialogFragCompat.isVisible()) {
                    dialogFragCompat.dismiss();
                }
                break;
        }
    }

    /**
     * Stores the order under "item", the key initViews reads back through getArguments.
     */
    public static CouponListTgFrag newInstance(OrderInfoReq orderInfoReq) {
        Bundle args = new Bundle();
        CouponListTgFrag fragment = new CouponListTgFrag();
        args.putParcelable("item", orderInfoReq);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shows or hides the code field, its label, its divider and the verify button together. The
     * panel is shown only on the tv_dy tab and after a successful operation.
     */
    private void setPanelVisible(boolean visible) {
        binding.etCode.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.codeLabel.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.codeLine.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.tvHeyan.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds two payment lists from orderInfo and requests the coupon list for the given pay type;
     * the result arrives in onCouponsLoaded. Entries from the coupon list carry radio and user_id,
     * while entries from the settle list carry out_trade_no instead. tv_mt, tv_sc and tv_zs pass
     * "1", "3" and "4".
     */
    private void commitCoupons(String payType) {
        List<CouponPayItem> settle_info = new ArrayList<>();
        List<CouponPayItem> sett_info = new ArrayList<>();

        if (orderInfo != null) {

            List<CouponItem> coupon = orderInfo.getCoupon();
            if (EmptyUtils.isNotEmpty(coupon)) {
                for (int i = 0; i < coupon.size(); i++) {
                    settle_info.add(new CouponPayItem(coupon.get(i).getSettle_id(), coupon.get(i).getSettle_type(), coupon.get(i).getSettle_money(), coupon.get(i).getNum(), coupon.get(i).getRadio(), coupon.get(i).getUser_id()));
                }
            }
            List<CouponItem> settle = orderInfo.getSettle();
            if (EmptyUtils.isNotEmpty(settle)) {
                for (int i = 0; i < settle.size(); i++) {
                    sett_info.add(new CouponPayItem(settle.get(i).getSettle_id(), settle.get(i).getSettle_type(), settle.get(i).getSettle_money(), settle.get(i).getNum(), settle.get(i).getOut_trade_no()));
                }
            }
        }
        patrolVm.loadCoupons(orderInfo.getTable_id(), orderInfo.getOrder_id(), orderInfo.getShop_supplier_id(), orderInfo.getUser_id(), payType, settle_info, sett_info);
    }

    /**
     * Runs from inflateContentView once binding exists. It loads the order, seeds the selection,
     * wires the click handlers and starts with the code panel hidden and tv_mt highlighted, which
     * matches the pay type "1" that lazyLoad sends.
     */
    private void initViews() {
        orderInfo = getArguments().getParcelable("item");

        // addAll copies the references into selectedCoupons, so the two lists are separate but
        // share their items.
        if (orderInfo != null && EmptyUtils.isNotEmpty(orderInfo.getSettle()))
            selectedCoupons.addAll(orderInfo.getSettle());

        setPanelVisible(false);
        binding.tvTitle.setOnClickListener(this);
        binding.rvTg.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        tgAdapter = new CouponTgAdapter(getActivity());
        tgAdapter.setMode(SSelectedRecyclerAdapter.SelectedMode.SINGLE);
        binding.rvTg.setAdapter(tgAdapter);

        binding.rvDy.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        dyAdapter = new CouponDyAdapter(getActivity());
        binding.rvDy.setAdapter(dyAdapter);

        // Only tv_mt gets the selected style at start; every tab switch in onClick and
        // onOperationResult restyles all four tabs.
        binding.tvSubmint.setBackground(DrawableUtils.primaryBackground(R.dimen.px4dp));
        binding.tvHeyan.setBackground(DrawableUtils.primaryBackground(R.dimen.px4dp));
        binding.etCode.setBackground(DrawableUtils.normalBackground(R.dimen.px4dp));

        binding.tvSubmint.setOnClickListener(this);
        binding.tvMt.setOnClickListener(this);
        binding.tvDy.setOnClickListener(this);
        binding.tvSc.setOnClickListener(this);
        binding.tvZs.setOnClickListener(this);
        binding.tvHeyan.setOnClickListener(this);

        binding.tvMt.setTextColor(getResources().getColor(R.color.color_4A87D9));
        binding.tvMt.setBackground(DrawableUtils.selectedBackground(R.dimen.px8dp));
        binding.tvDy.setBackground(DrawableUtils.normalBackground(R.dimen.px4dp));
        binding.tvSc.setBackground(DrawableUtils.normalBackground(R.dimen.px4dp));
        binding.tvZs.setBackground(DrawableUtils.normalBackground(R.dimen.px4dp));
    }

    /**
     * Puts the scanned code in the field and, if it is not empty, verifies it against orderId
     * whatever tab is showing. A single trailing newline is cut from both the field and the code
     * sent, so "123\n" becomes "123". An empty scan only clears the field.
     */
    @Override
    public void onBarcodeScanned(String barcode) {
        binding.etCode.setText(barcode);
        if (EmptyUtils.isNotEmpty(barcode)) {
            if (barcode.endsWith("\n")) {
                barcode = barcode.substring(0, barcode.length() - 1);
                binding.etCode.setText(barcode);
            }
            patrolVm.verifyCoupon(barcode, orderId);
        }
    }

    /**
     * Subscribes the three handlers with this fragment as lifecycle owner, so updates stop once it
     * is destroyed; patrolVm must already have been created by inflateContentView.
     */
    @Override
    protected void loadData() {
        patrolVm.couponsResult.observe(this, this::onCouponsLoaded);
        patrolVm.operationResult.observe(this, this::onOperationResult);
        patrolVm.dyCouponsResult.observe(this, this::onDyCouponsLoaded);
    }

    /**
     * Sends the first coupon request, building the same two lists that commitCoupons builds.
     */
    @Override
    protected void lazyLoad() {
        List<CouponPayItem> settle_info = new ArrayList<>();
        List<CouponPayItem> sett_info = new ArrayList<>();

        if (orderInfo != null) {

            List<CouponItem> coupon = orderInfo.getCoupon();
            if (EmptyUtils.isNotEmpty(coupon)) {
                for (int i = 0; i < coupon.size(); i++) {
                    settle_info.add(new CouponPayItem(coupon.get(i).getSettle_id(), coupon.get(i).getSettle_type(), coupon.get(i).getSettle_money(), coupon.get(i).getNum(), coupon.get(i).getRadio(), coupon.get(i).getUser_id()));
                }
            }
            List<CouponItem> settle = orderInfo.getSettle();
            if (EmptyUtils.isNotEmpty(settle)) {
                for (int i = 0; i < settle.size(); i++) {
                    sett_info.add(new CouponPayItem(settle.get(i).getSettle_id(), settle.get(i).getSettle_type(), settle.get(i).getSettle_money(), settle.get(i).getNum(), settle.get(i).getOut_trade_no()));
                }
            }
        }

        // orderId and userId are set inside the argument list; later calls to verifyCoupon and
        // loadDyCoupons rely on orderId. The pay type is "1", as tv_mt is highlighted.
        patrolVm.loadCoupons(orderInfo.getTable_id(), orderId = orderInfo.getOrder_id(), orderInfo.getShop_supplier_id(), userId = orderInfo.getUser_id(), "1", settle_info, sett_info);
    }

    /**
     * The tabs tv_mt, tv_sc and tv_zs hide rvDy and the code panel and reload the list with their
     * pay type. tv_dy loads the verified list and shows the panel. Each tab styles itself as
     * selected and the other three as normal.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_heyan:
                // A typed code is sent as it is, without the newline trimming that scans get, and
                // an empty field sends nothing.
                String couponCode = binding.etCode.getText().toString();
                if (EmptyUtils.isNotEmpty(couponCode)) {
                    patrolVm.verifyCoupon(couponCode, orderId);
                }
                break;
            case R.id.tv_mt:
                binding.rvDy.setVisibility(View.GONE);
                setPanelVisible(false);
                commitCoupons("1");
                binding.tvMt.setTextColor(getResources().getColor(R.color.color_4A87D9));
                binding.tvDy.setTextColor(getResources().getColor(R.color.gray16));
                binding.tvSc.setTextColor(getResources().getColor(R.color.gray16));
                binding.tvZs.setTextColor(getResources().getColor(R.color.gray16));
                binding.tvMt.setBackground(DrawableUtils.selectedBackground(R.dimen.px8dp));
                binding.tvDy.setBackground(DrawableUtils.normalBackground(R.dimen.px4dp));
                binding.tvSc.setBackground(DrawableUtils.normalBackground(R.dimen.px4dp));
                binding.tvZs.setBackground(DrawableUtils.normalBackground(R.dimen.px4dp));
                break;
            case R.id.tv_dy:
                patrolVm.loadDyCoupons(orderId);
                setPanelVisible(true);
                binding.tvMt.setTextColor(getResources().getColor(R.color.gray16));
                binding.tvDy.setTextColor(getResources().getColor(R.color.color_4A87D9));
                binding.tvSc.setTextColor(getResources().getColor(R.color.gray16));
                binding.tvZs.setTextColor(getResources().getColor(R.color.gray16));
                binding.tvMt.setBackground(DrawableUtils.normalBackground(R.dimen.px4dp));
                binding.tvDy.setBackground(DrawableUtils.selectedBackground(R.dimen.px8dp));
                binding.tvSc.setBackground(DrawableUtils.normalBackground(R.dimen.px4dp));
                binding.tvZs.setBackground(DrawableUtils.normalBackground(R.dimen.px4dp));
                break;
            case R.id.tv_zs:
                binding.rvDy.setVisibility(View.GONE);
                commitCoupons("4");
                setPanelVisible(false);
                binding.tvMt.setTextColor(getResources().getColor(R.color.gray16));
                binding.tvDy.setTextColor(getResources().getColor(R.color.gray16));
                binding.tvSc.setTextColor(getResources().getColor(R.color.gray16));
                binding.tvZs.setTextColor(getResources().getColor(R.color.color_4A87D9));
                binding.tvMt.setBackground(DrawableUtils.normalBackground(R.dimen.px4dp));
                binding.tvDy.setBackground(DrawableUtils.normalBackground(R.dimen.px4dp));
                binding.tvSc.setBackground(DrawableUtils.normalBackground(R.dimen.px4dp));
                binding.tvZs.setBackground(DrawableUtils.selectedBackground(R.dimen.px8dp));
                break;
            case R.id.tv_sc:
                binding.rvDy.setVisibility(View.GONE);
                setPanelVisible(false);
                commitCoupons("3");
                binding.tvMt.setTextColor(getResources().getColor(R.color.gray16));
                binding.tvDy.setTextColor(getResources().getColor(R.color.gray16));
                binding.tvSc.setTextColor(getResources().getColor(R.color.color_4A87D9));
                binding.tvZs.setTextColor(getResources().getColor(R.color.gray16));
                binding.tvMt.setBackground(DrawableUtils.normalBackground(R.dimen.px4dp));
                binding.tvDy.setBackground(DrawableUtils.normalBackground(R.dimen.px4dp));
                binding.tvSc.setBackground(DrawableUtils.selectedBackground(R.dimen.px8dp));
                binding.tvZs.setBackground(DrawableUtils.normalBackground(R.dimen.px4dp));
                break;
            case R.id.tv_title:
                // Closes without setting a result, unlike tv_submint.
                getActivity().finish();
                break;
            case R.id.tv_submint:
                Intent intent = new Intent();
                // The order's settle list becomes the live selectedCoupons list, including counts
                // changed with the +/- buttons.
                orderInfo.setSettle(selectedCoupons);
                intent.putExtra("item", orderInfo);
                // Result code 4 with the order under "item" lets the launching activity read the
                // selection back.
                requireActivity().setResult(4, intent);
                requireActivity().finish();
                break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in inflateContentView, so scans stop reaching this fragment
        // once it is destroyed.
        scanRegistry.unregister(getContext());
    }



    /**
     * Binds coupon rows with face value, minimum-spend text, validity and a quantity stepper. Its
     * +/- handlers update the row item and selectedCoupons, the fragment's shared selection.
     */
    private class CouponTgAdapter extends SSelectedRecyclerAdapter<CouponItem> {

        public CouponTgAdapter(Activity context) {
            super(context);
        }

        @Override
        public void onBindData(SRecyclerViewHolder holder, final int position, final CouponItem item) {
            TextView tvTitle = holder.get(R.id.tv_title);
            TextView tvTime = holder.get(R.id.tv_time);
            final TextView tvRightredBig = holder.get(R.id.tv_rightredBig);
            TextView tvRightred = holder.get(R.id.tv_rightred);
            final TextView tvDescribe = holder.get(R.id.tv_describe);
            TextView tvManjian = holder.get(R.id.tv_manjian);
            final TextView et_content = holder.get(R.id.et_content);
            ImageView iv_ad = holder.get(R.id.iv_add);
            ImageView iv_subract = holder.get(R.id.iv_sub);

            final TextView tvExpand = holder.get(R.id.tv_expand);
            final TextView tvCLose = holder.get(R.id.tv_cloce);
            // Shows myNum, so a quantity survives rebinding and a list reload, and "0" when it is
            // empty.
            et_content.setText(EmptyUtils.isEmpty(item.getMyNum()) ? "0" : item.getMyNum());
            tvTitle.setTextColor(ContextCompat.getColor(MyApp.getAppContext(), R.color.gray16));
            tvRightredBig.setTextColor(ContextCompat.getColor(MyApp.getAppContext(), R.color.red));
            tvRightred.setTextColor(ContextCompat.getColor(MyApp.getAppContext(), R.color.red));
            tvManjian.setTextColor(ContextCompat.getColor(MyApp.getAppContext(), R.color.gray16));

            // The coupon type code picks the fields: "10" shows reduce_price with 元 and the
            // minimum-spend text, "20" shows discount with 折, "30" shows coupon_money and clears
            // the minimum text, and "40" shows coupon_money with the minimum-spend text. A
            // min_price of "0" gets the no-minimum label; otherwise it is wrapped in the
            // minimum-spend text, so 50 gives 满50可用.
            if (TextUtils.equals("10", item.getCoupon_type().getValue())) {
                if (TextUtils.equals(item.getMin_price(), "0"))
                    tvManjian.setText("无门槛");
                else
                    tvManjian.setText("满" + item.getMin_price() + "可用");
                tvRightredBig.setText(item.getReduce_price());
                tvRightred.setText("元");
            } else if (TextUtils.equals("20", item.getCoupon_type().getValue())) {
                tvRightredBig.setText(item.getDiscount());
                tvRightred.setText("折");
            } else if (TextUtils.equals("30", item.getCoupon_type().getValue())) {
                tvRightred.setText("元");
                tvManjian.setText("");
                tvRightredBig.setText(item.getCoupon_money());
            } else if (TextUtils.equals("40", item.getCoupon_type().getValue())) {
                tvRightredBig.setText(item.getCoupon_money());
                tvRightred.setText("元");

                if (TextUtils.equals(item.getMin_price(), "0"))
                    tvManjian.setText("无门槛");
                else
                    tvManjian.setText("满" + item.getMin_price() + "可用");
            }
            tvTitle.setText(item.getName());
            String time = "";
            // Validity shows start 至 end when both are set, start alone or 至 end alone otherwise,
            // and stays empty when neither is set.
            if (EmptyUtils.isNotEmpty(item.getStart_time().getText()) && EmptyUtils.isNotEmpty(item.getEnd_time().getText())) {
                time = "有效期：" + item.getStart_time().getText() + "至" + item.getEnd_time().getText();
            } else if (EmptyUtils.isNotEmpty(item.getStart_time().getText())) {
                time = "有效期：" + item.getStart_time().getText();
            } else if (EmptyUtils.isNotEmpty(item.getEnd_time().getText())) {
                time = "有效期：" + "至" + item.getEnd_time().getText();
            }

            tvTime.setText(time);
            tvDescribe.setText(item.getContent());
            // The expand link appears only for descriptions of 10 or more characters.
            tvExpand.setVisibility(!EmptyUtils.isEmpty(item.getContent()) && item.getContent().length() >= 10 ? View.VISIBLE : View.GONE);


            // The field is read, falling back to 1 when it is not a number, then increased,
            // clamped at 0 and written back. It is read again so num matches what is shown. For
            // example "2" becomes 3, text that is not a number becomes 2, and "-5" becomes 0.
            iv_ad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int num = 1;
                    try {
                        num = Integer.parseInt(et_content.getText().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    et_content.setText(String.valueOf(++num < 0 ? 0 : num));
                    try {
                        num = Integer.parseInt(et_content.getText().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The row shows myNum when it is bound again, e.g. after scrolling away.
                    item.setMyNum(String.valueOf(num));
                    // The loop runs backwards so remove(i) does not skip the entry after it. Each
                    // entry with this settle_id takes the new count, or is removed when the count
                    // falls below 1.
                    boolean hasSelected = false;
                    if (EmptyUtils.isNotEmpty(selectedCoupons)) {
                        for (int i = selectedCoupons.size() - 1; i >= 0; i--) {
                            if (TextUtils.equals(selectedCoupons.get(i).getSettle_id(), item.getSettle_id())) {
                                if (num < 1) {
                                    selectedCoupons.remove(i);
                                } else {
                                    selectedCoupons.get(i).setNum(String.valueOf(num));
                                }
                                hasSelected = true;
                            }
                        }
                    }
                    // With no match and a positive count, the row's item object itself is added,
                    // so later setNum calls on a match change it in place.
                    if (num > 0 && !hasSelected) {
                        item.setNum(num + "");
                        selectedCoupons.add(item);
                    }
                }
            });

            // Same steps as the + button but one lower, clamped at 0. For example "1" gives 0,
            // which removes the coupon from selectedCoupons, and "0" stays at 0.
            iv_subract.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int num = 1;
                    try {
                        num = Integer.parseInt(et_content.getText().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    et_content.setText(String.valueOf(--num < 0 ? 0 : num));
                    try {
                        num = Integer.parseInt(et_content.getText().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    item.setMyNum(String.valueOf(num));

                    boolean hasSelected = false;

                    if (EmptyUtils.isNotEmpty(selectedCoupons)) {
                        for (int i = selectedCoupons.size() - 1; i >= 0; i--) {
                            if (TextUtils.equals(selectedCoupons.get(i).getSettle_id(), item.getSettle_id())) {
                                if (num < 1) {
                                    selectedCoupons.remove(i);
                                } else {
                                    selectedCoupons.get(i).setNum(String.valueOf(num));
                                }
                                hasSelected = true;
                            }
                        }
                    }
                    if (num > 0 && !hasSelected) {
                        item.setNum(num + "");
                        selectedCoupons.add(item);
                    }

                }
            });
            // A limit of 1000 lines shows the whole description; the close link sets it back to 2
            // lines.
            tvExpand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvDescribe.setMaxLines(1000);
                    tvExpand.setVisibility(View.GONE);
                    tvCLose.setVisibility(View.VISIBLE);
                }
            });
            tvCLose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvDescribe.setMaxLines(2);
                    tvExpand.setVisibility(View.VISIBLE);
                    tvCLose.setVisibility(View.GONE);
                }
            });
        }

        @Override
        public int getLayoutId(ViewGroup parent, int viewType) {
            return R.layout.item_coupon_tg;
        }
    }


    /**
     * Lists the coupons loaded for the tv_dy tab with name, amount and an expandable description,
     * and each row has a delete button.
     */
    private class CouponDyAdapter extends SSimpleRecyclerAdapter<CouponItem> {

        public CouponDyAdapter(Activity context) {
            super(context);
        }

        @Override
        public void onBindData(SRecyclerViewHolder holder, final int position, final CouponItem item) {
            TextView tvTitle = holder.get(R.id.tv_title);
            final TextView tvRightredBig = holder.get(R.id.tv_rightredBig);
            final TextView tvDescribe = holder.get(R.id.tv_describe);
            final TextView tvExpand = holder.get(R.id.tv_expand);
            final TextView tvCLose = holder.get(R.id.tv_cloce);

            ImageView iv_delete = holder.get(R.id.iv_dele);
            tvTitle.setText(item.getName());
            tvRightredBig.setText(item.getCoupon_money());
            tvDescribe.setText(item.getContent());
            tvExpand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvDescribe.setMaxLines(1000);
                    tvExpand.setVisibility(View.GONE);
                    tvCLose.setVisibility(View.VISIBLE);
                }
            });
            tvCLose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvDescribe.setMaxLines(2);
                    tvExpand.setVisibility(View.VISIBLE);
                    tvCLose.setVisibility(View.GONE);
                }
            });
            // Only asks the view model to delete by pay_method_id; the row stays in the list until
            // new data reaches onDyCouponsLoaded.
            iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    patrolVm.deleteCoupon(item.getPay_method_id());
                }
            });

        }

        @Override
        public int getLayoutId(ViewGroup parent, int viewType) {
            return R.layout.item_coupon_dy;
        }
    }

    /**
     * The order matters: binding and patrolVm must exist before initViews, and the scanner is
     * registered here to match the unregister in onDestroy. ViewModelProviders scopes PatrolVm to
     * this fragment, so it outlives configuration changes.
     */
    @Override
    protected View inflateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_couponlist_tg, container, false);
        binding.setLifecycleOwner(this);
        patrolVm = ViewModelProviders.of(this, PatrolVmFactory.getInstance(MyApp.getInstance())).get(PatrolVm.class);
        scanRegistry.register(getContext());
        initViews();
        return binding.getRoot();
    }

}
