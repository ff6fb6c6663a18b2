package app.api;

import a3.n_2;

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

import d5.a_2;
import d5.o_2;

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
    @o_2("index.php/cashier/product.product/getDeviceCode")
    n_2<BaseResponse<BaseListRes<DeviceCodeItem>>> getDeviceCodes(
            @a_2 HallCartReq body
    );


    /**
     * 获取菜品数据
     */
    @o_2("index.php/cashier/product.product/index")
    n_2<BaseResponse<HallCartRes>> getProductList(
            @a_2 ProductReq body
    );

    /**
     * 获取购物车数据
     */
    @o_2("index.php/cashier/order.HallCart/list")
    n_2<BaseResponse<HallCartlistRes>> getHallCartList(
            @a_2 HallCartReq body
    );

    @o_2("index.php/cashier/order.Order/newPay")
    n_2<BaseResponse<Object>> newPay(@a_2 OrderInfo2Req body);


    @o_2("index.php/cashier/order.Order/addMeal")
    n_2<BaseResponse<Object>> addMeal(@a_2 HallCartaddReq body);

    @o_2("index.php/cashier/order.Order/tableBuy")
    n_2<BaseResponse<Object>> buyTable(@a_2 HallCartaddReq body);


    /**
     * 查询扫码支付结果
     */
    @o_2("index.php/cashier/order.Order/ScanPayQuery")
    n_2<BaseResponse<BaseResuleRes<ScanPayRes>>> microRefund(
            @a_2 ScanPayReq body
    );

    /**
     * 发起退款
     */
    @o_2("index.php/cashier/order.Order/microRefund")
    n_2<BaseResponse<Object>> microRefund2(
            @a_2 ScanPayReq body
    );

    /**
     * 添加购物车
     */
    @o_2("index.php/cashier/order.HallCart/add")
    n_2<BaseResponse<Object>> coupon(
            @a_2 HallCart3Req body
    );

    /**
     * 获取购物车详情
     */
    @o_2("index.php/cashier/order.HallCart/detail")
    n_2<BaseResponse<HallCartDetailRes>> getHallCartDetail(
            @a_2 HallCartReq body
    );

    /**
     * 获取订单详情
     */
    @o_2("/index.php/cashier/order.OrderDetail/OrderDetail")
    n_2<BaseResponse<BaseDataRes<OrderDetailRes>>> getOrderDetail(
            @a_2 MoveProductReq body
    );

    /**
     * 获取订单列表
     */
    @o_2("index.php/cashier/order.OrderDetail/OrderList")
    n_2<BaseResponse<BaseDataRes<BaseListDataRes<BaseDataListRes<OrderListItem>>>>> getOrderList(
            @a_2 OrderListReq body
    );

    /**
     * 获取订单菜品详情
     */
    @o_2("index.php/cashier/order.OrderDetail/OrderProductDetail")
    n_2<BaseResponse<BaseListDataRes<BaseDataRes<List<OrderDetailListItem>>>>> getOrderProductDetail(
            @a_2 OrderInfo2Req body
    );

    /**
     * 打印订单
     */
    @o_2("index.php/cashier/order.OrderDetail/printOrder")
    n_2<BaseResponse<Object>> printOrder(
            @a_2 OrderInfo2Req body
    );

    /**
     * 第三方核销
     */
    @o_2("index.php/cashier/order.ThirdParty/verifyCoupon")
    n_2<BaseResponse<Object>> verifyCoupon(
            @a_2 CouponDyReq body
    );

    /**
     * 第三方退款
     */
    @o_2("index.php/cashier/order.ThirdParty/refundCoupon")
    n_2<BaseResponse<Object>> refundCoupon(
            @a_2 CouponDyReq body
    );

    /**
     * 获取第三方券列表
     */
    @o_2("index.php/cashier/order.ThirdParty/getCouponList")
    n_2<BaseResponse<BaseDataRes<List<CouponItem>>>> getThirdPartyCouponList(
            @a_2 MoveProductReq body
    );

    /**
     * 获取团购券列表
     */
    @o_2("index.php/cashier/order.HallCart/getGroupCouponList")
    n_2<BaseResponse<BaseDataRes<List<CouponItem>>>> getGroupCouponList(
            @a_2 OrderInfo2Req body
    );

    /**
     * 获取优惠券列表
     */
    @o_2("index.php/cashier/order.HallCart/getCouponList")
    n_2<BaseResponse<BaseDataRes<List<CoupomRes>>>> getHallCartCouponList(
            @a_2 OrderInfo2Req body
    );

    /**
     * 获取支付方式
     */
    @o_2("index.php/cashier/order.HallCart/getPaymentMethod")
    n_2<BaseResponse<BaseDataRes<List<CouponItem>>>> getPaymentMethods(
            @a_2 HallCartReq body
    );


    /**
     * 获取套餐券列表
     */
    @o_2("index.php/cashier/order.HallCart/getPackCouponList")
    n_2<BaseResponse<BaseDataRes<List<CoupomRes>>>> getPackCouponList(
            @a_2 OrderInfo2Req body
    );

    /**
     * 获取订单信息
     */
    @o_2("index.php/cashier/order.HallCart/getOrderInfo")
    n_2<BaseResponse<BaseDataRes<OrderInfoRes>>> getOrderInfo(@a_2 OrderInfo2Req body);

    /**
     * 删除购物车
     */
    @o_2("index.php/cashier/order.HallCart/delete")
    n_2<BaseResponse<Object>> deleteHallCart(
            @a_2 HallCartReq body
    );

    /**
     * 提交订单
     */
    @o_2("index.php/cashier/order.HallCart/sub")
    n_2<BaseResponse<Object>> submitHallCart(
            @a_2 HallCartReq body
    );

    /**
     * 催菜
     */
    @o_2("/index.php/cashier/order.HallCart/urgedishes")
    n_2<BaseResponse<Object>> urgeDishes(
            @a_2 MoveProductReq body
    );

    /**
     * 添加设备订单
     */
    @o_2("index.php/cashier/order.Cart/addDeviceOrder")
    n_2<BaseResponse<Object>> addDeviceOrder(
            @a_2 AddDeviceOrderReq body
    );

    /**
     * 打印账单
     */
    @o_2("index.php/cashier/order.OrderDetail/PrintBill")
    n_2<BaseResponse<Object>> printBill(
            @a_2 MoveProductReq body
    );

    /**
     * 移动菜品
     */
    @o_2("index.php/cashier/order.order/moveProduct")
    n_2<BaseResponse<Object>> moveProduct(
            @a_2 MoveProductReq body
    );

    /**
     * 入座
     */
    @o_2("index.php/cashier/tableQueue.Queue/tableBeSeated")
    n_2<BaseResponse<Object>> seatTable(
            @a_2 HallCartReq body
    );

    /**
     * 获取桌位信息
     */
    @o_2("index.php/cashier/tableQueue.Queue/getTableList")
    n_2<BaseResponse<BaseListRes<QueueNumItem>>> getTableList();

    /**
     * 修改数量
     */
    @o_2("index.php/cashier/order.Order/changeNum")
    n_2<BaseResponse<Object>> changeNum(@a_2 ChangeNumReq body);


    /**
     * 获取排队桌台列表
     */
    @o_2("index.php/cashier/tableQueue.Queue/getQueueTableList")
    n_2<BaseResponse<BaseListDataRes<QueueTableRes>>> getQueueTableList();

    /**
     * 获取排队餐桌类型列表
     */
    @o_2("index.php/cashier/tableQueue.Queue/getQueueTableTypeList")
    n_2<BaseResponse<BaseListRes<QueueTableItem>>> getQueueTableTypeList();

    /**
     * 获取顾客排队·等待叫号顾客列表
     */
    @o_2("index.php/cashier/tableQueue.Queue/getQueueList")
    n_2<BaseResponse<BaseListRes<QueueListItem>>> getQueueList(@a_2 HallCartReq body);

    /**
     * 获取排队信息
     */
    @o_2("index.php/cashier/tableQueue.Queue/GetQueue")
    n_2<BaseResponse<QueueListItem>> getQueue(@a_2 ChangeNumReq body);


    /**
     * 获取排队记录列表
     */
    @o_2("index.php/cashier/tableQueue.Queue/getQueueRecordList")
    n_2<BaseResponse<BaseListDataRes<BasePageDataRes<QueueList2Item>>>> getQueueRecordList(@a_2 QueueRecordRes body);

    /**
     * 扫码支付
     */
    @o_2("index.php/cashier/order.Order/ScanPay")
    n_2<BaseResponse<BaseDataRes<ScanPayRes>>> scanPay(@a_2 ScanPayReq body);

    /**
     * 更新开放状态
     */
    @o_2("index.php/cashier/tableQueue.Queue/updateOpenStatus")
    n_2<BaseResponse<Object>> updateOpenStatus(@a_2 OpenStatusReq body);

    /**
     * 更新排队记录状态
     */
    @o_2("index.php/cashier/tableQueue.Queue/updateRecodeStatus")
    n_2<BaseResponse<Object>> updateRecordStatus(@a_2 OpenStatusReq body);

    /**
     * 获取版本信息
     */
    @o_2("index.php/device/tableDevice.tableDevice/getVensionInfo")
    n_2<BaseResponse<BaseDataRes<VersionRes>>> getVersionInfo(@a_2 VersionReq body);
}
