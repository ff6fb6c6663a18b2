/*
 * Declares the cashier backend's endpoints as Retrofit POST methods, with no implementation in
 * this file. ApiServices.getCashierApi builds the single implementation against the shared cash
 * base URL, with HeaderInterceptor and ApiCallAdapterFactory, and RepositoryProviders passes it to
 * EldaVelRepository. Every result is wrapped in BaseResponse, and list payloads nest further
 * wrappers (BaseDataRes, BaseListDataRes, BaseListRes, BasePageDataRes) that callers unwrap in the
 * declared order. Methods without @Body still send a POST, with an empty body. Retrofit resolves
 * paths that start with a slash from the host root, so they match the relative ones only while the
 * base URL has no path segment.
 */
package app.api;

import io.reactivex.Observable;

import com.eldavel.bean.item.CouponItem;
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
import com.eldavel.bean.res.BaseResponse;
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

import retrofit2.http.Body;
import retrofit2.http.POST;

import java.util.List;

/**
 * <pre>
 *     desc   : 收银Api
 * </pre>
 */
public interface CashierApi {


    /**
     * 获取设备码列表
     */
    @POST("index.php/cashier/product.product/getDeviceCode")
    Observable<BaseResponse<BaseListRes<DeviceCodeItem>>> getDeviceCodes(
            @Body HallCartReq body
    );


    /**
     * 获取菜品数据
     */
    @POST("index.php/cashier/product.product/index")
    Observable<BaseResponse<HallCartRes>> getProductList(
            @Body ProductReq body
    );

    /**
     * 获取购物车数据
     */
    @POST("index.php/cashier/order.HallCart/list")
    Observable<BaseResponse<HallCartlistRes>> getHallCartList(
            @Body HallCartReq body
    );

    /**
     * Like the other Object-typed calls, the payload here is left untyped, so callers judge
     * success from the BaseResponse wrapper alone and must cast any data they read. The returned
     * Observable is produced by ApiCallAdapterFactory, the adapter this interface is built with,
     * so any threading or error mapping comes from there.
     */
    @POST("index.php/cashier/order.Order/newPay")
    Observable<BaseResponse<Object>> newPay(@Body OrderInfo2Req body);


    /**
     * Sends the same HallCartaddReq type as buyTable. The two calls differ only in the server
     * path, so the request fields must suit whichever endpoint is called.
     */
    @POST("index.php/cashier/order.Order/addMeal")
    Observable<BaseResponse<Object>> addMeal(@Body HallCartaddReq body);

    /**
     * The method name reverses the path's last segment, tableBuy, so search by the path when
     * matching it to the server.
     */
    @POST("index.php/cashier/order.Order/tableBuy")
    Observable<BaseResponse<Object>> buyTable(@Body HallCartaddReq body);


    /**
     * 查询扫码支付结果
     */
    @POST("index.php/cashier/order.Order/ScanPayQuery")
    Observable<BaseResponse<BaseResuleRes<ScanPayRes>>> scanPayQuery(
            @Body ScanPayReq body
    );

    /**
     * 发起退款
     */
    @POST("index.php/cashier/order.Order/microRefund")
    Observable<BaseResponse<Object>> microRefund(
            @Body ScanPayReq body
    );

    /**
     * 添加购物车
     */
    @POST("index.php/cashier/order.HallCart/add")
    Observable<BaseResponse<Object>> addHallCart(
            @Body HallCart3Req body
    );

    /**
     * 获取购物车详情
     */
    @POST("index.php/cashier/order.HallCart/detail")
    Observable<BaseResponse<HallCartDetailRes>> getHallCartDetail(
            @Body HallCartReq body
    );

    /**
     * 获取订单详情
     */
    @POST("/index.php/cashier/order.OrderDetail/OrderDetail")
    Observable<BaseResponse<BaseDataRes<OrderDetailRes>>> getOrderDetail(
            @Body MoveProductReq body
    );

    /**
     * 获取订单列表
     */
    @POST("index.php/cashier/order.OrderDetail/OrderList")
    Observable<BaseResponse<BaseDataRes<BaseListDataRes<BaseDataListRes<OrderListItem>>>>> getOrderList(
            @Body OrderListReq body
    );

    /**
     * 获取订单菜品详情
     */
    @POST("index.php/cashier/order.OrderDetail/OrderProductDetail")
    Observable<BaseResponse<BaseListDataRes<BaseDataRes<List<OrderDetailListItem>>>>> getOrderProductDetail(
            @Body OrderInfo2Req body
    );

    /**
     * 打印订单
     */
    @POST("index.php/cashier/order.OrderDetail/printOrder")
    Observable<BaseResponse<Object>> printOrder(
            @Body OrderInfo2Req body
    );

    /**
     * 第三方核销
     */
    @POST("index.php/cashier/order.ThirdParty/verifyCoupon")
    Observable<BaseResponse<Object>> verifyCoupon(
            @Body CouponDyReq body
    );

    /**
     * 第三方退款
     */
    @POST("index.php/cashier/order.ThirdParty/refundCoupon")
    Observable<BaseResponse<Object>> refundCoupon(
            @Body CouponDyReq body
    );

    /**
     * 获取第三方券列表
     */
    @POST("index.php/cashier/order.ThirdParty/getCouponList")
    Observable<BaseResponse<BaseDataRes<List<CouponItem>>>> getThirdPartyCouponList(
            @Body MoveProductReq body
    );

