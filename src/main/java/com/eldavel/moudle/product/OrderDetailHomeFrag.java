/*
 * Shows one order's detail: member info, table and head count, product rows with nested sub-items,
 * discount and settlement lists, a price summary and remarks. newInstance packs the order item,
 * code and name into the arguments. inflateContentView inflates the binding, obtains PatrolVm and
 * calls initViews, which reads those arguments and attaches the three adapters. loadData
 * subscribes render to orderDetailResult, and lazyLoad asks the view model for the detail of
 * orderCode, so each response with status 1 refills the views. The title closes the host activity,
 * print sends orderCode to printOrderDetail, and two controls open and close the expandable
 * section.
 */
package com.eldavel.moudle.product;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.Resource;

import com.eldavel.MyApp;
import com.eldavel.bean.item.OrderDetailListItem;
import com.eldavel.bean.req.OrderInfoReq;
import com.eldavel.bean.res.BaseDataRes;
import com.eldavel.bean.res.OrderDetailRes;
import com.eldavel.databinding.FragOrderdetailHomeBinding;
import com.eldavel.net.factory.PatrolVmFactory;
import com.eldavel.net.vm.PatrolVm;
import com.eldavel.widget.recycler.SRecyclerAdapter;
import com.eldavel.widget.recycler.SRecyclerView;
import com.eldavel.widget.recycler.SRecyclerViewHolder;
import com.eldavel.widget.recycler.SSimpleRecyclerAdapter;
import com.google.common.base.Preconditions;
import com.liuwq.base.fragment.BaseFragment;
import com.queue.pad.R;

import util.DrawableUtils;
import util.EmptyUtils;

public class OrderDetailHomeFrag extends BaseFragment implements View.OnClickListener {
    private FragOrderdetailHomeBinding binding;
    private PatrolVm viewModel;
    private ProductAdapter productAdapter;
    private DiscountAdapter discountAdapter;
    private SettleAdapter settleAdapter;
    /**
     * Read from the "code" argument in initViews, then sent both with the detail request in
     * lazyLoad and with the print request in onClick.
     */
    private String orderCode;
    private OrderInfoReq orderInfo;

    /**
     * Reads the keys that newInstance stores, so the fragment needs an arguments bundle holding
     * "item", "code" and "name". Each of the three RecyclerViews gets its own vertical
     * LinearLayoutManager before its adapter is attached.
     */
    private void initViews() {
        orderInfo = getArguments().getParcelable("item");
        orderCode = getArguments().getString("code");
        String name = getArguments().getString("name");
        binding.tvName.setBackground(DrawableUtils.labelBackground(R.dimen.px8dp));
        binding.llExpand.setBackground(DrawableUtils.colorBackground(R.dimen.px12dp,R.color.gray2));
        binding.tvTitle.setText(name);
        binding.tvTitle.setOnClickListener(this);
        binding.tvPrint.setOnClickListener(this);
        binding.tvExpand.setOnClickListener(this);
        binding.tvExpandSs.setOnClickListener(this);
        binding.rvListDiscount.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        discountAdapter = new DiscountAdapter(getActivity());
        binding.rvListDiscount.setAdapter(discountAdapter);
        binding.rvListSettle.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        settleAdapter = new SettleAdapter(getActivity());
        binding.rvListSettle.setAdapter(settleAdapter);
        binding.rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        productAdapter = new ProductAdapter(getActivity());
        binding.rvList.setAdapter(productAdapter);
    }

