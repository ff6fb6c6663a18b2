/*
 * Drives the settlement screen for one order. Fragment arguments give the initial keys, and the
 * view model is asked for the settlement and the order info. LiveData results then fill the
 * totals, the pay-method grid and the list of applied discounts and payments. Nearly every user
 * action rebuilds two lists from orderInfo, the coupon records and the payment records, and sends
 * them through patrolVm.loadSettle, so orderInfo is the state shared by all paths. A scanned
 * payment runs from pay, to onScanPayResult storing the trade number and type, to startPolling
 * querying the status every 3000 ms, to onPayStatusResult stopping the timer and appending a
 * payment record. Scanner input reaches onBarcodeScanned while scanRegistry is registered, which
 * is from inflateContentView until onDestroy.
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.eldavel.MyApp;
import com.eldavel.bean.even.FinishActtEvent;
import com.eldavel.bean.even.FlashListEvent;
import com.eldavel.bean.item.CouponItem;
import com.eldavel.bean.item.CouponPayItem;
import com.eldavel.bean.req.OrderInfo2Req;
import com.eldavel.bean.req.OrderInfoReq;
import com.eldavel.bean.res.BaseDataRes;
import com.eldavel.bean.res.BaseResuleRes;
import com.eldavel.bean.res.OrderInfoRes;
import com.eldavel.bean.res.ScanPayRes;
import com.eldavel.databinding.FragOrdersettleBinding;
import com.eldavel.net.factory.PatrolVmFactory;
import com.eldavel.net.vm.PatrolVm;
import com.eldavel.widget.popupwindow.Confirm1Dialog;
import com.eldavel.widget.popupwindow.PayDeWindow;
import com.eldavel.widget.popupwindow.PayWindow;
import com.eldavel.widget.popupwindow.PayZjWindow;
import com.eldavel.widget.popupwindow.SettleRemarkWindow;
import com.eldavel.widget.recycler.SRecyclerViewHolder;
import com.eldavel.widget.recycler.SSelectedRecyclerAdapter;
import com.eldavel.widget.recycler.SSimpleRecyclerAdapter;
import com.google.common.base.Preconditions;
import com.liuwq.base.fragment.BaseFragment;
import com.liuwq.base.recyclerview.GridSpacesItemDecoration;
import com.queue.pad.R;

import app.api.Resource;

import util.DrawableUtils;
import util.EmptyUtils;
import util.MainThread;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import router.ActivityStyler;

import scan.BarcodeListener;
import scan.EventBinder;

/**
 * Handles clicks on its own views through onClick, and receives scanner input through
 * BarcodeListener because scanRegistry is built with this fragment as its listener.
 */
public class OrderSettleFrag extends BaseFragment implements View.OnClickListener, BarcodeListener {

    /**
     * Created in inflateContentView; every view access in the handlers goes through it, so it is
     * null before inflation.
     */
    private FragOrdersettleBinding binding;
    /**
     * Order code from the arguments; used for loadOrderInfo and as the first value of the
     * OrderInfoReq built in onOrderInfoResult.
     */
    private String code;
    /**
     * Taken from the "id" argument and passed unchanged to every loadSettle call and to
     * submitSettle.
     */
    String id;
    /**
     * Read from the argument key "KEY_ROLE_CODE" rather than a key with its own name, and passed
     * to every loadSettle call.
     */
    String roleCode;
    /**
     * Starts as the "villageCode" argument, but onOrderInfoResult overwrites it with the order id.
     * Every later loadSettle, pay, submitSettle, printOrder and navigation extra uses whichever
     * value it holds at that moment.
     */
    String villageCode;
    /**
     * Grid of pay methods; its click handler opens the pay, amount or coupon-picker flows.
     */
    private PayStyleAdapter payStyleAdapter;
    /**
     * Shows payment records followed by coupon records, both taken from the last order-info
     * result.
     */
    private CouponAdapter couponAdapter;
    /**
     * Current coupon and payment records that every rebuild reads. It is set by onOrderInfoResult
     * and replaced by the item returned in onActivityResult, and stays null until one of those
     * runs, so most rebuilds check it first.
     */
    OrderInfoReq orderInfo;

    /**
     * Scoped to this fragment in inflateContentView; all requests and all observed LiveData come
     * from it.
     */
    PatrolVm patrolVm;
    /**
     * Amount still due, as text from the order info. It decides the settlement label and is handed
     * to PayWindow, PayDeWindow and PayZjWindow as their preset amount.
     */
    private String payPrice;
    /**
     * The most recently opened scan-pay popup. Status text, scanned barcodes and the delayed
     * dismiss all go to whatever window this field holds when they run.
     */
    private PayWindow payWindow;
    private PayDeWindow discountWindow;
    private SettleRemarkWindow remarkWindow;
    /**
     * Trade number from the last onScanPayResult. Each poll tick and the payment record appended
     * after payment read it.
     */
    private String outTradeNo;
    /**
     * Settle id of the payment being cancelled, set just before cancelPayment.
     * onCancelCouponResult leaves out every payment record with this id.
     */
    String settleId;
    /**
     * Pay type from the last onScanPayResult; onPayStatusResult maps it to the settle id of the
     * new payment record.
     */
    private String payType;
    /**
     * Amount entered in the pay window. It is kept until the status check adds the payment record.
     */
    private String payAmount;

    /**
     * Task of the current polling run; startPolling cancels it before creating a new one.
     */
    private TimerTask pollTask;
    /**
     * Begins as a Timer with no tasks. stopPolling cancels it and sets it to null, and
     * startPolling always assigns a fresh one, because a cancelled Timer cannot take new tasks.
     */
    private Timer pollTimer = new Timer();
    /**
     * Registered with the context in inflateContentView and unregistered in onDestroy; scanned
     * barcodes arrive at onBarcodeScanned only in between.
     */
    private final EventBinder scanRegistry = new EventBinder(this);
    @Override
    protected void lazyLoad() {

    }

