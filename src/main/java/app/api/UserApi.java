package app.api;

import a3.n_2;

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

import d5.a_2;
import d5.o_2;

public interface UserApi {

    @o_2("api/login/getGraphicCode")
    n_2<BaseResponse<GraphicCodeRes>> getGraphicCode();

    @o_2("api/sendSms/sendSms")
    n_2<BaseResponse<String>> sendSms(@a_2 SendSmsReq body);

    @o_2("api/login/mobileLogin")
    n_2<BaseResponse<UserBean>> mobileLogin(@a_2 MobileLoginReq body);

    @o_2("api/login/updateUserPwd")
    n_2<BaseResponse<UserBean>> updatePassword(@a_2 UpdateUserPwdReq body);

    @o_2("api/appDownloadQRCode/getAppDownloadQRCode")
    n_2<BaseResponse<AppDownloadQRCodeRes>> getAppDownloadQrCode(@a_2 AppDownloadQRCodeReq body);

    @o_2("api/softWare/addAppSoftUpdateNumber")
    n_2<BaseResponse<String>> addSoftUpdateNumber(@a_2 AddAppSoftUpdateNumberReq body);

    @o_2("index.php/cashier/passport/login")
    n_2<BaseResponse<UserBean>> login(@a_2 ApiLoginReq body);
}
