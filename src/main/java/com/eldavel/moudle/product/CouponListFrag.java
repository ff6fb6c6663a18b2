/*
 * Lets the user pick coupons for an order, and in single mode whole groups as well, then hands the
 * choice back to the calling activity. The order and the mode flag arrive as arguments, and
 * selectedCoupons starts as a copy of the order's coupon list in single mode or its settle list in
 * multi mode. Taps in both adapters edit that list. lazyLoad sends the order's existing entries
 * plus the phone filter to the view model, and handleResult turns each Resource into group rows
 * for CouponGroupAdapter, each of which builds its own CouponItemAdapter. On submit the selection
 * is written back onto the order and returned with result code 4.
 */
package com.eldavel.moudle.product;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.Resource;

import com.blankj.utilcode.util.ToastUtils;
import com.eldavel.MyApp;
import com.eldavel.bean.item.CouponItem;
import com.eldavel.bean.item.CouponPayItem;
import com.eldavel.bean.req.OrderInfoReq;
import com.eldavel.bean.res.BaseDataRes;
import com.eldavel.bean.res.CoupomRes;
import com.eldavel.databinding.FragCouponlistBinding;
import com.eldavel.net.factory.PatrolVmFactory;
import com.eldavel.net.vm.PatrolVm;
import com.eldavel.widget.recycler.SRecyclerView;
import com.eldavel.widget.recycler.SRecyclerViewHolder;
import com.eldavel.widget.recycler.SSelectedRecyclerAdapter;
import com.google.common.base.Preconditions;
import com.liuwq.base.fragment.BaseFragment;
import com.liuwq.base.widget.CustomDialogFragCompat;
import com.queue.pad.R;