    /**
     * Attaches one observer to each result LiveData, with this fragment as lifecycle owner, and
     * forwards every emission to the matching handler below.
     */
    @Override
    protected void loadData() {

        patrolVm.orderInfoData.observe(this,resource -> {
            onOrderInfoResult(resource);
        });


        patrolVm.payStyleData.observe(this,resource -> {
            onPayStyleResult(resource);
        });

        patrolVm.settleListData.observe(this,resource -> {
            onSettleListResult(resource);
        });

        patrolVm.payResultData.observe(this,resource -> {
            onPayResult(resource);
        });

        patrolVm.scanPayData.observe(this,resource -> {
            onScanPayResult(resource);
        });

        patrolVm.cancelCouponData.observe(this,resource -> {
            onCancelCouponResult(resource);
        });

        // Receives the answer to each poll made by startPolling, so it can fire every 3000 ms
        // while a scan payment is pending.
        patrolVm.payStatusData.observe(this, resource -> {
            onPayStatusResult(resource);
        });
    }
    /**
     * Handles the return from CouponListAct, CouponListTgAct and OrderDetailListAct, all started
     * with request code 1. Only result code 4 is acted on: the returned OrderInfoReq becomes
     * orderInfo and both lists are sent again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            switch (resultCode) {
                case 4:
                    // orderInfo is assigned before the null check, so a result without an "item"
                    // extra leaves orderInfo null, and later paths that check orderInfo skip their
                    // requests.
                    OrderInfoReq info = data.getParcelableExtra("item");
                    orderInfo = info;
                    if (info != null) {
                        // Each coupon record is copied into the six-field CouponPayItem form:
                        // settle id, type, money, count, radio and user id.
                        List<CouponItem> couponItems = orderInfo.getCoupon(); //优惠卡券
                        List<CouponPayItem> couponLists = new ArrayList<>();
                        if (EmptyUtils.isNotEmpty(couponItems)) {
                            for (int i = 0; i < couponItems.size(); i++) {
                                String settle_id = couponItems.get(i).getSettle_id();
                                String settle_type = couponItems.get(i).getSettle_type();
                                String settle_money = couponItems.get(i).getSettle_money();
                                String num = couponItems.get(i).getNum();
                                String radio = couponItems.get(i).getRadio();
                                String user_id = couponItems.get(i).getUser_id();
                                couponLists.add(new CouponPayItem(settle_id, settle_type, settle_money, num, radio, user_id));
                            }
                        }
                        // Payment records use the five-field form, which carries out_trade_no in
                        // place of radio and user id.
                        List<CouponItem> payItem = orderInfo.getSettle();  //付款记录
                        List<CouponPayItem> payLists = new ArrayList<>();
                        if (EmptyUtils.isNotEmpty(payItem)) {
                            for (int i = 0; i < payItem.size(); i++) {
                                String settle_id = payItem.get(i).getSettle_id();
                                String settle_type = payItem.get(i).getSettle_type();
                                String settle_money = payItem.get(i).getSettle_money();
                                String num = payItem.get(i).getNum();
                                String out_trade_no = payItem.get(i).getOut_trade_no();
                                payLists.add(new CouponPayItem(settle_id, settle_type, settle_money, num, out_trade_no));
                            }
                        }
                        // Sends the updated coupon and payment lists together with the current
                        // villageCode, roleCode and id.
                        patrolVm.loadSettle(villageCode, roleCode, id, couponLists, payLists);
                    } else {
                        ToastUtils.showLong("数据出错了");
                    }
                    break;
            }
        }
    }

    /**
     * Status 1 rebuilds orderInfo and every summary view from the response; status 2 only shows
     * the message; any other status is ignored.
     */
    private void onOrderInfoResult(Resource<BaseDataRes<OrderInfoRes>> resource) {
        Preconditions.checkNotNull(resource);
        switch (resource.status) {
            case 1:
                // Built before the next line runs, so the request keeps the argument villageCode,
                // while the field itself then changes to the order id.
                orderInfo = new OrderInfoReq(code, villageCode, roleCode, id, resource.data.getData().getSettleInfo().getCoupon(), resource.data.getData().getSettleInfo().getSettle());
                // From here on villageCode holds the order id, and all later requests and
                // navigation extras carry that value.
                villageCode = resource.data.getData().getOrder_id();

                binding.tvTotalPrice.setText(resource.data.getData().getTotal_price());
                binding.tvDiscount.setText("-¥" + resource.data.getData().getDiscount_money());
                binding.tvRealMoney.setText(resource.data.getData().getReal_money());
                payPrice = resource.data.getData().getPay_price();
                binding.tvSettlement.setText("还需收款  ¥" + payPrice);
                // Starts at -1 so that a payPrice that fails to parse, such as null or "abc",
                // throws inside the try and leaves the label unchanged instead of being treated as
                // zero.
                double price = -1;
                try {
                    price = Double.valueOf(payPrice);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Only a value that parses to exactly zero, such as "0" or "0.00", switches the
                // label to "清台"; onClick tests that text to decide whether to submit the
                // settlement.
                if (price == 0) {
                    binding.tvSettlement.setText("清台");
                }
                binding.tvProdunceList.setText("共" + resource.data.getData().getProduct_num() + "件");
                // Payment records go first, then coupon records. For example, two payments and one
                // coupon give three rows with the coupon last; a null or empty list adds nothing.
                List<CouponItem> couponCombinedItems =new ArrayList<>();
                if (EmptyUtils.isNotEmpty(resource.data.getData().getSettleInfo().getSettle())){
                    couponCombinedItems.addAll(resource.data.getData().getSettleInfo().getSettle());
                }
                if (EmptyUtils.isNotEmpty(resource.data.getData().getSettleInfo().getCoupon())){
                    couponCombinedItems.addAll(resource.data.getData().getSettleInfo().getCoupon());
                }
                couponAdapter.setData(couponCombinedItems);
                break;

            case 2:
                ToastUtils.showLong(resource.message);
                break;
        }
    }


    /**
     * Status 1 replaces the pay-method grid with the returned list; all other statuses are
     * ignored.
     */
    private void onPayStyleResult(Resource<BaseDataRes<List<CouponItem>>> resource) {
        Preconditions.checkNotNull(resource);
        switch (resource.status) {
            case 1:
                payStyleAdapter.setData(resource.data.getData());
                break;
        }
    }

    /**
     * On status 1, when orderInfo is set, it rebuilds both lists unchanged from orderInfo and
     * calls loadSettle again. Status 2 does nothing.
     */
    private void onSettleListResult(Resource<BaseResuleRes> resource) {
        Preconditions.checkNotNull(resource);
        switch (resource.status) {
            case 1:
                if (orderInfo != null) {
                    List<CouponItem> couponItems = orderInfo.getCoupon(); //优惠卡券
                    List<CouponPayItem> couponLists = new ArrayList<>();
                    if (EmptyUtils.isNotEmpty(couponItems)) {
                        for (int i = 0; i < couponItems.size(); i++) {
                            String settle_id = couponItems.get(i).getSettle_id();
                            String settle_type = couponItems.get(i).getSettle_type();
                            String settle_money = couponItems.get(i).getSettle_money();
                            String num = couponItems.get(i).getNum();
                            String radio = couponItems.get(i).getRadio();
                            String user_id = couponItems.get(i).getUser_id();
                            couponLists.add(new CouponPayItem(settle_id, settle_type, settle_money, num, radio, user_id));
                        }
                    }
                    List<CouponItem> payItem = orderInfo.getSettle();  //付款记录
                    List<CouponPayItem> payLists = new ArrayList<>();
                    if (EmptyUtils.isNotEmpty(payItem)) {
                        for (int i = 0; i < payItem.size(); i++) {
                            String settle_id = payItem.get(i).getSettle_id();
                            String settle_type = payItem.get(i).getSettle_type();
                            String settle_money = payItem.get(i).getSettle_money();
                            String num = payItem.get(i).getNum();
                            String out_trade_no = payItem.get(i).getOut_trade_no();
                            payLists.add(new CouponPayItem(settle_id, settle_type, settle_money, num, out_trade_no));
                        }
                    }
                    patrolVm.loadSettle(villageCode, roleCode, id, couponLists, payLists);
                }

                break;

            case 2:
                break;
        }
    }


    /**
     * Status 1 closes the host activity and then posts FlashListEvent and FinishActtEvent(0).
     * Status 2 shows a retry message and, when orderInfo is set, sends the current lists again
     * through loadSettle.
     */
    private void onPayResult(Resource<BaseResuleRes> resource) {
        Preconditions.checkNotNull(resource);
        switch (resource.status) {
            case 1:
                ToastUtils.showLong("支付成功");

                getActivity().finish();
                postEvent(new FlashListEvent());
                postEvent(new FinishActtEvent(0));

                break;

            case 2:
                ToastUtils.showLong("支付失败，请重试");
                if (orderInfo != null) {
                    List<CouponItem> couponItems = orderInfo.getCoupon(); //优惠卡券
                    List<CouponPayItem> couponLists = new ArrayList<>();
                    if (EmptyUtils.isNotEmpty(couponItems)) {
                        for (int i = 0; i < couponItems.size(); i++) {

                            String settle_id = couponItems.get(i).getSettle_id();
                            String settle_type = couponItems.get(i).getSettle_type();
                            String settle_money = couponItems.get(i).getSettle_money();
                            String num = couponItems.get(i).getNum();
                            String radio = couponItems.get(i).getRadio();
                            String user_id = couponItems.get(i).getUser_id();
                            couponLists.add(new CouponPayItem(settle_id, settle_type, settle_money, num, radio, user_id));
                        }
                    }
                    List<CouponItem> payItem = orderInfo.getSettle();  //付款记录
                    List<CouponPayItem> payLists = new ArrayList<>();
                    if (EmptyUtils.isNotEmpty(payItem)) {
                        for (int i = 0; i < payItem.size(); i++) {

                            String settle_id = payItem.get(i).getSettle_id();
                            String settle_type = payItem.get(i).getSettle_type();
                            String settle_money = payItem.get(i).getSettle_money();
                            String num = payItem.get(i).getNum();
                            String out_trade_no = payItem.get(i).getOut_trade_no();
                            payLists.add(new CouponPayItem(settle_id, settle_type, settle_money, num, out_trade_no));
                        }
                    }
                    patrolVm.loadSettle(villageCode, roleCode, id, couponLists, payLists);
                } else {
                    // Reached only when orderInfo is null, so in that case the same retry message
                    // is shown a second time.
                    ToastUtils.showLong("支付失败，请重试");
                }
                break;
        }
    }

    /**
     * Status 1 stores the trade number and pay type that later polls and the final payment record
     * need. Status 2 shows the server message and starts no polling.
     */
    private void onScanPayResult(Resource<BaseDataRes<ScanPayRes>> resource) {
        Preconditions.checkNotNull(resource);
        switch (resource.status) {
            case 1:
                outTradeNo = resource.data.getData().getOut_trade_no();
                payType = resource.data.getData().getPay_type();
                // stopPolling cancels the running Timer before startPolling creates another, so a
                // second scan result does not leave an earlier timer still polling.
                stopPolling();
                startPolling();
                break;

            case 2:
                ToastUtils.showLong(resource.message);
                break;
        }
    }
    /**
     * Rebuilds the lists after a payment has been cancelled. Every payment record whose settle id
     * equals settleId is left out. For example, records with ids A, B and A and a settleId of A
     * send only B.
     */
    private void onCancelCouponResult(Resource<BaseResuleRes> resource) {
        Preconditions.checkNotNull(resource);
        switch (resource.status) {
            case 1:

                if (orderInfo != null) {
                    List<CouponItem> couponItems = orderInfo.getCoupon(); //优惠卡券
                    List<CouponPayItem> couponLists = new ArrayList<>();
                    if (EmptyUtils.isNotEmpty(couponItems)) {
                        for (int i = 0; i < couponItems.size(); i++) {
                            String settle_id = couponItems.get(i).getSettle_id();
                            String settle_type = couponItems.get(i).getSettle_type();
                            String settle_money = couponItems.get(i).getSettle_money();
                            String num = couponItems.get(i).getNum();
                            String radio = couponItems.get(i).getRadio();
                            String user_id = couponItems.get(i).getUser_id();
                            couponLists.add(new CouponPayItem(settle_id, settle_type, settle_money, num, radio, user_id));
                        }
                    }
                    List<CouponItem> payItem = orderInfo.getSettle();  //付款记录
                    List<CouponPayItem> payLists = new ArrayList<>();
                    if (EmptyUtils.isNotEmpty(payItem)) {
                        for (int i = 0; i < payItem.size(); i++) {
                            // TextUtils.equals treats two nulls as equal, so if settleId is null,
                            // records without a settle id are dropped as well.
                            if (!TextUtils.equals(payItem.get(i).getSettle_id(), settleId)) {
                                String settle_id = payItem.get(i).getSettle_id();
                                String settle_type = payItem.get(i).getSettle_type();
                                String settle_money = payItem.get(i).getSettle_money();
                                String num = payItem.get(i).getNum();
                                String out_trade_no = payItem.get(i).getOut_trade_no();
                                payLists.add(new CouponPayItem(settle_id, settle_type, settle_money, num, out_trade_no));
                            }
                        }
                    }
                    patrolVm.loadSettle(villageCode,roleCode,id,couponLists,payLists);
                }
                break;

            case 2:
                ToastUtils.showLong(resource.message);
                break;
        }
    }

    /**
     * Decides from each poll answer whether the scan payment has completed. A paid answer stops
     * polling, sends the lists with one new payment record appended, and shows success in the pay
     * window. An unpaid status-1 answer keeps the window waiting while the timer continues. A
     * status-2 answer counts as paid only when the message is "已支付".
     */
    private void onPayStatusResult(Resource<BaseResuleRes<ScanPayRes>> resource) {
        Preconditions.checkNotNull(resource);
        switch (resource.status) {
            case 1:
                // The payment counts as pending only when both tests fail. Either a data status of
                // "1" or the message "已支付" marks it as paid; for example, status "0" with message
                // "已支付" takes the paid branch.
                if (!TextUtils.equals("1", resource.data.getData().getStatus()) && !TextUtils.equals("已支付", resource.message)) {
                    if (payWindow != null) {
                        payWindow.setStatue("交易进行中，请等待...");
                    }
                } else {
                    // Stopped before the lists are sent, so no further tick queries a trade that
                    // has already completed.
                    stopPolling();
                    if (orderInfo != null) {
                        if (orderInfo != null) {
                            List<CouponItem> couponItems = orderInfo.getCoupon(); //优惠卡券
                            List<CouponPayItem> couponLists = new ArrayList<>();
                            if (EmptyUtils.isNotEmpty(couponItems)) {
                                for (int i = 0; i < couponItems.size(); i++) {
                                    String settle_id = couponItems.get(i).getSettle_id();
                                    String settle_type = couponItems.get(i).getSettle_type();
                                    String settle_money = couponItems.get(i).getSettle_money();
                                    String num = couponItems.get(i).getNum();
                                    String radio = couponItems.get(i).getRadio();
                                    String user_id = couponItems.get(i).getUser_id();
                                    couponLists.add(new CouponPayItem(settle_id, settle_type, settle_money, num, radio, user_id));
                                }
                            }
                            List<CouponItem> payItem = orderInfo.getSettle();  //付款记录
                            List<CouponPayItem> payLists = new ArrayList<>();
                            if (EmptyUtils.isNotEmpty(payItem)) {
                                for (int i = 0; i < payItem.size(); i++) {
                                    String settle_id = payItem.get(i).getSettle_id();
                                    String settle_type = payItem.get(i).getSettle_type();
                                    String settle_money = payItem.get(i).getSettle_money();
                                    String num = payItem.get(i).getNum();
                                    String out_trade_no = payItem.get(i).getOut_trade_no();
                                    payLists.add(new CouponPayItem(settle_id, settle_type, settle_money, num, out_trade_no));
                                }
                            }
                            // The pay type stored by onScanPayResult chooses the settle id of the
                            // appended record; a null payType falls through to the default.
                            String settle_id = "17";
                            if (TextUtils.equals(payType, "10")) {
                                settle_id = "14";
                            } else if (TextUtils.equals(payType, "20")) {
                                settle_id = "15";
                            } else if (TextUtils.equals(payType, "30")) {
                                settle_id = "16";
                            }

                            // This three-argument record carries the amount from payAmount and
                            // the trade number from onScanPayResult. Both must already be set when
                            // the status comes back as paid.
                            payLists.add(new CouponPayItem(settle_id, payAmount, outTradeNo));
                            patrolVm.loadSettle(villageCode, roleCode, id, couponLists, payLists);
                        } else {
                            ToastUtils.showLong("数据出错了");
                        }
                    }

                    ToastUtils.showLong("支付成功");
                    if (payWindow != null) {
                        payWindow.setStatue("支付成功！");
                        // Waits 1500 ms so the success text stays visible. The runnable reads the
                        // payWindow field when it runs, so it dismisses whichever window the field
                        // holds at that time.
                        MainThread.handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                payWindow.dismiss();
                            }
                        }, 1500);
                    }
                }
                break;
            // A status-2 answer whose message is "已支付" is handled exactly like the paid case
            // above. Any other status-2 message does nothing, and the timer keeps polling.
            case 2:
                if (TextUtils.equals("已支付", resource.message)) {
                    stopPolling();
                    if (orderInfo != null) {
                        if (orderInfo != null) {
                            List<CouponItem> couponItems = orderInfo.getCoupon(); //优惠卡券
                            List<CouponPayItem> couponLists = new ArrayList<>();
                            if (EmptyUtils.isNotEmpty(couponItems)) {
                                for (int i = 0; i < couponItems.size(); i++) {

                                    String settle_id = couponItems.get(i).getSettle_id();
                                    String settle_type = couponItems.get(i).getSettle_type();
                                    String settle_money = couponItems.get(i).getSettle_money();
                                    String num = couponItems.get(i).getNum();
                                    String radio = couponItems.get(i).getRadio();
                                    String user_id = couponItems.get(i).getUser_id();
                                    couponLists.add(new CouponPayItem(settle_id, settle_type, settle_money, num, radio, user_id));
                                }
                            }
                            List<CouponItem> payItem = orderInfo.getSettle();  //付款记录
                            List<CouponPayItem> payLists = new ArrayList<>();
                            if (EmptyUtils.isNotEmpty(payItem)) {
                                for (int i = 0; i < payItem.size(); i++) {
                                    String settle_id = payItem.get(i).getSettle_id();
                                    String settle_type = payItem.get(i).getSettle_type();
                                    String settle_money = payItem.get(i).getSettle_money();
                                    String num = payItem.get(i).getNum();
                                    String out_trade_no = payItem.get(i).getOut_trade_no();
                                    payLists.add(new CouponPayItem(settle_id, settle_type, settle_money, num, out_trade_no));
                                }
                            }
                            // As in the success branch: "10" gives "14", "20" gives "15", "30"
                            // gives "16", and anything else gives "17".
                            String settle_id = "17";
                            if (TextUtils.equals(payType, "10")) {
                                settle_id = "14";
                            } else if (TextUtils.equals(payType, "20")) {
                                settle_id = "15";
                            } else if (TextUtils.equals(payType, "30")) {
                                settle_id = "16";
                            }

                            payLists.add(new CouponPayItem(settle_id, payAmount, outTradeNo));
                            patrolVm.loadSettle(villageCode, roleCode, id, couponLists, payLists);
                        } else {
                            ToastUtils.showLong("数据出错了");
                        }
                    }

                    ToastUtils.showLong("支付成功");
                    if (payWindow != null) {
                        payWindow.setStatue("支付成功！");
                        MainThread.handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                payWindow.dismiss();
                            }
                        }, 1500);
                    }
                }
                break;
        }
    }

    /**
     * Packs the five values into the argument Bundle under the keys that initViews reads back.
     * roleCode is stored under "KEY_ROLE_CODE", and the others under their own names.
     */
    public static OrderSettleFrag newInstance(String code, String roleCode, String name, String id, String villageCode) {
        OrderSettleFrag fragment = new OrderSettleFrag();
        Bundle args = new Bundle();
        args.putString("code", code);
        args.putString("id", id);
        args.putString("KEY_ROLE_CODE", roleCode);
        args.putString("villageCode", villageCode);
        args.putString("name", name);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 开始轮询
     */
    public void startPolling() {
        // 先关掉旧的
        if (pollTask != null) {
            // Cancelling only the task stops its runs but leaves the old Timer thread alive;
            // onScanPayResult calls stopPolling first to cancel that timer.
            pollTask.cancel();
        }

        // 重新建一个 Timer / TimerTask
        pollTimer = new Timer();
        // TimerTask.run executes on the Timer's own thread, so the query is posted to the
        // main-thread handler before it calls into the view model.
        pollTask = new TimerTask() {
            @Override
            public void run() {
                MainThread.handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // outTradeNo is read at each tick, so a newer trade number stored by
                        // onScanPayResult is used from the next tick on.
                        patrolVm.queryPayStatus(outTradeNo);
                    }
                });
            }
        };

        // 延迟 0ms，每隔 3000ms 执行一次
        pollTimer.schedule(pollTask, 0, 3000);
    }

    /**
     * A barcode is passed on only to a pay window that is currently showing; otherwise a toast
     * asks the user to choose a pay method first.
     */
    @Override
    public void onBarcodeScanned(String barcode) {
        if (payWindow != null && payWindow.isShowing()) {
            payWindow.setBarcode(barcode);
        }else {
            ToastUtils.showLong("对话框未初始化，请选择支付方式");
        }
    }
    /**
     * 如果需要手动停止可以调用这个
     */
    public void stopPolling() {
        // The null check makes repeated calls harmless, for example from onPayStatusResult and
        // then onDestroy.
        if (pollTimer != null) {
            pollTimer.cancel();  // 取消所有已调度的任务
            pollTimer.purge();   // 清理已取消的任务（可选）
            pollTimer = null;
        }
    }

    /**
     * Order matters: binding and patrolVm must exist before initViews, because it sets views and
     * sends the first requests. The scanner is registered before those requests are sent.
     */
    @Override
    protected View inflateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_ordersettle, container, false);
        binding.setLifecycleOwner(this);
        // The view model is obtained for this fragment through PatrolVmFactory with the
        // application instance, so its LiveData fields are the ones observed in loadData.
        patrolVm = ViewModelProviders.of(this, PatrolVmFactory.getInstance(MyApp.getInstance())).get(PatrolVm.class);
        scanRegistry.register(getContext());
        initViews();
        return binding.getRoot();
    }


    /**
     * Reads the arguments into fields, sets up the three-column single-select pay grid and the
     * vertical coupon list, and wires the click listeners. It then sends the first settlement
     * request and the order-info request.
     */
    private void initViews() {
        code = getArguments().getString("code");
        roleCode = getArguments().getString("KEY_ROLE_CODE");
        id = getArguments().getString("id");
        villageCode = getArguments().getString("villageCode");
        binding.tvTitle.setText(getArguments().getString("name"));

        GridLayoutManager layoutManager = new GridLayoutManager(requireActivity(), 3);
        binding.rvPayStyle.setLayoutManager(layoutManager);
        payStyleAdapter = new PayStyleAdapter(getActivity());
        payStyleAdapter.setMode(SSelectedRecyclerAdapter.SelectedMode.SINGLE_MUST_ONE_SELECTED);
        // Spaces the three-column pay-method grid with a 10-unit item decoration.
        binding.rvPayStyle.addItemDecoration(new GridSpacesItemDecoration(10));
        binding.rvPayStyle.setAdapter(payStyleAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        binding.rvCoupon.setLayoutManager(linearLayoutManager);
        couponAdapter = new CouponAdapter(getActivity());
        binding.rvCoupon.setAdapter(couponAdapter);


        binding.tvCoupon.setBackground(DrawableUtils.normalBackground(R.dimen.px40dp));
        binding.tvSettlement.setBackground(DrawableUtils.outlineBackground(R.dimen.px40dp));

        binding.tvCoupon.setOnClickListener(this);
        binding.tvSettlement.setOnClickListener(this);
        binding.tvDiscount.setOnClickListener(this);
        binding.tvTitle.setOnClickListener(this);
        binding.tvProdunceList.setOnClickListener(this);
        binding.tvPrint.setOnClickListener(this);
        binding.tvRemark.setOnClickListener(this);

        // First settlement request, with empty coupon and payment lists. villageCode is still the
        // argument value here, and onOrderInfoResult replaces it later.
        patrolVm.loadSettle(villageCode, roleCode, id, new ArrayList<>(), new ArrayList<>());
        patrolVm.loadOrderInfo(code);
    }

    /**
     * Dispatches on the clicked view id; the pay-method tiles have their own listener in
     * PayStyleAdapter.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The remark popup writes the submitted text into tvRemark, and that text is sent with
            // submitSettle. The keyboard is hidden 1000 ms after the popup closes.
            case R.id.tv_remark:
                remarkWindow = new SettleRemarkWindow(getActivity(), new SettleRemarkWindow.OnSiteClickListener() {
                    @Override
                    public void onAttrSubmit(String attr) {
                        binding.tvRemark.setText(attr);
                    }
                });
                remarkWindow.show(binding.tvDiscount);
                remarkWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        MainThread.handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                hideKeyboard();
                            }
                        }, 1000);
                    }
                });
                break;

            // Opens the coupon picker with the current orderInfo; its result comes back through
            // onActivityResult with request code 1.
            case R.id.tv_coupon:
                ActivityStyler.build("CouponListAct")
                        .requestCode(1)
                        .with("item", orderInfo)
                        .navigate(this);
                break;
            // Acts only while the label reads "清台", which onOrderInfoResult sets when payPrice
            // parses to zero; with any other label the click does nothing.
            case R.id.tv_settlement:
                if ("清台".equals(binding.tvSettlement.getText().toString())) {
                    List<CouponItem> couponItems = orderInfo.getCoupon(); //优惠卡券
                    List<CouponPayItem> couponLists = new ArrayList<>();
                    if (EmptyUtils.isNotEmpty(couponItems)) {
                        for (int i = 0; i < couponItems.size(); i++) {
                            String settle_id = couponItems.get(i).getSettle_id();
                            String settle_type = couponItems.get(i).getSettle_type();
                            String settle_money = couponItems.get(i).getSettle_money();
                            String num = couponItems.get(i).getNum();
                            String radio = couponItems.get(i).getRadio();
                            String user_id = couponItems.get(i).getUser_id();
                            couponLists.add(new CouponPayItem(settle_id, settle_type, settle_money, num, radio, user_id));
                        }
                    }

                    List<CouponItem> payItem = orderInfo.getSettle();  //付款记录
                    List<CouponPayItem> payLists = new ArrayList<>();
                    if (EmptyUtils.isNotEmpty(payItem)) {
                        for (int i = 0; i < payItem.size(); i++) {
                            String settle_id = payItem.get(i).getSettle_id();
                            String settle_type = payItem.get(i).getSettle_type();
                            String settle_money = payItem.get(i).getSettle_money();
                            String num = payItem.get(i).getNum();
                            String out_trade_no = payItem.get(i).getOut_trade_no();
                            payLists.add(new CouponPayItem(settle_id, settle_type, settle_money, num, out_trade_no));
                        }
                    }
                    // The settlement request carries the shop supplier id and table id from
                    // orderInfo, and the remark text shown in tvRemark.
                    OrderInfo2Req req = new OrderInfo2Req(villageCode, orderInfo.getShop_supplier_id(), id, couponLists, payLists);
                    req.setTable_id(orderInfo.getTable_id());
                    req.setRemark(binding.tvRemark.getText().toString());
                    patrolVm.submitSettle(req);
                }

                break;
            // The title passed on is built from the count label; for example "共3件" gives
            // "订单明细(共3件)".
            case R.id.tv_produnce_list:
                ActivityStyler.build("OrderDetailListAct")
                        .requestCode(1)
                        .with("item", orderInfo)
                        .with("code", villageCode)
                        .with("name", "订单明细(" + binding.tvProdunceList.getText().toString() + ")")
                        .navigate(this);
                break;
            // Opens the manual-amount popup preset with payPrice. Submitting a number writes it
            // into the discount record of settle type "1" and sends the lists again; nothing is
            // sent while orderInfo is null.
            case R.id.tv_discount:
                discountWindow = new PayDeWindow(getActivity(), "手工定额", payPrice, new PayDeWindow.OnSiteClickListener() {
                    @Override
                    public void onAttrSubmit(String number) {
                        if (orderInfo != null) {
                            List<CouponItem> couponItems = orderInfo.getCoupon(); //优惠卡券
                            List<CouponPayItem> couponLists = new ArrayList<>();

                            boolean have = false;
                            if (EmptyUtils.isNotEmpty(couponItems)) {
                                for (int i = 0; i < couponItems.size(); i++) {
                                    // Each type-"1" record takes the entered number and an empty
                                    // user id. For example, type-1 money 10 and type-2 money 5
                                    // with 20 entered send type 1 at 20 and type 2 at 5.
                                    if ("1".equals(couponItems.get(i).getSettle_type())) {
                                        have = true;
                                        String settle_id = couponItems.get(i).getSettle_id();
                                        String settle_type = couponItems.get(i).getSettle_type();
                                        String settle_money = number;
                                        String num = couponItems.get(i).getNum();
                                        String radio = couponItems.get(i).getRadio();
                                        String user_id = "";
                                        couponLists.add(new CouponPayItem(settle_id, settle_type, settle_money, num, radio, user_id));
                                    } else {
                                        String settle_id = couponItems.get(i).getSettle_id();
                                        String settle_type = couponItems.get(i).getSettle_type();
                                        String settle_money = couponItems.get(i).getSettle_money();
                                        String num = couponItems.get(i).getNum();
                                        String radio = couponItems.get(i).getRadio();
                                        String user_id = couponItems.get(i).getUser_id();
                                        couponLists.add(new CouponPayItem(settle_id, settle_type, settle_money, num, radio, user_id));
                                    }
                                }
                            }

                            // When no type-"1" record exists, a new one is added with an empty
                            // settle id, count "1" and the entered amount; for example, a lone
                            // type-2 record plus a new type-1 record of 20.
                            if (!have) {
                                String settle_id = "";
                                String settle_type = "1";
                                String settle_money = number;
                                String num = "1";
                                String radio = "";
                                String user_id = "";
                                couponLists.add(new CouponPayItem(settle_id, settle_type, settle_money, num, radio, user_id));
                            }

                            List<CouponItem> payItem = orderInfo.getSettle();  //付款记录
                            List<CouponPayItem> payLists = new ArrayList<>();
                            if (EmptyUtils.isNotEmpty(payItem)) {
                                for (int i = 0; i < payItem.size(); i++) {
                                    String settle_id = payItem.get(i).getSettle_id();
                                    String settle_type = payItem.get(i).getSettle_type();
                                    String settle_money = payItem.get(i).getSettle_money();
                                    String num = payItem.get(i).getNum();
                                    String out_trade_no = payItem.get(i).getOut_trade_no();
                                    payLists.add(new CouponPayItem(settle_id, settle_type, settle_money, num, out_trade_no));
                                }
                            }
                            patrolVm.loadSettle(villageCode, roleCode, id, couponLists, payLists);

                        }
                    }
                });
                discountWindow.show(binding.tvDiscount);
                discountWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        MainThread.handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                hideKeyboard();
                            }
                        }, 1000);
                    }
                });
                break;
            // Printing sends only the payment records with villageCode; coupon records are not
            // included in the print request.
            case R.id.tv_print:
                if (orderInfo != null) {
                    List<CouponPayItem> itemList = new ArrayList<>();
                    List<CouponItem> payItem = orderInfo.getSettle();//付款记录
                    if (EmptyUtils.isNotEmpty(payItem)) {
                        for (int i = 0; i < payItem.size(); i++) {
                            String settle_id = payItem.get(i).getSettle_id();
                            String settle_type = payItem.get(i).getSettle_type();
                            String settle_money = payItem.get(i).getSettle_money();
                            String num = payItem.get(i).getNum();
                            String out_trade_no = payItem.get(i).getOut_trade_no();
                            itemList.add(new CouponPayItem(settle_id, settle_type, settle_money, num, out_trade_no));
                        }
                    }
                    OrderInfo2Req req = new OrderInfo2Req(villageCode, itemList);
                    patrolVm.printOrder(req);


                }
                break;
            // Tapping the title closes the host activity.
            case R.id.tv_title:
                getActivity().finish();
                break;
        }
    }

    /**
     * Binds the pay-method tiles. The background follows the selection flag, the icon follows the
     * settle type or the name, and a click selects the tile and opens the matching flow.
     */
    private class PayStyleAdapter extends SSelectedRecyclerAdapter<CouponItem> {
        public PayStyleAdapter(Activity activity) {
            super(activity);
        }

        @Override
        public void onBindData(SRecyclerViewHolder holder, final int position, final CouponItem item) {
            TextView tv_describe = holder.get(R.id.tv_describe);
            ImageView v_add = holder.get(R.id.v_add);
            View cl_content = holder.get(R.id.cl_content);
            TextView tv_content = holder.get(R.id.tv_content);
            if (item.isSelected()) {
                cl_content.setBackground(DrawableUtils.selectedBackground(R.dimen.px4dp));
            } else {
                cl_content.setBackground(DrawableUtils.normalBackground(R.dimen.px4dp));
            }
            tv_content.setText(item.getName());
            tv_describe.setText(item.getDesc());


            // The first matching test sets the icon: type "13" or "16", then names containing
            // "内部", "团购" or "付款". When none matches, the icon and its background are left
            // unchanged.
            if (TextUtils.equals(item.getSettle_type(), "13")||TextUtils.equals(item.getSettle_type(), "16")) {
                v_add.setBackground(DrawableUtils.colorBackground(R.dimen.px8dp, R.color.color_D9001B));
                v_add.setImageResource(R.drawable.icon_qr2);
            } else if (EmptyUtils.isNotEmpty(item.getName()) && item.getName().contains("内部")) {
                v_add.setBackground(DrawableUtils.colorBackground(R.dimen.px8dp, R.color.color_50E3C2));
                v_add.setImageResource(R.drawable.icon_coupon);
            } else if (EmptyUtils.isNotEmpty(item.getName()) && item.getName().contains("团购")) {
                v_add.setBackground(DrawableUtils.colorBackground(R.dimen.px8dp, R.color.color_F59A23));
                v_add.setImageResource(R.drawable.icon_pack);
            } else if (EmptyUtils.isNotEmpty(item.getName()) && item.getName().contains("付款")) {
                v_add.setBackground(DrawableUtils.colorBackground(R.dimen.px8dp, R.color.color_81D3F8));
                v_add.setImageResource(R.drawable.icon_xj);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tile is selected before routing, so even a type that opens no window
                    // still changes the selection.
                    selectItem(position);
                    // Types "0" and "16" open a coupon picker or the scan-pay window depending on
                    // the name. Of the other types, only "13" opens the amount window.
                    if (TextUtils.equals(item.getSettle_type(), "0")||TextUtils.equals(item.getSettle_type(), "16")) {
                        if (EmptyUtils.isNotEmpty(item.getName()) && item.getName().contains("内部")) {
                            ActivityStyler.build("CouponListAct")
                                    .requestCode(1)
                                    .with("item", orderInfo)
                                    .with("reportType", true)
                                    .navigate(OrderSettleFrag.this);
                        } else if (EmptyUtils.isNotEmpty(item.getName()) && item.getName().contains("团购")) {
                            ActivityStyler.build("CouponListTgAct")
                                    .requestCode(1)
                                    .with("item", orderInfo)
                                    .with("reportType", true)
                                    .navigate(OrderSettleFrag.this);
                        } else if (EmptyUtils.isNotEmpty(item.getName()) && item.getName().contains("付款")||TextUtils.equals(item.getSettle_type(), "16")) {
                            // Opens the scan-pay popup preset with payPrice. Submitting sends pay
                            // with villageCode, the amount and the auth code, and the flow
                            // continues in onScanPayResult.
                            payWindow = new PayWindow(getActivity(), payPrice, new PayWindow.OnSiteClickListener() {
                                @Override
                                public void onAttrSubmit(String total, String authCode) {
                                    // The amount is kept in payAmount because the payment
                                    // record added after a successful status check needs it.
                                    payAmount  = total;
                                    patrolVm.pay(villageCode,total, authCode);
                                    if (payWindow != null) {
                                        payWindow.setStatue("交易进行中，请等待...");
                                    }
                                }
                            });
                            payWindow.show(binding.tvDiscount);
                            payWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    MainThread.handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            hideKeyboard();
                                        }
                                    }, 1000);
                                }
                            });
                        }
                    } else {
                        if (TextUtils.equals(item.getSettle_type(),"13")) {
                            // Opens an amount popup for type "13". Submitting copies both record
                            // lists unchanged from orderInfo, appends one payment record for the
                            // entered amount, and sends loadSettle.
                            PayZjWindow amountWindow = new PayZjWindow(getActivity(), item.getName(), payPrice, new PayZjWindow.OnSiteClickListener() {
                                @Override
                                public void onAttrSubmit(String number) {
                                    List<CouponItem> couponItems = orderInfo.getCoupon(); //优惠卡券
                                    List<CouponPayItem> couponLists = new ArrayList<>();
                                    if (EmptyUtils.isNotEmpty(couponItems)) {
                                        for (int i = 0; i < couponItems.size(); i++) {
                                            String settle_id = couponItems.get(i).getSettle_id();
                                            String settle_type = couponItems.get(i).getSettle_type();
                                            String settle_money = couponItems.get(i).getSettle_money();
                                            String num = couponItems.get(i).getNum();
                                            String radio = couponItems.get(i).getRadio();
                                            String user_id = couponItems.get(i).getUser_id();
                                            couponLists.add(new CouponPayItem(settle_id, settle_type, settle_money, num, radio, user_id));
                                        }
                                    }

                                    List<CouponItem> payItem = orderInfo.getSettle();  //付款记录
                                    List<CouponPayItem> payLists = new ArrayList<>();
                                    if (EmptyUtils.isNotEmpty(payItem)) {
                                        for (int i = 0; i < payItem.size(); i++) {
                                            String settle_id = payItem.get(i).getSettle_id();
                                            String settle_type = payItem.get(i).getSettle_type();
                                            String settle_money = payItem.get(i).getSettle_money();
                                            String num = payItem.get(i).getNum();
                                            String out_trade_no = payItem.get(i).getOut_trade_no();
                                            payLists.add(new CouponPayItem(settle_id, settle_type, settle_money, num, out_trade_no));
                                        }
                                    }
                                    String money = number;
                                    // The popup may return the amount with a leading "¥"; for
                                    // example "¥12.50" becomes "12.50", and text without the
                                    // prefix is used as it is.
                                    if (EmptyUtils.isNotEmpty(number)&&number.startsWith("¥")){
                                        money = number.substring(1);
                                    }
                                    // The three-field record uses the tile's settle type as its
                                    // settle id and an empty trade number, since no trade takes
                                    // place here.
                                    payLists.add(new CouponPayItem(item.getSettle_type(), money, ""));

                                    patrolVm.loadSettle(villageCode, roleCode, id, couponLists, payLists);
                                }
                            });
                            amountWindow.show(binding.tvDiscount);
                            amountWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    MainThread.handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            hideKeyboard();
                                        }
                                    }, 1000);
                                }
                            });
                        }
                    }
                }
            });

        }

        @Override
        public int getLayoutId(ViewGroup parent, int viewType) {
            return R.layout.item_pay_style;
        }
    }


    /**
     * Renders each payment or coupon row with a colour and price sign chosen by settle type, and
     * attaches a delete handler to each row.
     */
    class CouponAdapter extends SSimpleRecyclerAdapter<CouponItem> {
        public CouponAdapter(Activity activity) {
            super(activity);
        }

        @Override
        public void onBindData(SRecyclerViewHolder holder, int position, CouponItem item) {
            LinearLayout ll_content = holder.get(R.id.ll_content);
            TextView tv_content = holder.get(R.id.tv_content);
            TextView tv_price = holder.get(R.id.tv_price);
            ImageView iv_dele = holder.get(R.id.iv_dele);
            // Rows of type "9" hide the delete icon, so they cannot be removed from this list.
            if (TextUtils.equals("9", item.getSettle_type())) {
                iv_dele.setVisibility(View.GONE);
            } else {
                iv_dele.setVisibility(View.VISIBLE);
            }
            boolean discount = false;
            // Types 1, 2, 3, 4, 9 and 10 are shown as deductions in red with "-¥"; all others are
            // green with "¥". For example, type "2" with 5 shows "-¥5", and type "14" with 30
            // shows "¥30".
            if (TextUtils.equals("1", item.getSettle_type())
                    || TextUtils.equals("2", item.getSettle_type())
                    || TextUtils.equals("4", item.getSettle_type())
                    || TextUtils.equals("9", item.getSettle_type())
                    || TextUtils.equals("10", item.getSettle_type())
                    || TextUtils.equals("3", item.getSettle_type())) {
                discount = true;
            } else {
                discount = false;
            }
            ll_content.setBackground(DrawableUtils.colorBackground(R.dimen.px4dp, discount ? R.color.red5 : R.color.green1));
            tv_content.setText(item.getName());
            tv_price.setText((discount ? "-¥" : "¥") + item.getDiscount_money());

            iv_dele.setOnClickListener(new CouponDeleteListener(this, item));
        }

        @Override
        public int getLayoutId(ViewGroup parent, int viewType) {
            return R.layout.item_order_coupon;
        }


        /**
         * Shows a confirmation dialog whose title and tip depend on the settle type of the row;
         * the actual removal happens in ConfirmDeleteListener.
         */
        class CouponDeleteListener implements View.OnClickListener {
            final CouponAdapter adapter;
            final CouponItem item;

            CouponDeleteListener(CouponAdapter adapter, CouponItem item) {
                this.adapter = adapter;
                this.item = item;
            }

            @Override
            public void onClick(View v) {
                String title = "";
                String strTip = "";
                // Types with no branch below, such as "5", leave both title and tip as empty
                // strings.
                if (TextUtils.equals(item.getSettle_type(), "1")
                        || TextUtils.equals(item.getSettle_type(), "4")
                        || TextUtils.equals(item.getSettle_type(), "13")) {
                    title = "确定取消【" + item.getName() + "（-￥" + item.getDiscount_money() + "）】吗？";
                } else if (TextUtils.equals(item.getSettle_type(), "14")
                        || TextUtils.equals(item.getSettle_type(), "15") || TextUtils.equals(item.getSettle_type(), "16")) {
                    title = "确定取消" + item.getName() + "的¥" + item.getDiscount_money() + "吗？";
                    strTip = "取消后该笔支付将原路退回";
                } else if (TextUtils.equals(item.getSettle_type(), "3") || TextUtils.equals(item.getSettle_type(), "2")||TextUtils.equals(item.getSettle_type(), "17")) {
                    title = "确定取消使用【" + item.getName() + "】吗？";
                } else if (TextUtils.equals(item.getSettle_type(), "11")) {
                    title = "确定取消" + item.getName() + "的¥" + item.getDiscount_money() + "吗？";
                    strTip = "取消后请在对应的app撤销该券的核销状态";

                }else if (TextUtils.equals(item.getSettle_type(), "12")) {
                    title = "确定取消【" + item.getName() + "（-￥" + item.getDiscount_money() + "）】吗？";
                    strTip = "取消后请在云闪付上同步退款";
                } else if (TextUtils.equals(item.getSettle_type(), "10")) {
                    title = "当前页面无法撤销赠送优惠，可回到上一个页面【退菜】取消赠送菜品。";
                }


                Confirm1Dialog dialog = new Confirm1Dialog(requireActivity());
                dialog.setData(title, strTip);
                // For type "10" both buttons get View.GONE, so the dialog only shows its message
                // and no removal is confirmed.
                if (TextUtils.equals(item.getSettle_type(), "10")) {
                    dialog.setButton(View.GONE, View.GONE);
                }
                dialog.setOnConfirmClickListener(new ConfirmDeleteListener(this));
                dialog.show();
            }

            /**
             * Performs the removal once confirmed. The route is chosen by the douyin flag first,
             * then by settle type.
             */
            class ConfirmDeleteListener implements Confirm1Dialog.OnConfirmClickListener {
                final CouponDeleteListener deleteListener;

                ConfirmDeleteListener(CouponDeleteListener deleteListener) {
                    this.deleteListener = deleteListener;
                }


                @Override
                public void onClick(View v) {
                    // The douyin flag is checked before the type, so a flagged row of type "14"
                    // goes here and not to cancelPayment. This path sends only the item id and
                    // does not rebuild the lists.
                    if ("1".equals(item.getIs_douyin())) {
                        patrolVm.deleteDouyinCoupon(item.getId());
                    } else if (TextUtils.equals(deleteListener.item.getSettle_type(), "14") || TextUtils.equals(deleteListener.item.getSettle_type(), "15") || TextUtils.equals(deleteListener.item.getSettle_type(), "16")) {
                        settleId = deleteListener.item.getSettle_id();
                        patrolVm.cancelPayment(deleteListener.item.getOut_trade_no());
                    } else {
                        // Other types are removed locally: the lists are rebuilt without the
                        // deleted row and sent through loadSettle. Nothing is sent while orderInfo
                        // is null.
                        if (orderInfo != null) {
                            List<CouponItem> couponItems = orderInfo.getCoupon(); //优惠卡券
                            List<CouponPayItem> couponLists = new ArrayList<>();
                            if (EmptyUtils.isNotEmpty(couponItems)) {
                                for (int i = 0; i < couponItems.size(); i++) {
                                    // Every coupon record matching both the settle id and the type
                                    // is dropped. For example, deleting id "7" of type "2" removes
                                    // all id-7 type-2 records but keeps an id-7 record of type
                                    // "4".
                                    if (!(TextUtils.equals(couponItems.get(i).getSettle_id(), deleteListener.item.getSettle_id()) && TextUtils.equals(couponItems.get(i).getSettle_type(), deleteListener.item.getSettle_type()))) {
                                        String settle_id = couponItems.get(i).getSettle_id();
                                        String settle_type = couponItems.get(i).getSettle_type();
                                        String settle_money = couponItems.get(i).getSettle_money();
                                        String num = couponItems.get(i).getNum();
                                        String radio = couponItems.get(i).getRadio();
                                        String user_id = couponItems.get(i).getUser_id();
                                        couponLists.add(new CouponPayItem(settle_id, settle_type, settle_money, num, radio, user_id));
                                    }
                                }
                            }

                            List<CouponItem> payItem = orderInfo.getSettle();  //付款记录
                            List<CouponPayItem> payLists = new ArrayList<>();
                            if (EmptyUtils.isNotEmpty(payItem)) {
                                // only the first matching payment record is dropped
                                boolean have = false;
                                for (int i = 0; i < payItem.size(); i++) {
                                    // A payment record must match settle id, money and type. With
                                    // two identical records of 10, only the first is dropped and
                                    // the second is still sent.
                                    if (!have && TextUtils.equals(payItem.get(i).getSettle_id(), deleteListener.item.getSettle_id())
                                            && TextUtils.equals(payItem.get(i).getSettle_money(), deleteListener.item.getSettle_money())
                                            && TextUtils.equals(payItem.get(i).getSettle_type(), deleteListener.item.getSettle_type())
                                    ) {
                                        have = true;
                                    } else {
                                        String settle_id = payItem.get(i).getSettle_id();
                                        String settle_type = payItem.get(i).getSettle_type();
                                        String settle_money = payItem.get(i).getSettle_money();
                                        String num = payItem.get(i).getNum();
                                        String out_trade_no = payItem.get(i).getOut_trade_no();
                                        payLists.add(new CouponPayItem(settle_id, settle_type, settle_money, num, out_trade_no));
                                    }
                                }
                            }

                            patrolVm.loadSettle(villageCode, roleCode, id, couponLists, payLists);
                        }
                    }
                }
            }
        }
    }

    /**
     * Stops any running poll timer and unregisters the scanner, so no further status queries or
     * barcode callbacks reach the destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopPolling();
        scanRegistry.unregister(getContext());
    }

}
