/*
 * Every public method picks one repository call and hands its Observable to request, together with
 * the LiveData its screen observes, or to send for printing; no method reads or changes any other
 * state. Several methods share a target, so such a LiveData holds whichever call answered last.
 * All subscriptions go into one CompositeDisposable that onCleared clears. Its only constructor
 * takes an Application and it is not an AndroidViewModel, so a factory such as PatrolVmFactory
 * must build it.
 */
package com.eldavel.net.vm;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.eldavel.bean.item.AddDeviceItem;
import com.eldavel.bean.item.CouponItem;
import com.eldavel.bean.item.CouponPayItem;
import com.eldavel.bean.item.DeviceCodeItem;
import com.eldavel.bean.item.OrderDetailListItem;
import com.eldavel.bean.item.QueueList2Item;
import com.eldavel.bean.item.QueueListItem;
import com.eldavel.bean.item.QueueNumItem;
import com.eldavel.bean.item.QueueTableItem;
import com.eldavel.bean.req.OrderInfo2Req;
import com.eldavel.bean.res.BaseDataRes;
import com.eldavel.bean.res.BaseListDataRes;
import com.eldavel.bean.res.BaseListRes;
import com.eldavel.bean.res.BasePageDataRes;
import com.eldavel.bean.res.BaseResuleRes;
import com.eldavel.bean.res.CoupomRes;
import com.eldavel.bean.res.HallCartDetailRes;
import com.eldavel.bean.res.HallCartRes;
import com.eldavel.bean.res.HallCartlistRes;
import com.eldavel.bean.res.OrderInfoRes;
import com.eldavel.bean.res.QueueRecordRes;
import com.eldavel.bean.res.QueueTableRes;
import com.eldavel.bean.res.ScanPayRes;
import com.eldavel.bean.res.VersionRes;

import java.util.ArrayList;
import java.util.List;

import app.api.RepositoryProviders;
import app.api.Resource;
import app.net.EldaVelRepository;
import app.net.ResponseHelper;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

/**
 * View model of the cashier screens: queue board, history, menu and cart, order details, settle
 * and pay, coupons and plate scan. Each call posts Resource.loading to its LiveData, then
 * Resource.success with the payload or Resource.error with the mapped message.
 */
public class PatrolVm extends ViewModel {
    /**
     * Log tag for the outcome of send.
     */
    private static final String TAG = "PatrolVm";

