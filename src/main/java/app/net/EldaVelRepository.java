/*
 * Wraps each cashier API call in an RxJava chain that unwraps the server's response envelope and
 * delivers results on the Android main thread. Many public methods first read the logged-in
 * UserBean from a memory-plus-disk cache and only then build their request in a private helper
 * reached through flatMap; the others call the api directly. Every public chain is composed with
 * the shared ResponseHelper transformer, so a response that is not ok, or is ok but carries no
 * payload, reaches subscribers as an error. The repository is a lazily created singleton whose
 * cache and helper are built once from the application context.
 */
package app.net;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.CacheDoubleUtils;
import com.blankj.utilcode.util.CacheMemoryUtils;
import com.eldavel.bean.UserBean;
import com.eldavel.bean.item.AddDeviceItem;
import com.eldavel.bean.item.CouponItem;
import com.eldavel.bean.item.CouponPayItem;
import com.eldavel.bean.item.DeviceCodeItem;
import com.eldavel.bean.item.OrderDetailListItem;
import com.eldavel.bean.item.OrderListItem;
import com.eldavel.bean.item.QueueList2Item;
import com.eldavel.bean.item.QueueListItem;
import com.eldavel.bean.item.QueueNumItem;
import com.eldavel.bean.item.QueueTableItem;
import com.eldavel.bean.req.AddDeviceOrderReq;
import com.eldavel.bean.req.ChangeNumReq;
import com.eldavel.bean.req.CouponDyReq;
import com.eldavel.bean.req.HallCart3Req;
import com.eldavel.bean.req.HallCartReq;
import com.eldavel.bean.req.HallCartaddReq;
import com.eldavel.bean.req.MoveProductReq;
import com.eldavel.bean.req.OpenStatusReq;
import com.eldavel.bean.req.OrderInfo2Req;
import com.eldavel.bean.req.OrderListReq;
import com.eldavel.bean.req.ProductReq;
import com.eldavel.bean.req.ScanPayReq;
import com.eldavel.bean.req.VersionReq;
import com.eldavel.bean.res.BaseDataListRes;
import com.eldavel.bean.res.BaseDataRes;
import com.eldavel.bean.res.BaseListDataRes;
import com.eldavel.bean.res.BaseListRes;
import com.eldavel.bean.res.BasePageDataRes;
import com.eldavel.bean.res.BaseResuleRes;
import com.eldavel.bean.res.CoupomRes;
import com.eldavel.bean.res.HallCartDetailRes;
import com.eldavel.bean.res.HallCartRes;
import com.eldavel.bean.res.HallCartlistRes;
import com.eldavel.bean.res.OrderDetailRes;
import com.eldavel.bean.res.OrderInfoRes;
import com.eldavel.bean.res.QueueRecordRes;
import com.eldavel.bean.res.QueueTableRes;
import com.eldavel.bean.res.ScanPayRes;
import com.eldavel.bean.res.VersionRes;
import com.google.common.base.Preconditions;

import app.api.CashierApi;

import io.reactivex.android.schedulers.AndroidSchedulers;

import util.CacheDirUtils;

import java.util.List;

/**
 * For the direct methods, the request object is built and the api method is invoked as soon as the
 * public method runs. For the user-gated methods, both happen inside flatMap, only after the
 * cached user has been read at subscription time.
 */
public class EldaVelRepository {
    private CashierApi api;
    /**
     * Memory cache layered over the disk cache in the "obj" directory; the only read in this class
     * is the logged-in user lookup.
     */
    private CacheDoubleUtils userCache;
    private ResponseHelper responseHelper;
    private static EldaVelRepository instance;