    /**
     * Acts only when status is 1, so any other status leaves the previous content on screen. Every
     * value is read from resource.data.getData(), and only user_info is checked for emptiness
     * before use.
     */
    private void render(@NonNull Resource<BaseDataRes<OrderDetailRes>> resource) {
        Preconditions.checkNotNull(resource);
        if (resource.status == 1) {
            // With no user info, clMember is hidden. Otherwise the phone and name are filled and
            // clMember is shown, so it tracks the latest response.
            if (EmptyUtils.isEmpty(resource.data.getData().getUser_info())) {
                binding.clMember.setVisibility(View.GONE);
            } else {
                String phone = resource.data.getData().getUser_info().getMobile();
                // Mask the middle digits of an 11-digit mobile number
                if (EmptyUtils.isNotEmpty(phone) && phone.length() == 11) {
                    // Keeps the first three characters, inserts four stars and appends everything
                    // from index 7 on, so 12345678901 becomes 123****8901. Numbers of any other
                    // length are shown unchanged.
                    phone = phone.substring(0, 3)+ "****" + phone.substring(7, phone.length());
                }
                binding.tvTel.setText(phone);
                binding.tvName.setText(resource.data.getData().getUser_info().getName());
                binding.clMember.setVisibility(View.VISIBLE);
            }
            // Area name and table number are joined with a hyphen, so area A and table 5 give
            // "A-5" after the label.
            binding.tvTable.setText("桌台号："+resource.data.getData().getArea_name()+"-"+resource.data.getData().getTable_no());
            binding.tvTableMeal.setText("就餐人数："+resource.data.getData().getMeal_num()+"人");
            // Each adapter is refilled from its own list on every successful response, so the rows
            // always mirror the latest detail.
            productAdapter.setData(resource.data.getData().getProductList());
            discountAdapter.setData(resource.data.getData().getDiscount_list());
            settleAdapter.setData(resource.data.getData().getSettle_list());
            // tvReceivable and tvPrice form two parallel five-row columns split by <br>. The rows
            // are total price, discount, receivable, refund and actual received, and the discount
            // and refund rows are red in both columns, so each label lines up with its amount.
            binding.tvReceivable.setText(Html.fromHtml("商品总价<font color='#FF0000'><br>优惠</font><br>应收<font color='#FF0000'><br>退款</font><br>实收"));
            // The five amounts must stay in the same order as the labels in tvReceivable. For
            // example, total 100, discount 10, receivable 90, refund 0 and real 90 give the rows
            // ¥100, red ¥10, ¥90, red ¥0 and ¥90.
            String data = "¥"+resource.data.getData().getTotal_price()+ "<font color='#FF0000'><br>¥"+resource.data.getData().getDiscount_money()+"</font><br>¥"+resource.data.getData().getReceivable_money()+
                    "<font color='#FF0000'><br>¥"+resource.data.getData().getRefund_money()+"</font><br>¥"+resource.data.getData().getReal_receivable_money();
            binding.tvPrice.setText(Html.fromHtml(data));
            // Plain newline-separated text with no HTML. The order remark appears both here and in
            // tvRemark.
            binding.tvInfo.setText("订单信息\n订单号："+resource.data.getData().getOrder_no()+"\n开台时间："+resource.data.getData().getCreate_time()+"\n结账时间："+resource.data.getData().getPay_time()+
                    "\n收银员："+resource.data.getData().getCashier_name()+"\n订单备注："+resource.data.getData().getOrder_remark());
            binding.tvRemark.setText("备注信息\n订单备注："+resource.data.getData().getOrder_remark()+"\n赠送备注："+resource.data.getData().getPresent_remark()+
                    "\n结算备注："+resource.data.getData().getSettle_remark()+"\n退款备注："+resource.data.getData().getRefund_remark());

        }
    }

    /**
     * The argument keys must match the ones initViews reads back.
     */
    public static OrderDetailHomeFrag newInstance(OrderInfoReq infoReq, String code, String name) {
        OrderDetailHomeFrag fragment = new OrderDetailHomeFrag();
        Bundle args = new Bundle();
        args.putParcelable("item", infoReq);
        args.putString("code", code);
        args.putString("name", name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                getActivity().finish();
                break;
            case R.id.tv_print:
                // Only the order code is passed. No print result is observed in this fragment.
                viewModel.printOrderDetail(orderCode);
                break;
            case R.id.tv_expand:
                // Expand and collapse always set llExpand and tvExpand to opposite visibilities, so exactly one
                // of them is shown after a click.
                binding.llExpand.setVisibility(View.VISIBLE);
                binding.tvExpand.setVisibility(View.GONE);
                break;
            case R.id.tv_expand_ss:
                binding.tvExpand.setVisibility(View.VISIBLE);
                binding.llExpand.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected View inflateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Sets the fragment as lifecycle owner so that LiveData bound in the layout follows the
        // fragment's lifecycle.
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_orderdetail_home, container, false);
        binding.setLifecycleOwner(this);
        // The provider is scoped to this fragment, so each fragment instance gets its own PatrolVm
        // and its own orderDetailResult.
        viewModel = ViewModelProviders.of(this, PatrolVmFactory.getInstance(MyApp.getInstance()))
                .get(PatrolVm.class);
        // Runs after binding and viewModel are assigned, because it configures views through
        // binding.
        initViews();
        return binding.getRoot();
    }

    @Override
    protected void loadData() {
        // Because the fragment is the lifecycle owner, results reach render only while the
        // fragment is at least started, and the observer is removed when it is destroyed.
        viewModel.orderDetailResult.observe(this, this::render);
    }

    @Override
    protected void lazyLoad() {
        // The response does not come back here. It arrives through orderDetailResult into render.
        viewModel.loadOrderDetail(orderCode);
    }

    /**
     * Binds one product row with name, count, original total struck through, paid total and tip,
     * and gives it a nested list of sub-items.
     */
    private class ProductAdapter extends SSimpleRecyclerAdapter<OrderDetailListItem> {

        public ProductAdapter(Activity from) {
            super(from);
        }