    private final EldaVelRepository repository;
    private final ResponseHelper responseHelper;
    /**
     * Holds the subscription of every request and print; onCleared clears it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    // 排队看板
    public final MutableLiveData<Resource<BaseListDataRes<QueueTableRes>>> queueTableResult = new MutableLiveData<>();
    public final MutableLiveData<Resource<BaseListRes<QueueNumItem>>> queueNumResult = new MutableLiveData<>();
    public final MutableLiveData<Resource<BaseListRes<QueueListItem>>> queueListResult = new MutableLiveData<>();
    public final MutableLiveData<Resource<BaseDataRes<VersionRes>>> versionResult = new MutableLiveData<>();
    public final MutableLiveData<Resource<Object>> queueSwitchResult = new MutableLiveData<>();
    public final MutableLiveData<Resource<Object>> recordStatusResult = new MutableLiveData<>();
    public final MutableLiveData<Resource<QueueListItem>> takeNumberResult = new MutableLiveData<>();
    public final MutableLiveData<Resource<Object>> tableStatusResult = new MutableLiveData<>();
    // 历史数据
    public final MutableLiveData<Resource<BaseListDataRes<BasePageDataRes<QueueList2Item>>>> queueRecordData = new MutableLiveData<>();
    public final MutableLiveData<Resource<BaseListRes<QueueTableItem>>> queueTableData = new MutableLiveData<>();
    // 购物车
    public final MutableLiveData<Resource<HallCartlistRes>> cartListResult = new MutableLiveData<>();
    public final MutableLiveData<Resource<Object>> updateNumResult = new MutableLiveData<>();
    public final MutableLiveData<Resource<Object>> clearCartResult = new MutableLiveData<>();
    public final MutableLiveData<Resource<Object>> submitResult = new MutableLiveData<>();
    // 点菜
    public final MutableLiveData<Resource<HallCartRes>> productListData = new MutableLiveData<>();
    public final MutableLiveData<Resource<HallCartlistRes>> cartListData = new MutableLiveData<>();
    public final MutableLiveData<Resource<Object>> addCartData = new MutableLiveData<>();
    // 订单详情: HallCartDetailRes on the table order screen, BaseDataRes<OrderDetailRes> on the
    // order detail screen, so the field is raw
    public final MutableLiveData<Resource> orderDetailResult = new MutableLiveData<>();
    public final MutableLiveData<Resource<Object>> finishResult = new MutableLiveData<>();
    public final MutableLiveData<Resource<Object>> returnProductResult = new MutableLiveData<>();
    public final MutableLiveData<Resource<Object>> urgeProductResult = new MutableLiveData<>();
    public final MutableLiveData<Resource<Object>> loadingResult = new MutableLiveData<>();
    public final MutableLiveData<Resource<Object>> changeMealNumResult = new MutableLiveData<>();
    public final MutableLiveData<Resource<BaseListDataRes<BaseDataRes<List<OrderDetailListItem>>>>> orderDetailListResult = new MutableLiveData<>();
    // 结算
    public final MutableLiveData<Resource<BaseDataRes<OrderInfoRes>>> orderInfoData = new MutableLiveData<>();
    public final MutableLiveData<Resource<BaseDataRes<List<CouponItem>>>> payStyleData = new MutableLiveData<>();
    public final MutableLiveData<Resource<BaseResuleRes>> settleListData = new MutableLiveData<>();
    public final MutableLiveData<Resource<BaseResuleRes>> payResultData = new MutableLiveData<>();
    public final MutableLiveData<Resource<BaseDataRes<ScanPayRes>>> scanPayData = new MutableLiveData<>();
    public final MutableLiveData<Resource<BaseResuleRes>> cancelCouponData = new MutableLiveData<>();
    public final MutableLiveData<Resource<BaseResuleRes<ScanPayRes>>> payStatusData = new MutableLiveData<>();
    // 优惠券
    public final MutableLiveData<Resource<BaseDataRes<List<CoupomRes>>>> couponListLiveData = new MutableLiveData<>();
    public final MutableLiveData<Resource<BaseDataRes<List<CouponItem>>>> couponsResult = new MutableLiveData<>();
    public final MutableLiveData<Resource<BaseDataRes<List<CouponItem>>>> dyCouponsResult = new MutableLiveData<>();
    public final MutableLiveData<Resource<Object>> operationResult = new MutableLiveData<>();
    // 扫盘
    public final MutableLiveData<Resource<BaseListRes<DeviceCodeItem>>> deviceCodesResult = new MutableLiveData<>();
    public final MutableLiveData<Resource<Object>> addDevicesResult = new MutableLiveData<>();

    /**
     * The Application is used only here, to reach the repository and ResponseHelper, and is not
     * kept.
     */
    public PatrolVm(Application application) {
        this.repository = RepositoryProviders.provideCashierRepository(application);
        this.responseHelper = ResponseHelper.getInstance(application);
    }

    /**
     * Posts loading, then success with the payload or error with the mapped message. The targets
     * are typed by what their screens read; endpoints that answer with a bare object post it into
     * a Resource of the screen's type, whose payload those screens never read.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void request(MutableLiveData target, Observable<?> source) {
        // Loading goes out first; because postValue hands values to the main thread, a fast answer
        // can replace loading before any observer sees it.
        target.postValue(Resource.loading(null));
        // Both callbacks are given, so a failed call posts an error instead of reaching RxJava's
        // global error handler; an Observable that emits several items posts one success per item.
        disposables.add(source.subscribe(
                data -> target.postValue(Resource.success(data)),
                err -> target.postValue(Resource.error(responseHelper.getErrorMessage(err)))));
    }

    /**
     * For the print calls, whose screens observe no result.
     */
    private void send(Observable<?> source) {
        // Results are only logged and nothing is posted, so screens get no loading or error state
        // for printing.
        disposables.add(source.subscribe(
                data -> Log.i(TAG, "printed"),
                err -> Log.w(TAG, responseHelper.getErrorMessage(err))));
    }

    // ---- 排队看板 (HomeFrag)

    public void loadQueueTables() {
        // Each queue board call has its own target, so the board's requests can run side by side
        // without overwriting each other.
        request(queueTableResult, repository.loadQueueTables());
    }

    public void loadQueueNums() {
        request(queueNumResult, repository.loadQueueNums());
    }

    public void loadQueueList(String tableId) {
        request(queueListResult, repository.loadQueueList(tableId));
    }