    /**
     * Both arguments are null-checked before any cache is opened. A null api or application
     * therefore throws NullPointerException, and getInstance stores no instance.
     */
    private EldaVelRepository(CashierApi api, Application application) {
        this.api = Preconditions.checkNotNull(api);
        Context context = Preconditions.checkNotNull(application).getApplicationContext();
        this.responseHelper = ResponseHelper.getInstance(context);
        // UploadManager opens the same "obj" directory, so both classes see the same disk entries.
        CacheDiskUtils aCache = CacheDiskUtils.getInstance(CacheDirUtils.getCacheDir(context, "obj"));
        this.userCache = CacheDoubleUtils.getInstance(CacheMemoryUtils.getInstance(), aCache);
    }

    /**
     * Only the first call's api and application are used. Later calls return that instance and
     * ignore their arguments.
     */
    public static EldaVelRepository getInstance(CashierApi api, Application application) {
        if (instance == null) {
            synchronized (EldaVelRepository.class) {
                if (instance == null) {
                    instance = new EldaVelRepository(api, application);
                }
            }
        }
        return instance;

    }

    /**
     * Because of the flatMap, getOrderInfo is only called if the cached user read succeeds; a
     * failed read ends the chain with its error.
     */
    public Observable<BaseDataRes<OrderInfoRes>> loadOrderInfo(String orderId, String supplierId, String userId, List<CouponPayItem> coupons, List<CouponPayItem> settles) {
        return loadLoggedInUser()
                .flatMap(user -> queryOrderInfo(orderId, supplierId, userId, coupons, settles, user))
                .compose(responseHelper.asTransformer())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends through api.getPackCouponList. It does not use the
     * plat_source_id path; that path is taken by loadCouponItemsWithPlatform.
     */
    public Observable<BaseDataRes<List<CoupomRes>>> loadPackCoupons(
            String tableId,
            String orderId,
            String supplierId,
            String phone,
            List<CouponPayItem> coupons,
            List<CouponPayItem> settles) {
        return loadLoggedInUser()
                .flatMap(user -> queryPackCoupons(tableId, orderId, supplierId, phone, coupons, settles, user))
                .compose(responseHelper.asTransformer())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The read is deferred, so the cache is not touched until subscription. If the read yields
     * null, RxJava's fromCallable signals a NullPointerException instead of emitting, and every
     * user-gated method then fails before its request is built.
     */
    private Observable<UserBean> loadLoggedInUser() {
        return Observable.fromCallable(this::readLoggedInUser);
    }

    private UserBean readLoggedInUser() throws Exception {
        // This fixed key has to match the one under which the logged-in user is stored; a missing
        // entry comes back as null.
        UserBean result = userCache.getParcelable("KEY_PARCELABLE_LOGGED_IN_USER", UserBean.CREATOR);
        return result;
    }

    /**
     * phone goes into the fifth OrderInfo2Req slot, with an empty fourth slot.
     * queryGroupCoupons uses the reverse order, so keep each call's argument positions as
     * they are.
     */
    private ObservableSource loadHallCartCoupons(String tableId, String orderId, String supplierId, String phone, List<CouponPayItem> coupons, List<CouponPayItem> settles, UserBean user) throws Exception {
        return api.getHallCartCouponList(new OrderInfo2Req(tableId, orderId, supplierId, "", phone, coupons, settles));
    }

    /**
     * Slot layout is userId fourth and an empty fifth slot, the reverse of the phone-based coupon
     * helpers.
     */
    private ObservableSource queryGroupCoupons(String tableId, String orderId, String supplierId, String userId, List<CouponPayItem> coupons, List<CouponPayItem> settles, String plat_source_id, UserBean user) throws Exception {
        OrderInfo2Req orderInfo2Req = new OrderInfo2Req(tableId, orderId, supplierId, userId, "", coupons, settles);
        // This must happen before the api call, because the api receives this same request object.
        orderInfo2Req.setPlat_source_id(plat_source_id);
        return api.getGroupCouponList(orderInfo2Req);
    }

    /**
     * Same slot layout as loadHallCartCoupons (empty fourth slot, phone fifth); only the endpoint
     * differs.
     */
    private ObservableSource queryPackCoupons(String tableId, String orderId, String supplierId, String phone, List<CouponPayItem> coupons, List<CouponPayItem> settles, UserBean user) throws Exception {
        return api.getPackCouponList(new OrderInfo2Req(tableId, orderId, supplierId, "", phone, coupons, settles));
    }

    /**
     * Uses the five-argument OrderInfo2Req constructor, which has no table_id and no mobile
     * slot.
     */
    private ObservableSource queryOrderInfo(String orderId, String supplierId, String userId, List<CouponPayItem> coupons, List<CouponPayItem> settles, UserBean user) throws Exception {
        return api.getOrderInfo(new OrderInfo2Req(orderId, supplierId, userId, coupons, settles));
    }

    /**
     * The call is gated on the cached user, but only tableId reaches the request.
     */
    public Observable<BaseDataRes<List<CouponItem>>> loadPaymentMethods(String tableId) {
        return loadLoggedInUser()
                .flatMap(userBean -> queryPaymentMethods(tableId, userBean))
                .compose(responseHelper.asTransformer())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private ObservableSource queryPaymentMethods(String tableId, UserBean userBean) throws Exception {
        return api.getPaymentMethods(new HallCartReq(tableId));
    }

    /**
     * The one-argument ChangeNumReq carries mealNum, while changeNum uses the two-argument form
     * with orderId first. This call is not gated on the cached user.
     */
    public Observable<QueueListItem> takeNumber(String mealNum) {
        return api.getQueue(new ChangeNumReq(mealNum))
                .compose(responseHelper.asTransformer())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseListRes<QueueListItem>> loadQueueList(String tableId) {
        return api.getQueueList(new HallCartReq(tableId))
                .compose(responseHelper.asTransformer())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The QueueRecordRes object is sent as the request body exactly as the caller passes it.
     */
    public Observable<BaseListDataRes<BasePageDataRes<QueueList2Item>>> loadQueueRecords(QueueRecordRes recordRes) {
        return api.getQueueRecordList(recordRes)
                .compose(responseHelper.asTransformer())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The queue methods' names differ from their endpoints: loadQueueTables calls
     * getQueueTableList, loadQueueTableList calls getQueueTableTypeList, and loadQueueNums calls
     * getTableList.
     */
    public Observable<BaseListDataRes<QueueTableRes>> loadQueueTables() {
        return api.getQueueTableList()
                .compose(responseHelper.asTransformer())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseListRes<QueueTableItem>> loadQueueTableList() {
        return api.getQueueTableTypeList()
                .compose(responseHelper.asTransformer())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseListRes<QueueNumItem>> loadQueueNums() {
        return api.getTableList()
                .compose(responseHelper.asTransformer())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * appType is the only value placed in the request.
     */
    public Observable<BaseDataRes<VersionRes>> checkVersion(String appType) {
        return api.getVersionInfo(new VersionReq(appType))
                .compose(responseHelper.asTransformer())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * All eleven values are Strings passed by position into HallCart3Req, so a swapped pair still
     * compiles. Keep this order in step with sendHallCartAdd and with the constructor.
     */
    public Observable<Object> addHallCart(String productId, String num, String skuId,
                                         String attr, String price, String totalPrice,
                                         String bagPrice, String tableId, String feed,
                                         String specName, String gift) {
        return loadLoggedInUser()
                .flatMap(userBean -> sendHallCartAdd(productId, num, skuId,
                        attr, price, totalPrice, bagPrice, tableId, feed,
                        specName, gift, userBean))
                .compose(responseHelper.asTransformer())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private ObservableSource sendHallCartAdd(String productId, String num, String skuId,
                               String attr, String price, String totalPrice,
                               String bagPrice, String tableId, String feed,
                               String specName, String gift, UserBean userBean) throws Exception {
        return api.addHallCart(new HallCart3Req(productId, num, skuId,
                attr, price, totalPrice,
                bagPrice, tableId, feed,
                specName, gift));
    }

    /**
     * Unlike loadHallCart, this goes straight to the api without reading the cached user.
     */
    public Observable<Object> cancelHallCart(String tableId) {
        return api.deleteHallCart(new HallCartReq(tableId))
                .compose(responseHelper.asTransformer())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<HallCartlistRes> loadHallCart(String tableId) {
        return loadLoggedInUser()
                .flatMap(user -> queryHallCart(tableId, user))
                .compose(responseHelper.asTransformer())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private ObservableSource queryHallCart(String tableId, UserBean user) throws Exception {
        return api.getHallCartList(new HallCartReq(tableId));
    }

    /**
     * Uses the three-argument HallCartReq: num, then cartId, then the constant "mid". The
     * one-argument form used elsewhere carries tableId instead.
     */
    public Observable<Object> updateHallCartNum(String num, String cartId) {
        return loadLoggedInUser()
                .flatMap(user -> sendHallCartNum(num, cartId, user))
                .compose(responseHelper.asTransformer())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private ObservableSource sendHallCartNum(String num, String cartId, UserBean user) throws Exception {
        return api.submitHallCart(new HallCartReq(num, cartId, "mid"));
    }

    /**
     * Refunds by outTradeNo, the same value that queryScanPay queries with.
     */
    public Observable<Object> refundScanPay(String outTradeNo) {
        return loadLoggedInUser()
                .flatMap(user -> microRefund(outTradeNo, user))
                .compose(responseHelper.asTransformer())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private ObservableSource microRefund(String outTradeNo, UserBean user) throws Exception {
        return api.microRefund(new ScanPayReq(outTradeNo));
    }

    /**
     * All four values go by position into MoveProductReq as orderProductId, orderId, num, isPrint.
     */
    public Observable<Object> moveProductToCart(String orderProductId, String orderId, String num, String isPrint) {
        return loadLoggedInUser()
                .flatMap(user -> moveProduct(orderProductId, orderId, num, isPrint, user))
                .compose(responseHelper.asTransformer())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private ObservableSource moveProduct(String orderProductId, String orderId, String num, String isPrint, UserBean user) throws Exception {
        // MoveProductReq has one-, two- and four-argument forms.
        return api.moveProduct(new MoveProductReq(orderProductId, orderId, num, isPrint));
    }

    /**
     * The caller builds and fills the request; nothing is added here. printOrder and
     * loadOrderDetails work the same way.
     */
    public Observable<Object> newPay(OrderInfo2Req req) {
        return api.newPay(req)
                .compose(responseHelper.asTransformer())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<HallCartDetailRes> loadHallCartDetail(String tableId) {
        return loadLoggedInUser()
                .flatMap(user -> getHallCart(tableId, user))
                .compose(responseHelper.asTransformer())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private ObservableSource getHallCart(String tableId, UserBean user) throws Exception {
        return api.getHallCartDetail(new HallCartReq(tableId));
    }

    public Observable<BaseListDataRes<BaseDataRes<List<OrderDetailListItem>>>> loadOrderDetails(OrderInfo2Req req) {
        return api.getOrderProductDetail(req)
                .compose(responseHelper.asTransformer())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Arguments go to OrderListReq as status, keyword, listRows, page. loadProducts passes page
     * before listRows to ProductReq, so check each constructor before reordering either call.
     */
    public Observable<BaseDataRes<BaseListDataRes<BaseDataListRes<OrderListItem>>>> loadOrderList(String
                                                                                                   status, String keyword, String listRows, String page) {
        return api.getOrderList(new OrderListReq(status, keyword, listRows, page))
                .compose(responseHelper.asTransformer())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Object> printOrder(OrderInfo2Req req) {
        return api.printOrder(req)
                .compose(responseHelper.asTransformer())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Gated on the cached user; ProductReq receives categoryId, page, listRows and search in that
     * order.
     */
    public Observable<HallCartRes> loadProducts(String categoryId, String page, String listRows, String search) {
        return loadLoggedInUser()
                .flatMap(user -> queryProduct(categoryId, page, listRows, search, user))
                .compose(responseHelper.asTransformer())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private ObservableSource queryProduct(String categoryId, String page, String listRows, String search, UserBean user) throws Exception {
        return api.getProductList(new ProductReq(categoryId, page, listRows, search));
    }

    /**
     * The one-argument CouponDyReq carries payMethodId, while applyCouponCode uses the
     * two-argument form (code, orderId).
     */
    public Observable<Object> refundCoupon(String payMethodId) {
        return api.refundCoupon(new CouponDyReq(payMethodId))
                .compose(responseHelper.asTransformer())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Uses the three-argument ScanPayReq. microRefund and scanPayQuery use the one-argument form,
     * which takes the out_trade_no.
     */
    public Observable<BaseDataRes<ScanPayRes>> scanPay(String orderId, String payPrice, String authCode) {
        return loadLoggedInUser()
                .flatMap(user -> scanPayWithCode(orderId, payPrice, authCode, user))
                .compose(responseHelper.asTransformer())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Argument order into ScanPayReq is orderId, payPrice, authCode.
     */
    private ObservableSource scanPayWithCode(String orderId, String payPrice, String authCode, UserBean user) throws Exception {
        return api.scanPay(new ScanPayReq(orderId, payPrice, authCode));
    }

    /**
     * The one-argument MoveProductReq carries orderId here, as it does in printBill and
     * loadCouponItems. urgeDishes and moveProduct use the longer forms.
     */
    public Observable<BaseDataRes<OrderDetailRes>> loadOrderDetail(String orderId) {
        return api.getOrderDetail(new MoveProductReq(orderId))
                .compose(responseHelper.asTransformer())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The result is wrapped in BaseResuleRes rather than the BaseDataRes used by scanPay.
     */
    public Observable<BaseResuleRes<ScanPayRes>> queryScanPay(String outTradeNo) {
        return loadLoggedInUser()
                .flatMap(user -> scanPayQuery(outTradeNo, user))
                .compose(responseHelper.asTransformer())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private ObservableSource scanPayQuery(String outTradeNo, UserBean user) throws Exception {
        return api.scanPayQuery(new ScanPayReq(outTradeNo));
    }


    public Observable<Object> printBill(String orderId) {
        return api.printBill(new MoveProductReq(orderId))
                .compose(responseHelper.asTransformer())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Not user-gated; only tableId is sent.
     */
    public Observable<Object> seatTable(String tableId) {
        return api.seatTable(new HallCartReq(tableId))
                .compose(responseHelper.asTransformer())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The list is set on a fresh AddDeviceOrderReq, and an empty list is still sent as it is.
     */
    public Observable<Object> submitDevices(List<AddDeviceItem> items) {
        AddDeviceOrderReq req = new AddDeviceOrderReq();
        req.setProducts(items);
        return api.addDeviceOrder(req)
                .compose(responseHelper.asTransformer())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * gift is a boolean here while isPrint stays a String; sendBuyTable decides which slots
     * mealNum and userId occupy.
     */
    public Observable<Object> buyTable(String tableId, String remark, String mealNum, String userId, boolean gift, String isPrint) {
        return loadLoggedInUser()
                .flatMap(user -> sendBuyTable(tableId, remark, mealNum, userId, gift, isPrint, user))
                .compose(responseHelper.asTransformer())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private ObservableSource sendBuyTable(String tableId, String remark, String mealNum, String userId, boolean gift, String isPrint, UserBean user) throws Exception {
        // The third HallCartaddReq slot is left empty and mealNum goes fourth. sendAddMeal fills
        // the third slot with orderId and leaves the fourth empty instead.
        HallCartaddReq resBody = new HallCartaddReq(tableId, remark, "", mealNum, userId, gift, isPrint);
        return api.buyTable(resBody);
    }

    /**
     * Uses the same request type as buyTable, with orderId in place of mealNum, and sends it to
     * the addMeal endpoint.
     */
    public Observable<Object> addMeal(String tableId, String remark, String orderId, String userId, boolean gift, String isPrint) {
        return loadLoggedInUser()
                .flatMap(user -> sendAddMeal(tableId, remark, orderId, userId, gift, isPrint, user))
                .compose(responseHelper.asTransformer())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private ObservableSource sendAddMeal(String tableId, String remark, String orderId, String userId, boolean gift, String isPrint, UserBean user) throws Exception {
        HallCartaddReq resBody = new HallCartaddReq(tableId, remark, orderId, "", userId, gift, isPrint);
        return api.addMeal(resBody);
    }

    /**
     * The one-argument OpenStatusReq carries isOpen, while updateRecordStatus uses the
     * two-argument form (recordId, type).
     */
    public Observable<Object> updateOpenStatus(String isOpen) {
        return api.updateOpenStatus(new OpenStatusReq(isOpen))
                .compose(responseHelper.asTransformer())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Two-argument ChangeNumReq, with orderId first and mealNum second.
     */
    public Observable<Object> changeNum(String orderId, String mealNum) {
        return api.changeNum(new ChangeNumReq(orderId, mealNum))
                .compose(responseHelper.asTransformer())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Object> updateRecordStatus(String recordId, String type) {
        return api.updateRecordStatus(new OpenStatusReq(recordId, type))
                .compose(responseHelper.asTransformer())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes the same arguments as loadPackCoupons, but loadHallCartCoupons routes them to
     * getHallCartCouponList.
     */
    public Observable<BaseDataRes<List<CoupomRes>>> loadCouponsForOrder(String tableId, String orderId,
                                                                 String supplierId, String phone, List<CouponPayItem> coupons, List<CouponPayItem> settles) {
        return loadLoggedInUser()
                .flatMap(userBean -> loadHallCartCoupons(tableId, orderId, supplierId, phone, coupons, settles, userBean))
                .compose(responseHelper.asTransformer())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Two-argument MoveProductReq, with orderProductId first and orderId second.
     */
    public Observable<Object> urgeDishes(String orderProductId, String orderId) {
        return api.urgeDishes(new MoveProductReq(orderProductId, orderId))
                .compose(responseHelper.asTransformer())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Not user-gated; calls getThirdPartyCouponList with only orderId.
     */
    public Observable<BaseDataRes<List<CouponItem>>> loadCouponItems(String orderId) {
        return api.getThirdPartyCouponList(new MoveProductReq(orderId))
                .compose(responseHelper.asTransformer())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * In CouponDyReq, code comes first and orderId second.
     */
    public Observable<Object> applyCouponCode(String code, String orderId) {
        return api.verifyCoupon(new CouponDyReq(code, orderId))
                .compose(responseHelper.asTransformer())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseListRes<DeviceCodeItem>> loadDeviceCodes(String tableId) {
        return api.getDeviceCodes(new HallCartReq(tableId))
                .compose(responseHelper.asTransformer())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The platform variant: plat_source_id is set on the request after construction.
     */
    public Observable<BaseDataRes<List<CouponItem>>> loadCouponItemsWithPlatform(
            String tableId, String orderId, String supplierId, String userId, String plat_source_id,
            List<CouponPayItem> coupons,
            List<CouponPayItem> settles) {
        // The lambda reorders arguments: plat_source_id is fifth in this method's signature but
        // seventh in queryGroupCoupons, after coupons and settles.
        return loadLoggedInUser()
                .flatMap(user -> queryGroupCoupons(tableId, orderId, supplierId, userId, coupons, settles, plat_source_id, user))
                .compose(responseHelper.asTransformer())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