    /**
     * 获取团购券列表
     */
    @POST("index.php/cashier/order.HallCart/getGroupCouponList")
    Observable<BaseResponse<BaseDataRes<List<CouponItem>>>> getGroupCouponList(
            @Body OrderInfo2Req body
    );

    /**
     * 获取优惠券列表
     */
    @POST("index.php/cashier/order.HallCart/getCouponList")
    Observable<BaseResponse<BaseDataRes<List<CoupomRes>>>> getHallCartCouponList(
            @Body OrderInfo2Req body
    );

    /**
     * 获取支付方式
     */
    @POST("index.php/cashier/order.HallCart/getPaymentMethod")
    Observable<BaseResponse<BaseDataRes<List<CouponItem>>>> getPaymentMethods(
            @Body HallCartReq body
    );


    /**
     * 获取套餐券列表
     */
    @POST("index.php/cashier/order.HallCart/getPackCouponList")
    Observable<BaseResponse<BaseDataRes<List<CoupomRes>>>> getPackCouponList(
            @Body OrderInfo2Req body
    );

    /**
     * 获取订单信息
     */
    @POST("index.php/cashier/order.HallCart/getOrderInfo")
    Observable<BaseResponse<BaseDataRes<OrderInfoRes>>> getOrderInfo(@Body OrderInfo2Req body);

    /**
     * 删除购物车
     */
    @POST("index.php/cashier/order.HallCart/delete")
    Observable<BaseResponse<Object>> deleteHallCart(
            @Body HallCartReq body
    );

    /**
     * 提交订单
     */
    @POST("index.php/cashier/order.HallCart/sub")
    Observable<BaseResponse<Object>> submitHallCart(
            @Body HallCartReq body
    );

    /**
     * 催菜
     */
    @POST("/index.php/cashier/order.HallCart/urgedishes")
    Observable<BaseResponse<Object>> urgeDishes(
            @Body MoveProductReq body
    );

    /**
     * 添加设备订单
     */
    @POST("index.php/cashier/order.Cart/addDeviceOrder")
    Observable<BaseResponse<Object>> addDeviceOrder(
            @Body AddDeviceOrderReq body
    );

    /**
     * 打印账单
     */
    @POST("index.php/cashier/order.OrderDetail/PrintBill")
    Observable<BaseResponse<Object>> printBill(
            @Body MoveProductReq body
    );

    /**
     * 移动菜品
     */
    @POST("index.php/cashier/order.order/moveProduct")
    Observable<BaseResponse<Object>> moveProduct(
            @Body MoveProductReq body
    );

    /**
     * 入座
     */
    @POST("index.php/cashier/tableQueue.Queue/tableBeSeated")
    Observable<BaseResponse<Object>> seatTable(
            @Body HallCartReq body
    );

    /**
     * 获取桌位信息
     */
    @POST("index.php/cashier/tableQueue.Queue/getTableList")
    Observable<BaseResponse<BaseListRes<QueueNumItem>>> getTableList();

    /**
     * 修改数量
     */
    @POST("index.php/cashier/order.Order/changeNum")
    Observable<BaseResponse<Object>> changeNum(@Body ChangeNumReq body);


    /**
     * 获取排队桌台列表
     */
    @POST("index.php/cashier/tableQueue.Queue/getQueueTableList")
    Observable<BaseResponse<BaseListDataRes<QueueTableRes>>> getQueueTableList();

    /**
     * 获取排队餐桌类型列表
     */
    @POST("index.php/cashier/tableQueue.Queue/getQueueTableTypeList")
    Observable<BaseResponse<BaseListRes<QueueTableItem>>> getQueueTableTypeList();

    /**
     * 获取顾客排队·等待叫号顾客列表
     */
    @POST("index.php/cashier/tableQueue.Queue/getQueueList")
    Observable<BaseResponse<BaseListRes<QueueListItem>>> getQueueList(@Body HallCartReq body);

    /**
     * 获取排队信息
     */
    @POST("index.php/cashier/tableQueue.Queue/GetQueue")
    Observable<BaseResponse<QueueListItem>> getQueue(@Body ChangeNumReq body);


    /**
     * 获取排队记录列表
     */
    @POST("index.php/cashier/tableQueue.Queue/getQueueRecordList")
    Observable<BaseResponse<BaseListDataRes<BasePageDataRes<QueueList2Item>>>> getQueueRecordList(@Body QueueRecordRes body);

    /**
     * 扫码支付
     */
    @POST("index.php/cashier/order.Order/ScanPay")
    Observable<BaseResponse<BaseDataRes<ScanPayRes>>> scanPay(@Body ScanPayReq body);

    /**
     * 更新开放状态
     */
    @POST("index.php/cashier/tableQueue.Queue/updateOpenStatus")
    Observable<BaseResponse<Object>> updateOpenStatus(@Body OpenStatusReq body);

    /**
     * 更新排队记录状态
     */
    @POST("index.php/cashier/tableQueue.Queue/updateRecodeStatus")
    Observable<BaseResponse<Object>> updateRecordStatus(@Body OpenStatusReq body);

    /**
     * 获取版本信息
     */
    @POST("index.php/device/tableDevice.tableDevice/getVensionInfo")
    Observable<BaseResponse<BaseDataRes<VersionRes>>> getVersionInfo(@Body VersionReq body);
}
