/*
 * Shows one table's order detail and lets staff act on it. The fragment reads the table code and
 * display name from its arguments and asks PatrolVm for the detail in lazyLoad. It then renders
 * the product list, pay price, count and a title rewritten with the current headcount. loadData
 * ties six view-model results to handlers; the five action handlers share one loading dialog found
 * by the tag "TAG_LOADING_DIALOG". orderId, userId and shopSupplierId come from the latest
 * successful detail and are forwarded by the buttons, so they are null until a detail arrives.
 * Sticky EventBus events can reload the detail or close the activity.
 */
package com.eldavel.moudle.product;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.eldavel.MyApp;
import com.eldavel.bean.even.FinishActtEvent;
import com.eldavel.bean.even.FlashListEvent;
import com.eldavel.bean.item.ProductItem;
import com.eldavel.bean.res.HallCartDetailRes;
import com.eldavel.databinding.FragOrderdetailBinding;
import com.eldavel.net.factory.PatrolVmFactory;
import com.eldavel.net.vm.PatrolVm;
import com.eldavel.widget.popupwindow.NumFixDialog;
import com.eldavel.widget.popupwindow.NumWindow;
import com.eldavel.widget.recycler.SRecyclerViewHolder;
import com.eldavel.widget.recycler.SSimpleRecyclerAdapter;
import com.google.common.base.Preconditions;
import com.liuwq.base.fragment.BaseFragment;
import com.liuwq.base.widget.CustomDialogFragCompat;
import com.queue.pad.R;

import app.api.Resource;

import util.DrawableUtils;
import util.EmptyUtils;
import util.MainThread;

