/*
 * Declares the login and account endpoints as Retrofit POST methods. ApiServices.getUserApi builds
 * them against the same base URL as the cashier service, adding HeaderInterceptor, and
 * UserRepository receives the result.
 */
package app.api;

import io.reactivex.Observable;

import com.eldavel.bean.UserBean;
import com.eldavel.bean.req.AddAppSoftUpdateNumberReq;
import com.eldavel.bean.req.ApiLoginReq;
import com.eldavel.bean.req.AppDownloadQRCodeReq;
import com.eldavel.bean.req.MobileLoginReq;
import com.eldavel.bean.req.SendSmsReq;
import com.eldavel.bean.req.UpdateUserPwdReq;
import com.eldavel.bean.res.AppDownloadQRCodeRes;
import com.eldavel.bean.res.BaseResponse;
import com.eldavel.bean.res.GraphicCodeRes;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UserApi {

    @POST("api/login/getGraphicCode")
    Observable<BaseResponse<GraphicCodeRes>> getGraphicCode();

    @POST("api/sendSms/sendSms")
    Observable<BaseResponse<String>> sendSms(@Body SendSmsReq body);

    @POST("api/login/mobileLogin")
    Observable<BaseResponse<UserBean>> mobileLogin(@Body MobileLoginReq body);

    @POST("api/login/updateUserPwd")
    Observable<BaseResponse<UserBean>> updatePassword(@Body UpdateUserPwdReq body);

    @POST("api/appDownloadQRCode/getAppDownloadQRCode")
    Observable<BaseResponse<AppDownloadQRCodeRes>> getAppDownloadQrCode(@Body AppDownloadQRCodeReq body);

    @POST("api/softWare/addAppSoftUpdateNumber")
    Observable<BaseResponse<String>> addSoftUpdateNumber(@Body AddAppSoftUpdateNumberReq body);

    /**
     * Unlike the api/ paths above, this path sits under index.php/cashier. Because both forms are
     * relative, they still resolve against the same base URL.
     */
    @POST("index.php/cashier/passport/login")
    Observable<BaseResponse<UserBean>> login(@Body ApiLoginReq body);
}