    public void loadVersion(String appType) {
        request(versionResult, repository.checkVersion(appType));
    }

    /**
     * isOpen "1" starts taking numbers, "0" stops.
     */
    public void switchQueue(String isOpen) {
        request(queueSwitchResult, repository.updateOpenStatus(isOpen));
    }

    /**
     * type "1" seated, "2" skipped, "3" called.
     */
    public void updateRecordStatus(String recordId, String type) {
        request(recordStatusResult, repository.updateRecordStatus(recordId, type));
    }

    public void takeNumber(String mealNum) {
        request(takeNumberResult, repository.takeNumber(mealNum));
    }

    public void updateTableStatus(String tableId) {
        // Seats the table through seatTable; the posted payload is whatever that call emits.
        request(tableStatusResult, repository.seatTable(tableId));
    }

    // ---- 历史数据 (HistoryDataFrag)

    public void getQueueRecords(QueueRecordRes param) {
        request(queueRecordData, repository.loadQueueRecords(param));
    }

    public void getQueueTables() {
        request(queueTableData, repository.loadQueueTableList());
    }

    // ---- 购物车 (HallCartListFrag)

    public void loadCartList(String tableId) {
        // Same endpoint as getCartList, but posted to cartListResult, so the cart screen and the
        // product screen each see only their own request.
        request(cartListResult, repository.loadHallCart(tableId));
    }

    public void updateCartNum(String num, String cartId) {
        request(updateNumResult, repository.updateHallCartNum(num, cartId));
    }

    public void clearCart(String tableId) {
        request(clearCartResult, repository.cancelHallCart(tableId));
    }

    /**
     * Opens the table with the cart: meal count, no order yet.
     */
    public void submitBySite(String tableId, String remark, String mealNum, String userId, boolean gift, String isPrint) {
        // submitBySite and submitByRole share submitResult, so the cart screen handles either
        // outcome through one observer.
        request(submitResult, repository.buyTable(tableId, remark, mealNum, userId, gift, isPrint));
    }

    /**
     * Adds the cart to the table's existing order.
     */
    public void submitByRole(String tableId, String remark, String orderId, String userId, boolean gift, String isPrint) {
        request(submitResult, repository.addMeal(tableId, remark, orderId, userId, gift, isPrint));
    }

    // ---- 点菜 (ProductListFrag)

    public void getProductList(String categoryId, String page, String listRows, String search) {
        // page and listRows are forwarded as strings; the paging position is kept by the caller,
        // not here.
        request(productListData, repository.loadProducts(categoryId, page, listRows, search));
    }

    public void getCartList(String tableId) {
        request(cartListData, repository.loadHallCart(tableId));
    }

    public void addCart(String productId, String num, String skuId, String attr, String price, String totalPrice,
                        String bagPrice, String tableId, String feed, String specName, String gift) {
        // All prices and amounts stay strings and are forwarded unchanged; nothing is computed
        // here.
        request(addCartData, repository.addHallCart(productId, num, skuId, attr, price, totalPrice,
                bagPrice, tableId, feed, specName, gift));
    }

    // ---- 订单详情 (OrderDetailFrag, OrderDetailHomeFrag, OrderDetailListFrag)

    public void getOrderDetail(String tableId) {
        // getOrderDetail and loadOrderDetail both post into the raw orderDetailResult with
        // different payload types, so each observer must cast to the type its own call produces.
        request(orderDetailResult, repository.loadHallCartDetail(tableId));
    }

    public void changeMealNum(String orderId, String num) {
        request(changeMealNumResult, repository.changeNum(orderId, num));
    }

    /**
     * Sets the count of an ordered dish, which returns the dishes taken off.
     */
    public void fixProductNum(String orderProductId, String orderId, String num, String isPrint) {
        // The result lands in returnProductResult.
        request(returnProductResult, repository.moveProductToCart(orderProductId, orderId, num, isPrint));
    }

    /**
     * Sent by the 催菜 (urge) button of an ordered dish.
     */
    public void returnProduct(String orderProductId, String orderId) {
        // Posts to urgeProductResult; returnProductResult is filled by fixProductNum.
        request(urgeProductResult, repository.urgeDishes(orderProductId, orderId));
    }

    public void loadOrderDetail(String orderId) {
        request(orderDetailResult, repository.loadOrderDetail(orderId));
    }

