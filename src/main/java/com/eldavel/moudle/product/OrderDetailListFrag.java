/*
 * Lists the products of one order together with its settlements, and can print that list.
 * newInstance stores the order info, code and name, and initViews reads them back and attaches
 * ProductAdapter. loadData subscribes render to orderDetailListResult, and lazyLoad turns the
 * order's settle entries into CouponPayItems and requests the list with an OrderInfo2Req. The
 * print click builds the same kind of request and passes it to printOrder. Each product row nests
 * a CanpinAdapter list whose sub-items can carry a gift or promotion tag.
 */
package com.eldavel.moudle.product;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.Resource;

import com.eldavel.MyApp;
import com.eldavel.bean.item.CouponItem;
import com.eldavel.bean.item.CouponPayItem;
import com.eldavel.bean.item.OrderDetailListItem;
import com.eldavel.bean.req.OrderInfo2Req;
import com.eldavel.bean.req.OrderInfoReq;
import com.eldavel.bean.res.BaseDataRes;
import com.eldavel.bean.res.BaseListDataRes;
import com.eldavel.databinding.FragOrderdetailListBinding;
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

import java.util.ArrayList;
import java.util.List;

public class OrderDetailListFrag extends BaseFragment implements View.OnClickListener {
    private FragOrderdetailListBinding binding;
    private PatrolVm viewModel;
    private ProductAdapter productAdapter;
    private String orderCode;
    /**
     * From the "item" argument. When it is null, neither lazyLoad nor the print click sends any
     * request.
     */
    private OrderInfoReq orderInfo;

    private void initViews() {
        orderInfo = getArguments().getParcelable("item");
        orderCode = getArguments().getString("code");
        String name = getArguments().getString("name");
        binding.tvTitle.setText(name);
        binding.tvTitle.setOnClickListener(this);
        binding.tvPrint.setOnClickListener(this);
        binding.rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        productAdapter = new ProductAdapter(getActivity());
        binding.rvList.setAdapter(productAdapter);
    }

    /**
     * Acts only on status 1. The product list sits three levels deep at data.getList().getData(),
     * which is why each level is checked for emptiness separately.
     */
    private void render(@NonNull Resource<BaseListDataRes<BaseDataRes<List<OrderDetailListItem>>>> resource) {
        Preconditions.checkNotNull(resource);
        if (resource.status == 1) {
            // tvEmpty is shown when the response, its list, or the list's data is empty at any level,
            // and hidden otherwise.
            binding.tvEmpty.setVisibility(EmptyUtils.isEmpty(resource.data)
                    || EmptyUtils.isEmpty(resource.data.getList())
                    || EmptyUtils.isEmpty(resource.data.getList().getData()) ? View.VISIBLE : View.GONE);
            // Any exception while handing data to the adapter also shows tvEmpty and leaves the list as
            // it was.
            try {
                productAdapter.setData(resource.data.getList().getData());
            } catch (Exception e) {
                binding.tvEmpty.setVisibility(View.VISIBLE);
            }
        }
    }