        @Override
        public void onBindData(SRecyclerViewHolder holder, int position, OrderDetailListItem item) {
            TextView tvName = holder.get(R.id.tv_name);
            TextView tvNum = holder.get(R.id.tv_num);
            TextView tvPrice = holder.get(R.id.tv_price);
            TextView tvRemark = holder.get(R.id.tv_remark);
            TextView tvDiscountPrice = holder.get(R.id.tv_discount_price);
            ConstraintLayout llContent = holder.get(R.id.ll_content);
            llContent.setBackground(DrawableUtils.colorBackground(R.dimen.px6dp,R.color.gray7));
            SRecyclerView srvCoupom = holder.get(R.id.srv_coupom);
            tvName.setText(item.getName());
            tvNum.setText("x"+item.getNum());
            tvPrice.setText("¥" + item.getTotal_price());
            tvDiscountPrice.setText("¥" + item.getTotal_pay_price());
            tvRemark.setText(item.getTip());
            // setFlags replaces the paint's whole flag set with strikethrough alone. invalidate
            // then redraws the text with the new paint.
            tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvPrice.invalidate();

            // A new nested adapter is built on every bind, so a recycled row never keeps an
            // earlier item's sub-items. canpin_arr is used when it is non-empty, otherwise canpin.
            SRecyclerAdapter canpinAdapter = new CanpinAdapter(getActivity());
            srvCoupom.setAdapter(canpinAdapter);
            if (EmptyUtils.isNotEmpty(item.getCanpin_arr())) {
                canpinAdapter.setData(item.getCanpin_arr());
            } else {
                canpinAdapter.setData(item.getCanpin());
            }
        }

        @Override
        public int getLayoutId(ViewGroup parent, int viewType) {
            return R.layout.item_list_detail;
        }
    }

    private class CanpinAdapter extends SSimpleRecyclerAdapter<OrderDetailListItem.CanpinRes> {

        public CanpinAdapter(Activity from) {
            super(from);
        }

        @Override
        public void onBindData(SRecyclerViewHolder holder, int position, OrderDetailListItem.CanpinRes item) {
            TextView tvName = holder.get(R.id.tv_name);
            TextView tvNum = holder.get(R.id.tv_num);
            TextView tvPrice = holder.get(R.id.tv_price);
            TextView tvDiscountPrice = holder.get(R.id.tv_discount_price);
            View vBottom = holder.get(R.id.v_bottom);
            // The divider is hidden above the first sub-item, so dividers appear only between
            // rows.
            vBottom.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            tvName.setText(item.getProduct_name());
            tvNum.setText("x"+item.getTotal_num());
            tvPrice.setText("¥" + item.getTotal_price());
            tvDiscountPrice.setText("¥" + item.getTotal_pay_price());
        }

        @Override
        public int getLayoutId(ViewGroup parent, int viewType) {
            return R.layout.item_account_detail_list;
        }
    }

    /**
     * Shows each discount's name and its amount prefixed with "-¥", so a discount_money of 5 shows
     * as -¥5.
     */
    private class DiscountAdapter extends SSimpleRecyclerAdapter<OrderDetailRes.DiscountListRes> {

        public DiscountAdapter(Activity from) {
            super(from);
        }

        @Override
        public void onBindData(SRecyclerViewHolder holder, int position, OrderDetailRes.DiscountListRes item) {
            TextView tvContent = holder.get(R.id.tv_content);
            TextView tvPrice = holder.get(R.id.tv_price);
            tvContent.setText(item.getName());
            tvPrice.setText("-¥"+item.getDiscount_money());
        }

        @Override
        public int getLayoutId(ViewGroup parent, int viewType) {
            return R.layout.item_order_coupon3;
        }
    }

    private class SettleAdapter extends SSimpleRecyclerAdapter<OrderDetailRes.SettleListRes> {

        public SettleAdapter(Activity from) {
            super(from);
        }

        @Override
        public void onBindData(SRecyclerViewHolder holder, int position, OrderDetailRes.SettleListRes item) {
            TextView tvContent = holder.get(R.id.tv_content);
            TextView tvPrice = holder.get(R.id.tv_price);
            TextView tv1 = holder.get(R.id.tv_1);
            TextView tv2 = holder.get(R.id.tv_2);
            tvContent.setText(item.getName());
            // The count is blank only when num is exactly the string "0". Otherwise it is "x" plus
            // num, so 2 shows as x2.
            tv1.setText("0".equals(item.getNum()) ? "" :"x"+item.getNum());
            // The real money goes to tv_price and the settled money to tv_2, in the same row.
            tvPrice.setText("¥"+item.getReal_money());
            tv2.setText("¥"+item.getSettle_money());
        }

        @Override
        public int getLayoutId(ViewGroup parent, int viewType) {
            return R.layout.item_order_coupon2;
        }
    }
}