import util.DrawableUtils;
import util.EmptyUtils;
import util.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public class CouponListFrag extends BaseFragment implements View.OnClickListener {

    private FragCouponlistBinding binding;
    private PatrolVm viewModel;
    private CouponGroupAdapter groupAdapter;
    private OrderInfoReq orderInfo;
    /**
     * Read from the "reportType" argument. True puts both adapters in MULTI mode, reads and writes
     * the order's settle list instead of its coupon list, hides group checkboxes and uses the
     * report request.
     */
    private boolean multiSelect;
    /**
     * Working selection shared by both adapters and the submit handler. Coupons are matched by
     * settle_id, and settle_type "2" group entries by user_id.
     */
    private List<CouponItem> selectedCoupons = new ArrayList<>();

    /**
     * Rebuilds every check mark from selectedCoupons after a single-mode tap. It clears the flags
     * on all groups and their coupons and re-marks the groups, then resets the adapter so each
     * row's onBindData re-marks coupons by settle_id. Multi mode keeps the adapter's own toggles
     * and returns at once.
     */
    private void syncSelection() {
        if(multiSelect) return;
        List<CoupomRes> data = groupAdapter.getList();
        List<CoupomRes> cos = new ArrayList<>();
        if(EmptyUtils.isNotEmpty(data)) {
            // A new list holding the same group objects, so the setSelected calls below change the
            // adapter's current items too.
            cos.addAll(data);
            for (int i = 0;i < cos.size();i++) {
                cos.get(i).setSelected(false);
                List<CouponItem> coupon = cos.get(i).getCoupon();
                if(EmptyUtils.isNotEmpty(coupon)) {
                    for (int j = 0;j < coupon.size();j++) {
                        coupon.get(j).setSelected(false);

                    }
                }
            }
            // A group counts as chosen when some entry has settle_type "2" and the same non-empty
            // user_id. For example, an entry added by tapping the group with user_id "7" re-checks
            // only that group.
            if (EmptyUtils.isNotEmpty(selectedCoupons)) {
                for (int i = 0; i < cos.size(); i++) {
                    for (int j = 0; j < selectedCoupons.size(); j++) {
                        if (TextUtils.equals("2", selectedCoupons.get(j).getSettle_type())) {
                                if (EmptyUtils.isNotEmpty(cos.get(i).getUser_id()) && TextUtils.equals(cos.get(i).getUser_id(), selectedCoupons.get(j).getUser_id()))
                                    cos.get(i).setSelected(true);
                        }
                    }
                }
            }
        }
        groupAdapter.setData(cos);
    }

    /**
     * Must run after binding is inflated. It seeds selectedCoupons from the order, then wires the
     * list, the buttons and the phone field.
     */
    private void initView() {
        orderInfo = getArguments().getParcelable("item");
        multiSelect = getArguments().getBoolean("reportType");
        if(orderInfo!=null){
            // Multi mode starts from the order's settle list and single mode from its coupon list.
            // A null order or an empty list leaves the selection empty.
            if(multiSelect){
                if(EmptyUtils.isNotEmpty(orderInfo.getSettle())){
                    selectedCoupons.addAll(orderInfo.getSettle());
                }
            }else{
                if(EmptyUtils.isNotEmpty(orderInfo.getCoupon())){
                    selectedCoupons.addAll(orderInfo.getCoupon());
                    for(CouponItem coupon : orderInfo.getCoupon()){
                        if("2".equals(coupon.getSettle_type())){
                        }else  if("3".equals(coupon.getSettle_type())){

                        }
                    }
                }
            }

        }
        binding.tvTitle.setOnClickListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        groupAdapter = new CouponGroupAdapter(getActivity());
        // Group rows use the same selection mode as their nested coupon lists.
        groupAdapter.setMode(multiSelect ? SSelectedRecyclerAdapter.SelectedMode.MULTI : SSelectedRecyclerAdapter.SelectedMode.SINGLE);
        binding.recyclerView.setAdapter(groupAdapter);
        binding.tvSubmint.setBackground(DrawableUtils.primaryBackground(R.dimen.px4dp));
        binding.tvSubmint.setOnClickListener(this);
        binding.tvSearch.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        binding.etPhone.setBackground(DrawableUtils.normalBackground(R.dimen.px40dp));
        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String text = binding.etPhone.getText().toString();
                // Reaching exactly 11 characters brings back the search button in place of cancel.
                // Shorter text leaves the buttons as they are, so cancel stays shown after a
                // search until the number is complete again.
                if(EmptyUtils.isNotEmpty(text) && text.length() == 11){
                    binding.tvCancel.setVisibility(View.GONE);
                    binding.tvSearch.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.etPhone.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Handles the keyboard search key and also IME_ACTION_UNSPECIFIED, which is
                // reported when no specific action is set, such as for an Enter key. Returning
                // true consumes the event.
                if(i == EditorInfo.IME_ACTION_SEARCH || i == EditorInfo.IME_ACTION_UNSPECIFIED){
                    onSearch();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 处理数据的方式
     * @param resource 请求结果
     */
    private void handleResult(Resource resource) {
        Preconditions.checkNotNull(resource);
        // Reuses the loading dialog already attached under this tag, so repeated Resources show
        // and dismiss one instance. A new one is built only when none is found.
        CustomDialogFragCompat myProgressDialog = (CustomDialogFragCompat) requireFragmentManager().findFragmentByTag("TAG_LOADING_DIALOG");
        if (myProgressDialog == null) {
            myProgressDialog = CustomDialogFragCompat.newInstance(null);
        }
        // Any other status value falls through and changes nothing.
        switch (resource.status) {
            // success
            case 1:
                if (myProgressDialog.isVisible())
                    myProgressDialog.dismiss();
                // The empty view shows when the response is missing or its data list is empty. The
                // casts assume the payload is a BaseDataRes whose data is a list of CoupomRes.
                binding.emptyView.setVisibility(EmptyUtils.isEmpty(resource.data) ? View.VISIBLE : EmptyUtils.isEmpty(((BaseDataRes) resource.data).getData()) ? View.VISIBLE : View.GONE);
                List<CoupomRes> cos = new ArrayList<>();
                if(EmptyUtils.isNotEmpty(resource.data) && EmptyUtils.isNotEmpty(((BaseDataRes) resource.data).getData())){
                    cos.addAll((List<CoupomRes>)((BaseDataRes) resource.data).getData());
                    // In single mode, groups already chosen by a settle_type "2" entry come back
                    // checked, matched by user_id as in syncSelection. In multi mode all groups
                    // start unchecked.
                    if(!multiSelect){
                        if(EmptyUtils.isNotEmpty(selectedCoupons)){
                            for(int i = 0;i < cos.size();i++){
                                for(int j = 0;j < selectedCoupons.size();j++){
                                    if(TextUtils.equals("2", selectedCoupons.get(j).getSettle_type())){
                                        if(EmptyUtils.isNotEmpty(cos.get(i).getUser_id()) && TextUtils.equals(cos.get(i).getUser_id(), selectedCoupons.get(j).getUser_id()))
                                            cos.get(i).setSelected(true);
                                    }
                                }
                            }
                        }
                    }
                }

                groupAdapter.setData(cos);
                break;
            // loading
            case 0:
                // Shows the dialog only when it is not already attached, so repeated loading
                // updates do not add it twice.
                if (!myProgressDialog.isAdded())
                    myProgressDialog.show(requireFragmentManager(), "TAG_LOADING_DIALOG");
                break;
            // error
            case 2:
                if (myProgressDialog.isVisible()) {
                    myProgressDialog.dismiss();
                }
                break;
        }
    }

    /**
     * Bundles the order under "item" and the mode under "reportType", the keys initView reads
     * back. The host activity passes on the same keys its router injected.
     */
    public static CouponListFrag newInstance(OrderInfoReq coupon, boolean multiSelect) {
        CouponListFrag couponListFrag = new CouponListFrag();
        Bundle args = new Bundle();
        args.putParcelable("item", coupon);
        args.putBoolean("reportType",multiSelect);
        couponListFrag.setArguments(args);
        return couponListFrag;
    }

    /**
     * Accepts exactly 11 characters only; anything else, including empty text, shows a toast and
     * sends no request. On success it swaps search for cancel and reloads with the number as the
     * filter.
     */
    private void onSearch() {
        String number = binding.etPhone.getText().toString();
        if(EmptyUtils.isEmpty(number) || number.length()!=11){
            ToastUtils.showLong("请输入正确的手机号");
            return;
        }
        hideKeyboard();
        binding.tvCancel.setVisibility(View.VISIBLE);
        binding.tvSearch.setVisibility(View.GONE);
        lazyLoad();
    }

    /**
     * Lists one group per CoupomRes. Each row has its own checkbox and a nested coupon list with
     * usable and unusable tabs.
     */
    private class CouponGroupAdapter extends SSelectedRecyclerAdapter<CoupomRes> {

        public CouponGroupAdapter(Activity contex) {
            super(contex);
        }

        @Override
        public int getLayoutId(ViewGroup parent, int viewType) {
            return R.layout.item_member;
        }

        @Override
        public void onBindData(SRecyclerViewHolder holder, final int position, final CoupomRes item) {
            final ImageView iv_choice = holder.get(R.id.iv_choice);
            final TextView tv_tele = holder.get(R.id.tv_tele);
            TextView tv_level = holder.get(R.id.tv_level);
            TextView tv_rightred = holder.get(R.id.tv_rightred);
            final TextView tv_userale = holder.get(R.id.tv_userale);
            final TextView tv_inuserale = holder.get(R.id.tv_inuserale);
            final TextView tv_hint = holder.get(R.id.tv_hint);
            final View v_inuserale = holder.get(R.id.v_inuserale);
            final View v_userale = holder.get(R.id.v_userale);
            // Groups can be checked only in single mode; in multi mode only the coupons inside
            // them can be picked.
            if(multiSelect){
                iv_choice.setVisibility(View.GONE);
            }else{
                iv_choice.setVisibility(View.VISIBLE);
            }
            SRecyclerView srv_coupom = holder.get(R.id.srv_coupom);
            tv_tele.setText(maskPhone(item.getMobile()));
            tv_level.setText(item.getName());
            tv_level.setBackground(DrawableUtils.labelBackground(R.dimen.px8dp));
            // equity is divided by 10 for the label, so "85" gives 8.5 followed by 折. Text that
            // does not parse leaves the value at 0.
            double zhe = 0;
            try {
                zhe = Double.parseDouble(item.getEquity()) / 10.0;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            tv_rightred.setText(NumberUtils.format(zhe)+"折");
            tv_userale.setText("可用(" + (EmptyUtils.isEmpty(item.getCoupon()) ? "0" : item.getCoupon().size()) + ")");
            tv_inuserale.setText("不可用(" + (EmptyUtils.isEmpty(item.getNotUseCoupon()) ? "0" : item.getNotUseCoupon().size()) + ")");
            iv_choice.setImageResource(item.isSelected() ? R.drawable.icon_checked : R.drawable.icon_unchecked);
            // Every bind opens the row on the usable tab, with v_inuserale hidden below, whatever
            // tab was shown before.
            v_userale.setVisibility(View.VISIBLE);
            // A new nested adapter is made on every bind, editable and in the same mode as the
            // groups, so its state lasts only until the row is rebound.
            final CouponItemAdapter couponItemAdapter = new CouponItemAdapter(getActivity());
            couponItemAdapter.setMode(multiSelect ? SelectedMode.MULTI : SelectedMode.SINGLE);
            couponItemAdapter.setReadOnly(false);
            srv_coupom.setAdapter(couponItemAdapter);
            if(EmptyUtils.isEmpty(item.getCoupon())){
                tv_hint.setVisibility(View.VISIBLE);
                couponItemAdapter.clearData();
            }else{
                tv_hint.setVisibility(View.GONE);
                List<CouponItem> lists = new ArrayList<>();
                lists.addAll(item.getCoupon());
                // Marks usable coupons whose settle_id is in the selection, and setting j to 10000
                // ends the inner loop after the first match. The flags are set on the CouponItem
                // objects themselves, which the group also holds.
                if(EmptyUtils.isNotEmpty(selectedCoupons)){
                    for(int i = 0;i < lists.size();i++){
                        for(int j = 0;j < selectedCoupons.size();j++){
                            if(EmptyUtils.isNotEmpty(selectedCoupons.get(j).getSettle_id()) && TextUtils.equals(selectedCoupons.get(j).getSettle_id(), lists.get(i).getSettle_id())) {
                                lists.get(i).setSelected(true);
                                j = 10000;
                            }
                        }
                    }
                }
                couponItemAdapter.setData(lists);
            }
            v_inuserale.setVisibility(View.GONE);
            if(!multiSelect){
                // Toggles this group through selectItem, then replaces every settle_type "2" or
                // "3" entry with a new "2" entry carrying this group's user_id and its equity as
                // radio. If the tap unchecked the group, nothing is added. syncSelection then
                // redraws every row.
                iv_choice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectItem(position);
                    boolean select = getItem(position).isSelected();
                    if (EmptyUtils.isNotEmpty(selectedCoupons)) {
                        // Walks backwards so removing an entry does not shift the ones not yet
                        // checked.
                        for (int i = selectedCoupons.size() - 1; i > -1; i--) {
                                if ("2".equals(selectedCoupons.get(i).getSettle_type()) || "3".equals(selectedCoupons.get(i).getSettle_type())) {
                                    selectedCoupons.remove(i);
                            }
                        }
                    }
                    if (select) {
                            CouponItem coupon = new CouponItem();
                            coupon.setSettle_type("2");
                            coupon.setUser_id(item.getUser_id());
                            coupon.setRadio(item.getEquity());
                            selectedCoupons.add(coupon);
                        }
                    syncSelection();
                }
            });
            }

            tv_userale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v_inuserale.setVisibility(View.GONE);
                    v_userale.setVisibility(View.VISIBLE);
                    if (EmptyUtils.isEmpty(item.getCoupon())) {
                        tv_hint.setVisibility(View.VISIBLE);
                        couponItemAdapter.clearData();
                    } else {
                        tv_hint.setVisibility(View.GONE);
                        // couponItems holds the same objects as item.getCoupon(), so the flags set
                        // here show up in the list passed to setData below.
                        List<CouponItem> couponItems = new ArrayList<>(item.getCoupon());
                        if(EmptyUtils.isNotEmpty(selectedCoupons)){
                            for(int i = 0;i < couponItems.size();i++){
                                for(int j = 0;j < selectedCoupons.size();j++){
                                    if(EmptyUtils.isNotEmpty(selectedCoupons.get(j).getSettle_id()) && TextUtils.equals(selectedCoupons.get(j).getSettle_id(), couponItems.get(i).getSettle_id())) {
                                        couponItems.get(i).setSelected(true);
                                        j = 10000;
                                    }
                                }
                            }
                        }
                        couponItemAdapter.setReadOnly(false);
                        couponItemAdapter.setData(item.getCoupon());
                    }
                }
            });
            tv_inuserale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v_inuserale.setVisibility(View.VISIBLE);
                    v_userale.setVisibility(View.GONE);
                    if (EmptyUtils.isEmpty(item.getNotUseCoupon())) {
                        tv_hint.setVisibility(View.VISIBLE);
                        couponItemAdapter.clearData();
                    } else {
                        tv_hint.setVisibility(View.GONE);
                        // Unusable coupons are shown read-only: muted and ignoring taps.
                        couponItemAdapter.setReadOnly(true);
                        couponItemAdapter.setData(item.getNotUseCoupon());
                    }
                }
            });
        }
    }

    /**
     * Shows one group's coupons. readOnly is switched by the group's tab clicks and controls both
     * the colours and whether taps change the selection.
     */
    private class CouponItemAdapter extends SSelectedRecyclerAdapter<CouponItem> {

        /**
         * Starts editable; the group adapter sets it on every bind and on every tab click.
         */
        private boolean readOnly = false;

        public CouponItemAdapter(Activity contex) {
            super(contex);
        }

        @Override
        public int getLayoutId(ViewGroup parent, int viewType) {
            return R.layout.item_coupon;
        }

        public void setReadOnly(boolean readOnly) {
            this.readOnly = readOnly;
        }

        @Override
        public void onBindData(SRecyclerViewHolder holder, final int position, final CouponItem item) {
            TextView tv_title = holder.get(R.id.tv_title);
            TextView tv_time = holder.get(R.id.tv_time);
            TextView tv_rightredBig = holder.get(R.id.tv_rightredBig);
            TextView tv_rightred = holder.get(R.id.tv_rightred);
            final TextView tv_describe = holder.get(R.id.tv_describe);
            TextView tv_manjian = holder.get(R.id.tv_manjian);
            ImageView imageView = holder.get(R.id.iv_choice);
            final TextView tv_expand = holder.get(R.id.tv_expand);
            final TextView tv_cloce = holder.get(R.id.tv_cloce);
            // Read-only rows get muted colours and the icon_nochecked image in place of the check
            // state.
            if (readOnly) {
                tv_title.setTextColor(ContextCompat.getColor(MyApp.getAppContext(), R.color.color_666666));
                tv_rightredBig.setTextColor(ContextCompat.getColor(MyApp.getAppContext(), R.color.red_99));
                tv_rightred.setTextColor(ContextCompat.getColor(MyApp.getAppContext(), R.color.red_99));
                tv_manjian.setTextColor(ContextCompat.getColor(MyApp.getAppContext(), R.color.color_666666));
                imageView.setImageResource(R.drawable.icon_nochecked);
            } else {
                tv_title.setTextColor(ContextCompat.getColor(MyApp.getAppContext(), R.color.gray16));
                tv_rightredBig.setTextColor(ContextCompat.getColor(MyApp.getAppContext(), R.color.red));
                tv_rightred.setTextColor(ContextCompat.getColor(MyApp.getAppContext(), R.color.red));
                tv_manjian.setTextColor(ContextCompat.getColor(MyApp.getAppContext(), R.color.gray16));
                imageView.setImageResource(item.isSelected() ? R.drawable.icon_checked : R.drawable.icon_unchecked);
            }
            // coupon_type decides which amount fills the large text: "10" uses reduce_price with
            // 元, "20" uses discount with 折, and "30" and "40" use coupon_money with 元. "10" and
            // "40" also show the minimum-price rule, with "无门槛" when min_price is "0", while "30"
            // clears it.
            if (TextUtils.equals("10", item.getCoupon_type().getValue())) {
                if (TextUtils.equals(item.getMin_price(), "0")) {
                    tv_manjian.setText("无门槛");
                } else {
                    tv_manjian.setText("满" + item.getMin_price() + "可用");
                }
                tv_rightredBig.setText(item.getReduce_price());
                tv_rightred.setText("元");
            } else if (TextUtils.equals("20", item.getCoupon_type().getValue())) {
                tv_rightredBig.setText(item.getDiscount());
                tv_rightred.setText("折");
            } else if (TextUtils.equals("30", item.getCoupon_type().getValue())) {
                tv_rightred.setText("元");
                tv_manjian.setText("");
                tv_rightredBig.setText(item.getCoupon_money());
            } else if (TextUtils.equals("40", item.getCoupon_type().getValue())) {
                tv_rightredBig.setText(item.getCoupon_money());
                tv_rightred.setText("元");
                if (TextUtils.equals(item.getMin_price(), "0")) {
                    tv_manjian.setText("无门槛");
                } else {
                    tv_manjian.setText("满" + item.getMin_price() + "可用");
                }

            }
            tv_title.setText(item.getName());
            String time = "";
            // The validity text uses whichever dates are non-empty. Both give "start至end", one
            // gives only that side, and neither gives an empty line.
            if (EmptyUtils.isNotEmpty(item.getStart_time().getText()) && EmptyUtils.isNotEmpty(item.getEnd_time().getText())) {
                time = "有效期：" + item.getStart_time().getText() + "至" + item.getEnd_time().getText();
            } else if (EmptyUtils.isNotEmpty(item.getStart_time().getText())) {
                time = "有效期：" + item.getStart_time().getText();
            } else if (EmptyUtils.isNotEmpty(item.getEnd_time().getText())) {
                time = "有效期：" + "至" + item.getEnd_time().getText();
            }
            tv_time.setText(time);

            tv_describe.setText(item.getContent());
            // The expand link appears only for content of 40 or more characters. Expanding lifts
            // the line limit to 1000, and collapsing sets it back to 2.
            tv_expand.setVisibility(EmptyUtils.isEmpty(item.getContent()) ? View.GONE : item.getContent().length() >= 40 ? View.VISIBLE : View.GONE);
            tv_expand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tv_describe.setMaxLines(1000);
                    tv_expand.setVisibility(View.GONE);
                    tv_cloce.setVisibility(View.VISIBLE);
                }
            });
            tv_cloce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tv_describe.setMaxLines(2);
                    tv_expand.setVisibility(View.VISIBLE);
                    tv_cloce.setVisibility(View.GONE);
                }
            });
            // After selectItem, the coupon's isSelected state is copied into selectedCoupons by
            // settle_id. If it is now unchecked, every matching entry is removed; if it is
            // checked, the item is added once.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (readOnly) return;
                    selectItem(position);
                    boolean select = getItem(position).isSelected();
                    boolean can = false;
                    if (EmptyUtils.isNotEmpty(selectedCoupons)) {
                        for(int i = selectedCoupons.size()-1; i >= 0; i--){
                            // can records that the coupon is already in the selection, so a
                            // checked coupon is not added a second time.
                            if(EmptyUtils.isNotEmpty(selectedCoupons.get(i).getSettle_id()) && TextUtils.equals(selectedCoupons.get(i).getSettle_id(), item.getSettle_id())) {
                                if (!select)
                                    selectedCoupons.remove(i);
                                can = true;
                            }
                        }
                    }
                    if (select && !can){
                        // In single mode a newly checked coupon first drops every settle_type "2"
                        // or "3" entry, including a chosen group. For example, with a group entry
                        // present, checking a coupon leaves only the coupon, and syncSelection
                        // clears the group's box.
                        if (!multiSelect && EmptyUtils.isNotEmpty(selectedCoupons)) {
                            for (int i = selectedCoupons.size() - 1; i > -1; i--) {
                                if ("2".equals(selectedCoupons.get(i).getSettle_type()) || "3".equals(selectedCoupons.get(i).getSettle_type())) {
                                    selectedCoupons.remove(i);
                                }
                            }
                        }
                        selectedCoupons.add(item);
                    }
                    // Multi mode skips the redraw and relies on the adapter's own check state.
                    if(!multiSelect){
                        syncSelection();
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.tv_cancel:
                // Clears the phone field and reloads with an empty phone filter, then restores the
                // search button.
                binding.etPhone.setText("");
                lazyLoad();
                binding.tvCancel.setVisibility(View.GONE);
                binding.tvSearch.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_search:
                onSearch();
                break;
            case R.id.tv_submint:
                intent = new Intent();
                if(multiSelect){
                    // The working selection replaces the list it was seeded from: settle in multi
                    // mode, coupon in single mode. The updated order goes back under "item" with
                    // result code 4.
                    orderInfo.setSettle(selectedCoupons);
                }else{
                    orderInfo.setCoupon(selectedCoupons);
                }
                intent.putExtra("item",orderInfo);
                requireActivity().setResult(4,intent);
                requireActivity().finish();
                break;
            case R.id.tv_title:
                // Leaves without calling setResult, so none of this screen's selection is
                // returned.
                getActivity().finish();
                break;
        }
    }


    /**
     * Once the number has at least 11 characters, it keeps the first length-8 and the last 4 and
     * puts "****" between them. For example, "12345678901" becomes "123****8901". Shorter, empty
     * or already starred values come back unchanged.
     */
    private String maskPhone(String phone) {
        if (EmptyUtils.isNotEmpty(phone) && phone.length() >= 11) {
            if(phone.contains("*"))return phone;
            return phone.substring(0, phone.length() - 8) + "****" + phone.substring(phone.length() - 4, phone.length());
        } else {
            return phone;
        }
    }

    @Override
    protected View inflateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_couponlist, container, false);
        binding.setLifecycleOwner(this);
        // The view model is scoped to this fragment and built by PatrolVmFactory. initView comes
        // after it because it needs binding to exist.
        viewModel = ViewModelProviders.of(this, PatrolVmFactory.getInstance(MyApp.getInstance())).get(PatrolVm.class);
        initView();
        return binding.getRoot();
    }

    @Override
    protected void loadData() {
        // Every Resource posted to couponListLiveData goes to handleResult while this fragment is
        // at least started.
        viewModel.couponListLiveData.observe(this, resource -> {
            handleResult(resource);
        });
    }


    @Override
    protected void lazyLoad() {
        // Builds the request from the order's own coupon and settle lists, not from
        // selectedCoupons. Picks made on this screen are not sent until submit writes them back.
        List<CouponPayItem> col = new ArrayList<>();
        List<CouponPayItem> se = new ArrayList<>();
        if(orderInfo!=null){
            List<CouponItem> coupon = orderInfo.getCoupon();
            if(EmptyUtils.isNotEmpty(coupon)){
                for(int i = 0;i < coupon.size();i++){
                    // Coupon entries carry radio and user_id, which is how a group's settle_type
                    // "2" entry is passed on. Settle entries carry out_trade_no instead.
                    col.add(new CouponPayItem(coupon.get(i).getSettle_id(),coupon.get(i).getSettle_type(),
                            coupon.get(i).getSettle_money(),coupon.get(i).getNum(),coupon.get(i).getRadio(),coupon.get(i).getUser_id()));
                }
            }
            List<CouponItem> settle = orderInfo.getSettle();
            if(EmptyUtils.isNotEmpty(settle)){
                for(int i = 0;i < settle.size();i++){
                    se.add(new CouponPayItem(settle.get(i).getSettle_id(),settle.get(i).getSettle_type(),
                            settle.get(i).getSettle_money(),settle.get(i).getNum(), settle.get(i).getOut_trade_no()));
                }
            }
        }
        // Multi mode asks for the report list and single mode for the normal list. Both pass the
        // phone text exactly as it stands in the field.
        if(multiSelect){
            viewModel.getReportCouponList(orderInfo.getTable_id(), orderInfo.getOrder_id(),orderInfo.getShop_supplier_id(), binding.etPhone.getText().toString(), col,  se);
        }else{
            viewModel.getCouponList(orderInfo.getTable_id(), orderInfo.getOrder_id(),orderInfo.getShop_supplier_id(), binding.etPhone.getText().toString(), col, se);
        }
    }
}