    public static OrderDetailListFrag newInstance(OrderInfoReq infoReq, String code, String name) {
        OrderDetailListFrag fragment = new OrderDetailListFrag();
        Bundle args = new Bundle();
        args.putParcelable("item", infoReq);
        args.putString("code", code);
        args.putString("name", name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        // Without order info nothing is requested, so the list keeps whatever it held before.
        if (orderInfo != null) {
            // Each settle CouponItem becomes one CouponPayItem with its id, type, money, num and
            // out_trade_no, in the same order. Two settle entries give a two-element list, and a
            // null or empty settle list sends an empty list rather than null.
            List<CouponPayItem> settleList = new ArrayList<>();
            List<CouponItem> couponItems = orderInfo.getSettle();
            if (EmptyUtils.isNotEmpty(couponItems)) {
                for (int i = 0; i < couponItems.size(); i++) {
                    CouponPayItem item = new CouponPayItem(
                            couponItems.get(i).getSettle_id(), couponItems.get(i).getSettle_type(), couponItems.get(i).getSettle_money(),
                            couponItems.get(i).getNum(), couponItems.get(i).getOut_trade_no());
                    settleList.add(item);
                }
            }
            // The request pairs orderCode with the converted settlements, so the server receives
            // both the order and how it was paid.
            OrderInfo2Req req = new OrderInfo2Req(orderCode, settleList);
            viewModel.loadOrderDetailList(req);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                getActivity().finish();
                break;
            case R.id.tv_print:
                // Rebuilds the request exactly as lazyLoad does. The printout matches the loaded
                // list only while these two conversions stay identical.
                if (orderInfo != null) {
                    List<CouponPayItem> settleList = new ArrayList<>();
                    List<CouponItem> couponItems = orderInfo.getSettle();
                    if (EmptyUtils.isNotEmpty(couponItems)) {
                        for (int i = 0; i < couponItems.size(); i++) {
                            CouponPayItem item = new CouponPayItem(couponItems.get(i).getSettle_id(), couponItems.get(i).getSettle_type(),
                                    couponItems.get(i).getSettle_money(), couponItems.get(i).getNum(), couponItems.get(i).getOut_trade_no());
                            settleList.add(item);
                        }
                    }
                    OrderInfo2Req req = new OrderInfo2Req(orderCode, settleList);
                    viewModel.printOrder(req);
                }
                break;
        }
    }

    @Override
    protected View inflateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_orderdetail_list, container, false);
        binding.setLifecycleOwner(this);
        viewModel = ViewModelProviders.of(this, PatrolVmFactory.getInstance(MyApp.getInstance()))
                .get(PatrolVm.class);
        initViews();
        return binding.getRoot();
    }

    @Override
    protected void loadData() {
        viewModel.orderDetailListResult.observe(this, this::render);
    }

    /**
     * Binds one product row with name, original and paid totals, an optional tip and a coupon tag,
     * and gives it a nested list of sub-items.
     */
    private class ProductAdapter extends SSimpleRecyclerAdapter<OrderDetailListItem> {

        public ProductAdapter(Activity from) {
            super(from);
        }

        @Override
        public int getLayoutId(ViewGroup parent, int viewType) {
            return R.layout.item_account_detail;
        }

        @Override
        public void onBindData(SRecyclerViewHolder holder, int position, OrderDetailListItem item) {
            TextView tvName = holder.get(R.id.tv_name);
            TextView tvNum = holder.get(R.id.tv_num);
            TextView tvPrice = holder.get(R.id.tv_price);
            TextView tvDiscountPrice = holder.get(R.id.tv_discount_price);
            LinearLayout llContent = holder.get(R.id.ll_content);
            TextView tvTip = holder.get(R.id.tv_tip);
            TextView tvProduceGift = holder.get(R.id.tv_produce_gift);

            llContent.setBackground(DrawableUtils.colorBackground(R.dimen.px6dp,R.color.stroke));
            SRecyclerView srvCoupom = holder.get(R.id.srv_coupom);
            tvName.setText(item.getName());
            // The count is cleared on every bind, so a recycled row never shows a stale value.
            tvNum.setText("");
            tvPrice.setText("¥" + item.getTotal_price());
            tvDiscountPrice.setText("¥" + item.getTotal_pay_price());
            tvTip.setText(item.getTip());
            // The tip line is hidden when the tip is empty, so a row without a tip takes no extra
            // height.
            tvTip.setVisibility(EmptyUtils.isEmpty(item.getTip()) ? View.GONE : View.VISIBLE);
            // The coupon tag shows only when is_coupon is exactly "1". Any other value, including
            // null, hides it.
            tvProduceGift.setVisibility("1".equals(item.getIs_coupon()) ? View.VISIBLE : View.GONE);
            tvProduceGift.setBackground(DrawableUtils.couponTagBackground(R.dimen.px8dp));

            // A fresh nested adapter per bind keeps recycled rows from showing an earlier item's
            // sub-items. canpin_arr wins when it is non-empty, otherwise canpin is used.
            SRecyclerAdapter canpinAdapter = new CanpinAdapter(getActivity());
            srvCoupom.setAdapter(canpinAdapter);
            if (EmptyUtils.isNotEmpty(item.getCanpin_arr())) {
                canpinAdapter.setData(item.getCanpin_arr());
            } else {
                canpinAdapter.setData(item.getCanpin());
            }
        }
    }

    /**
     * Binds one sub-item under a product row, with a divider on every row except the first and a
     * tag for gift or promotion items.
     */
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
            TextView vTip = holder.get(R.id.tv_tip);
            View vBottom = holder.get(R.id.v_bottom);
            TextView tvProduceGift = holder.get(R.id.tv_produce_gift);
            vBottom.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            tvName.setText(item.getProduct_name());
            tvNum.setText("x"+item.getTotal_num());
            tvPrice.setText("¥" + item.getTotal_price());
            tvDiscountPrice.setText("¥" + item.getTotal_pay_price());
            tvProduceGift.setBackground(DrawableUtils.giftTagBackground(R.dimen.px8dp));
            // The tag shows when either flag is "1". The promotion flag decides the text, so an
            // item that is both gift and promotion shows 促.
            tvProduceGift.setVisibility("1".equals(item.getIs_gift()) || "1".equals(item.getIs_promotion())
                    ? View.VISIBLE : View.GONE);
            tvProduceGift.setText("1".equals(item.getIs_promotion()) ? "促" : "赠");
        }

        @Override
        public int getLayoutId(ViewGroup parent, int viewType) {
            return R.layout.item_account_detail_list;
        }
    }
}