import router.ActivityStyler;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDetailFrag extends BaseFragment implements View.OnClickListener {

    private FragOrderdetailBinding binding;
    private PatrolVm viewModel;
    /**
     * name starts as the argument value and is rewritten by each successful detail, so later
     * titles, navigation extras and the headcount window use the updated text.
     */
    private String code, name;
    private NumWindow numWindow;
    /**
     * Set from the latest detail, or "" when the detail has no products; most buttons forward it
     * under "KEY_ROLE_CODE".
     */
    private String orderId;
    /**
     * Only written on a successful, non-empty detail, so an empty result keeps the previous
     * values; both go only to the settlement screen.
     */
    private String userId, shopSupplierId;
    private OrderProductAdapter adapter;

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void loadData() {
        // viewModel is assigned in inflateContentView, so this must run after it; each Resource
        // carries status 1 for success, 2 for error and 0 for loading, as the handlers' case
        // labels mark.
        viewModel.orderDetailResult.observe(this, res -> handleDetailResult(res));
        viewModel.finishResult.observe(this, res -> handleFinishResult(res));
        viewModel.returnProductResult.observe(this, res -> handleReturnResult(res));
        viewModel.urgeProductResult.observe(this, res -> handleUrgeResult(res));
        viewModel.loadingResult.observe(this, res -> handleLoadingResult(res));
        viewModel.changeMealNumResult.observe(this, res -> handleChangeNumResult(res));

    }

    private void initView() {
        // getArguments() is non-null only when the fragment was built through newInstance;
        // otherwise these calls throw.
        code = getArguments().getString("code");
        name = getArguments().getString("name");
        // All seven buttons share this fragment's onClick, which dispatches on the view id.
        binding.tvTitle.setOnClickListener(this);
        binding.tvAddMenu.setOnClickListener(this);
        binding.tvGive.setOnClickListener(this);
        binding.tvSmartScan.setOnClickListener(this);
        binding.tvSwitchTask.setOnClickListener(this);
        binding.tvCheckAcount.setOnClickListener(this);
        binding.tvEditMealNum.setOnClickListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new OrderProductAdapter(getActivity());
        binding.recyclerView.setAdapter(adapter);

    }

    public static OrderDetailFrag newInstance(String code, String name) {

        // The "code" and "name" keys must match the ones initView reads back.
        OrderDetailFrag orderDetailFrag = new OrderDetailFrag();
        Bundle bundle = new Bundle();
        bundle.putString("code", code);
        bundle.putString("name", name);
        orderDetailFrag.setArguments(bundle);
        return orderDetailFrag;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_switch_task: // 换桌
                // Each navigation forwards the table code and name; orderId is null here if no
                // detail has loaded yet.
                ActivityStyler.build("SwitchTableAct").with("code", code).with("name", name).with("KEY_ROLE_CODE", orderId).navigate(getActivity());
                break;
            case R.id.tv_title: // 返回

                getActivity().finish();
                break;
            case R.id.tv_give: // 赠菜
                ActivityStyler.build("ProductListAct").with("code", code).with("name", name).with("typeCode", Boolean.TRUE).with("KEY_ROLE_CODE", orderId).navigate(getActivity());
                break;
            case R.id.tv_add_menu: // 加菜
                ActivityStyler.build("ProductListAct").with("code", code).with("name", name).with("KEY_ROLE_CODE", orderId).navigate(getActivity());
                break;

            case R.id.tv_edit_meal_num: // 修改人数
                // The number typed in the window goes to changeMealNum with the current orderId,
                // and its result arrives in handleChangeNumResult.
                numWindow = new NumWindow(getActivity(), "桌号：" + name, new NumWindow.OnSiteClickListener() {
                    @Override
                    public void onAttrSubmit(String num) {
                        viewModel.changeMealNum(orderId, num);
                    }
                });
                numWindow.show(binding.tvAddMenu);
                numWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Waits one second after the window closes, then hides the keyboard
                        // through the main-thread handler.
                        MainThread
                                .handler()
                                .postDelayed(
                                        new Runnable() {
                                            @Override
                                            public void run() {
                                                hideKeyboard();
                                            }
                                        },
                                        1000L);
                    }
                });

                break;
            case R.id.tv_smart_scan: //智能扫盘
                ActivityStyler.build("ScanPlateAct").with("code", code).with("name", name).with("KEY_ROLE_CODE", orderId).navigate(getActivity());
                break;

            case R.id.tv_check_acount: //结算
                // Settlement uses a different key layout: userId goes under "id", shopSupplierId
                // under "KEY_ROLE_CODE" and orderId under "villageCode".
                ActivityStyler.build("OrderSettleAct").with("code", code).with("name", name).with("id", userId).with("KEY_ROLE_CODE", shopSupplierId).with("villageCode", orderId).navigate(getActivity());
                break;

            default:
                break;
        }
    }


    /**
     * 处理详情结果
     */
    private void handleDetailResult(Resource<HallCartDetailRes> res) {
        // A null resource throws NullPointerException here instead of falling through the switch.
        Preconditions.checkNotNull(res);
        switch (res.status) {
            case 1: // success
                // All three levels (data, detail, product list) must be non-empty; an order with
                // no products takes the else branch as if there were no order.
                if (EmptyUtils.isNotEmpty(res.data) && EmptyUtils.isNotEmpty(res.data.getDetail()) && EmptyUtils.isNotEmpty(res.data.getDetail().getProduct())) {
                    orderId = res.data.getDetail().getOrder_id();
                    shopSupplierId = res.data.getDetail().getShop_supplier_id();
                    userId = res.data.getDetail().getUser_id();
                    adapter.setData(res.data.getDetail().getProduct());
                    binding.tvPayPrice.setText(res.data.getDetail().getPay_price());
                    binding.tvProductNum.setText("已点" + res.data.getDetail().getProduct_num() + "份");

                    // replace the meal number between "(" and "/" in the table name
                    String head = name.substring(0,name.indexOf("(")+1);
                    String num = res.data.getDetail().getMeal_num();
                    // name must contain "/" followed by ")"; text after ")" is dropped, e.g. name
                    // "A1(2/4)" with meal_num "3" gives head "A1(" and tail "/4)", so name becomes
                    // "A1(3/4)".
                    String tail = name.substring(name.indexOf("/"),name.indexOf(")")+1);

                    name = head+num+tail;
                    binding.tvTitle.setText(name);


                } else {
                    // Resets the order id and the list, but leaves the title, product count,
                    // userId and shopSupplierId unchanged.
                    orderId="";
                    adapter.clearData();
                    binding.tvPayPrice.setText("0");
                }
                break;
            case 2: // error
                ToastUtils.showLong(res.message);
                break;
            // No dialog is shown while the detail loads, unlike the action handlers below.
            case 0: // loading
                break;
        }
    }

    /**
     * 处理结束结果
     */
    private void handleFinishResult(Resource<Object> res) {
        Preconditions.checkNotNull(res);
        // Reusing the dialog already added under the tag lets every handler dismiss the one dialog
        // another handler showed; a new instance is made only when none is attached.
        CustomDialogFragCompat loadingDialog = (CustomDialogFragCompat) requireFragmentManager().findFragmentByTag("TAG_LOADING_DIALOG");
        if (loadingDialog == null) {
            loadingDialog = CustomDialogFragCompat.newInstance(null);
        }
        switch (res.status) {
            case 1: // success
                // isVisible() is false for a freshly created instance, so a success or error with
                // no dialog on screen dismisses nothing.
                if (loadingDialog.isVisible()) {
                    loadingDialog.dismiss();
                }
                ToastUtils.showLong(res.message);
                // The activity is finished first, and only then is FlashListEvent posted.
                getActivity().finish();
                postEvent(new FlashListEvent());
                break;
            case 2: // error
                if (loadingDialog.isVisible()) {
                    loadingDialog.dismiss();
                }
                ToastUtils.showLong(res.message);
                break;
            case 0: // loading
                // A freshly created fallback instance is not yet added, so it gets shown; an
                // instance found by tag is already added and is left as it is.
                if (!loadingDialog.isAdded()) {//防止重复显示
                    loadingDialog.show(requireFragmentManager(), "TAG_LOADING_DIALOG");
                }

                break;
        }
    }

    /**
     * 处理退菜结果
     */
    private void handleReturnResult(Resource<Object> res) {
        Preconditions.checkNotNull(res);
        CustomDialogFragCompat loadingDialog = (CustomDialogFragCompat) requireFragmentManager().findFragmentByTag("TAG_LOADING_DIALOG");
        if (loadingDialog == null) {
            loadingDialog = CustomDialogFragCompat.newInstance(null);
        }
        switch (res.status) {
            case 1: // success
                if (loadingDialog.isVisible()) {
                    loadingDialog.dismiss();
                }
                ToastUtils.showLong("退菜成功");
                // Calls the FlashListEvent handler directly, which requests the detail again so
                // the returned dish disappears from the list.
                onEventMainThread(new FlashListEvent());
                break;
            case 2: // error
                if (loadingDialog.isVisible()) {
                    loadingDialog.dismiss();
                }
                ToastUtils.showLong(res.message);
                break;
            case 0: // loading
                if (!loadingDialog.isAdded()) {//防止重复显示
                    loadingDialog.show(requireFragmentManager(), "TAG_LOADING_DIALOG");
                }

                break;
        }
    }

    /**
     * 处理催菜结果
     */
    private void handleUrgeResult(Resource<Object> res) {
        Preconditions.checkNotNull(res);
        CustomDialogFragCompat loadingDialog = (CustomDialogFragCompat) requireFragmentManager().findFragmentByTag("TAG_LOADING_DIALOG");
        if (loadingDialog == null) {
            loadingDialog = CustomDialogFragCompat.newInstance(null);
        }
        switch (res.status) {
            case 1: // success
                if (loadingDialog.isVisible()) {
                    loadingDialog.dismiss();
                }
                ToastUtils.showLong("催菜成功");
                // Same reload as a return, so the list reflects the urged dishes.
                onEventMainThread(new FlashListEvent());
                break;
            case 2: // error
                if (loadingDialog.isVisible()) {
                    loadingDialog.dismiss();
                }
                ToastUtils.showLong(res.message);
                break;
            case 0: // loading
                if (!loadingDialog.isAdded()) {//防止重复显示
                    loadingDialog.show(requireFragmentManager(), "TAG_LOADING_DIALOG");
                }

                break;
        }
    }

    /**
     * Same dialog handling as the action handlers, but success shows no toast and triggers no
     * reload.
     */
    private void handleLoadingResult(Resource<Object> res) {
        Preconditions.checkNotNull(res);
        CustomDialogFragCompat loadingDialog = (CustomDialogFragCompat) requireFragmentManager().findFragmentByTag("TAG_LOADING_DIALOG");
        if (loadingDialog == null) {
            loadingDialog = CustomDialogFragCompat.newInstance(null);
        }
        switch (res.status) {
            case 1: // success
                if (loadingDialog.isVisible()) {
                    loadingDialog.dismiss();
                }
                break;
            case 2: // error
                if (loadingDialog.isVisible()) {
                    loadingDialog.dismiss();
                }
                ToastUtils.showLong(res.message);
                break;
            case 0: // loading
                if (!loadingDialog.isAdded()) {//防止重复显示
                    loadingDialog.show(requireFragmentManager(), "TAG_LOADING_DIALOG");
                }

                break;
        }
    }

    private void handleChangeNumResult(Resource<Object> res) {
        Preconditions.checkNotNull(res);
        CustomDialogFragCompat loadingDialog = (CustomDialogFragCompat) requireFragmentManager().findFragmentByTag("TAG_LOADING_DIALOG");
        if (loadingDialog == null) {
            loadingDialog = CustomDialogFragCompat.newInstance(null);
        }
        switch (res.status) {
            case 1: // success
                if (loadingDialog.isVisible()) {
                    loadingDialog.dismiss();
                }
                ToastUtils.showLong("修改人数成功");
                // The reload runs the title rewrite in handleDetailResult, so the new headcount
                // shows in the title.
                onEventMainThread(new FlashListEvent());
                break;
            case 2: // error
                if (loadingDialog.isVisible()) {
                    loadingDialog.dismiss();
                }
                ToastUtils.showLong(res.message);
                break;
            case 0: // loading
                if (!loadingDialog.isAdded()) {//防止重复显示
                    loadingDialog.show(requireFragmentManager(), "TAG_LOADING_DIALOG");
                }

                break;
        }
    }

    /**
     * Being sticky, a FinishActtEvent posted before this fragment registered is delivered on
     * registration; a layer below 1 closes the host activity, e.g. layer 0 closes it and layer 1
     * leaves it open.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FinishActtEvent event) {
        if (event != null) {
            if (event.getLayer() < 1) {
                getActivity().finish();
            }
        }
    }

    /**
     * Also sticky, so an earlier FlashListEvent triggers a detail request on registration; the
     * action handlers also call this method directly to reload.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FlashListEvent event) {
        viewModel.getOrderDetail(code);
    }

    @Override
    protected View inflateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The binding must exist before initView, which wires listeners on its views; the
        // lifecycle owner lets data-bound views follow this fragment's lifecycle.
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_orderdetail, container, false);
        binding.setLifecycleOwner(this);
        // The view model is scoped to this fragment through the shared factory.
        final ViewModelProvider provider = ViewModelProviders.of(this, PatrolVmFactory.getInstance(MyApp.getInstance()));
        viewModel = provider.get(PatrolVm.class);
        initView();
        return binding.getRoot();
    }

    @Override
    protected void lazyLoad() {
        // The first detail request, keyed by the table code taken from the arguments.
        viewModel.getOrderDetail(code);
    }

    /**
     * Renders each ordered product and sends per-dish quantity changes and returns through the
     * view model.
     */
    private class OrderProductAdapter extends SSimpleRecyclerAdapter<ProductItem> {

        public OrderProductAdapter(Activity context) {
            super(context);
        }

        @Override
        public void onBindData(SRecyclerViewHolder holder, int position, ProductItem item) {
            TextView tv_produce_name = holder.get(R.id.tv_produce_name);
            TextView tv_produce_fix = holder.get(R.id.tv_produce_fix);
            TextView tv_num = holder.get(R.id.tv_num);
            TextView tv_price = holder.get(R.id.tv_price);
            TextView tv_produce_cc = holder.get(R.id.tv_produce_cc);
            TextView tv_produce_options = holder.get(R.id.tv_produce_options);
            TextView tv_produce_gift = holder.get(R.id.tv_produce_gift);
            TextView tv_produce_post = holder.get(R.id.tv_produce_post);
            TextView tv_tip = holder.get(R.id.tv_tip);
            // Rows are numbered from 1, e.g. position 0 shows "1.".
            tv_produce_post.setText((position + 1) + ".");
            tv_produce_name.setText(item.getProduct_name());
            tv_produce_options.setText(item.getProduct_attr());
            tv_num.setText("x" + item.getTotal_num());
            tv_price.setText("¥" + item.getTotal_pay_price());
            tv_produce_fix.setBackground(DrawableUtils.primaryBackground(R.dimen.px20dp));
            tv_produce_cc.setBackground(DrawableUtils.primaryBackground(R.dimen.px20dp));
            if (EmptyUtils.isEmpty(item.getTip())) {
                tv_tip.setVisibility(View.GONE);
            } else {
                tv_tip.setText(item.getTip());
                tv_tip.setVisibility(View.VISIBLE);
                // A gift dish's tip uses the color_F6992C resource; any other tip uses
                // button_text_color.
                tv_tip.setTextColor(ContextCompat.getColor(OrderDetailFrag.this.getContext(), "1".equals(item.getIs_gift()) ? R.color.color_F6992C : R.color.button_text_color));
            }
            tv_produce_gift.setBackground(DrawableUtils.roundTagBackground(R.dimen.px8dp));
            // The tag shows when the dish is a gift or a promotion; when both flags are "1", the
            // promotion label "促" wins over "赠".
            tv_produce_gift.setVisibility(("1".equals(item.getIs_gift()) || "1".equals(item.getIs_promotion())) ? View.VISIBLE : View.GONE);
            tv_produce_gift.setText("1".equals(item.getIs_promotion()) ? "促" : "赠");
            // When is_sweeing is "1", both the fix-quantity and return buttons are hidden, so that
            // dish can't be changed from this list.
            tv_produce_fix.setVisibility("1".equals(item.getIs_sweeing()) ? View.GONE : View.VISIBLE);
            tv_produce_cc.setVisibility("1".equals(item.getIs_sweeing()) ? View.GONE : View.VISIBLE);
            tv_produce_options.setVisibility(EmptyUtils.isEmpty(item.getProduct_attr()) ? View.GONE : View.VISIBLE);
            // 修数量
            tv_produce_fix.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog opens pre-filled with the dish's current total; on confirm it
                    // closes before the new number and remark are sent with both the order-product
                    // and order ids.
                    NumFixDialog dialog = new NumFixDialog(OrderDetailFrag.this.requireActivity());
                    dialog.setNum(item.getTotal_num());
                    dialog.setOnConfirmClickListener(new NumFixDialog.OnFixClickListener() {
                        @Override
                        public void onSiteSubmit(String num, String remakrk) {

                            dialog.dismiss();
                            viewModel.fixProductNum(item.getOrder_product_id(), item.getOrder_id(), num, remakrk);

                        }

                    });
                    dialog.show();

                }
            });
            //退菜
            tv_produce_cc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the return at once without asking for confirmation; the outcome
                    // arrives in handleReturnResult.
                    viewModel.returnProduct(item.getOrder_product_id(), item.getOrder_id());
                }
            });

        }

        @Override
        public int getLayoutId(ViewGroup parent, int viewType) {
            return R.layout.item_order_detail;
        }
    }

}