    public void printOrderDetail(String orderId) {
        // Printing goes through send, so a print failure is only logged.
        send(repository.printBill(orderId));
    }

    public void loadOrderDetailList(OrderInfo2Req req) {
        request(orderDetailListResult, repository.loadOrderDetails(req));
    }

    // ---- 结算 (OrderSettleFrag)

    public void loadSettle(String orderId, String supplierId, String userId, List<CouponPayItem> coupons, List<CouponPayItem> settles) {
        // Posts the order info into orderInfoData; the coupon and settle lists are forwarded as
        // given.
        request(orderInfoData, repository.loadOrderInfo(orderId, supplierId, userId, coupons, settles));
    }

    /**
     * Loads the pay methods offered for the table.
     */
    public void loadOrderInfo(String tableId) {
        // Fills payStyleData, not orderInfoData.
        request(payStyleData, repository.loadPaymentMethods(tableId));
    }

    public void submitSettle(OrderInfo2Req req) {
        // Settle results go to payResultData; settleListData is filled only by deleteDouyinCoupon.
        request(payResultData, repository.newPay(req));
    }

    public void printOrder(OrderInfo2Req req) {
        send(repository.printOrder(req));
    }

    public void pay(String orderId, String price, String authCode) {
        // The result goes to scanPayData; status checks and refunds take an out trade number and
        // post to payStatusData and cancelCouponData.
        request(scanPayData, repository.scanPay(orderId, price, authCode));
    }

    public void queryPayStatus(String outTradeNo) {
        request(payStatusData, repository.queryScanPay(outTradeNo));
    }

    /**
     * Refunds a scan payment.
     */
    public void cancelPayment(String outTradeNo) {
        request(cancelCouponData, repository.refundScanPay(outTradeNo));
    }

    /**
     * Refunds a verified third-party coupon; on success the screen reloads the settle info.
     */
    public void deleteDouyinCoupon(String payMethodId) {
        // Same endpoint as deleteCoupon, but posted to settleListData for the settle screen
        // instead of operationResult.
        request(settleListData, repository.refundCoupon(payMethodId));
    }

    // ---- 优惠券 (CouponListFrag, CouponListTgFrag)

    public void getCouponList(String tableId, String orderId, String supplierId, String phone,
                              List<CouponPayItem> coupons, List<CouponPayItem> settles) {
        // getCouponList and getReportCouponList share couponListLiveData; if both are in flight,
        // observers keep whichever answers last.
        request(couponListLiveData, repository.loadCouponsForOrder(tableId, orderId, supplierId, phone, coupons, settles));
    }

    public void getReportCouponList(String tableId, String orderId, String supplierId, String phone,
                                    List<CouponPayItem> coupons, List<CouponPayItem> settles) {
        request(couponListLiveData, repository.loadPackCoupons(tableId, orderId, supplierId, phone, coupons, settles));
    }

    public void loadCoupons(String tableId, String orderId, String supplierId, String userId, String platSourceId,
                            List<CouponPayItem> coupons, List<CouponPayItem> settles) {
        // Forwards platSourceId with the order and coupon lists; results go to couponsResult,
        // while loadDyCoupons posts to dyCouponsResult.
        request(couponsResult, repository.loadCouponItemsWithPlatform(tableId, orderId, supplierId, userId, platSourceId, coupons, settles));
    }

    public void loadDyCoupons(String orderId) {
        request(dyCouponsResult, repository.loadCouponItems(orderId));
    }

    public void verifyCoupon(String code, String orderId) {
        // verifyCoupon and deleteCoupon share operationResult, so an observer cannot tell from the
        // value alone which action finished.
        request(operationResult, repository.applyCouponCode(code, orderId));
    }

    public void deleteCoupon(String payMethodId) {
        request(operationResult, repository.refundCoupon(payMethodId));
    }

    // ---- 扫盘 (ScanPlateFrag)

    public void loadDeviceCodes(String tableId) {
        request(deviceCodesResult, repository.loadDeviceCodes(tableId));
    }

    public void addDevices(ArrayList<AddDeviceItem> devices) {
        // The list is handed to the repository as it is; an empty list is not filtered out here.
        request(addDevicesResult, repository.submitDevices(devices));
    }

    @Override
    protected void onCleared() {
        // Clearing first stops every pending request before the base cleanup runs, so no result is
        // posted to a cleared view model.
        disposables.clear();
        super.onCleared();
    }
}
