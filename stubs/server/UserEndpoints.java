// Replaces the cashier server (not available): part of the server replacement. Login, captcha, SMS code and password endpoints (UserApi).
package server;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;

/** UserApi: password login, graphic code, SMS code (kept and logged: no SMS gateway), SMS login, password reset. */
final class UserEndpoints {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String CAPTCHA_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    private UserEndpoints() {
    }

    static void register(Map<String, CashierServer.Endpoint> routes) {
        routes.put("index.php/cashier/passport/login", UserEndpoints::login);
        routes.put("api/login/getGraphicCode", UserEndpoints::graphicCode);
        routes.put("api/sendSms/sendSms", UserEndpoints::sendSms);
        routes.put("api/login/mobileLogin", UserEndpoints::mobileLogin);
        routes.put("api/login/updateUserPwd", UserEndpoints::updatePwd);
    }

    static Object login(Req r, ServerState s) {
        String account = r.need("user_name", "请输入账号");
        String password = r.need("password", "请输入密码");
        ServerState.User u = s.userByName(account);
        if (u == null || !u.password.equals(password)) {
            throw Req.fail("账号或密码错误");
        }
        return loggedIn(r, s, u);
    }

    static Object graphicCode(Req r, ServerState s) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            code.append(CAPTCHA_CHARS.charAt(RANDOM.nextInt(CAPTCHA_CHARS.length())));
        }
        String key = UUID.randomUUID().toString().replace("-", "");
        s.graphic_codes.put(key, code.toString());
        s.last_graphic_key = key;
        return Req.obj("key", key, "code", code.toString());
    }

    static Object sendSms(Req r, ServerState s) {
        String phone = checkPhone(r.str("phone"));
        String key = r.str("graphicKey");
        String expected = s.graphic_codes.get(key);
        if (r.str("graphicCode").isEmpty()) {
            throw Req.fail("请输入图形验证码");
        }
        if (expected == null || !expected.equalsIgnoreCase(r.str("graphicCode"))) {
            throw Req.fail("图形验证码错误");
        }
        if (s.userByPhone(phone) == null) {
            throw Req.fail("该手机号未注册");
        }
        s.graphic_codes.remove(key);
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        s.sms_codes.put(phone, code);
        CashierServer.log("SMS (" + r.str("smsType") + ") to " + phone + ": " + code);
        r.msg = "发送成功";
        return "验证码已发送至" + phone.substring(0, 3) + "****" + phone.substring(7);
    }

    static Object mobileLogin(Req r, ServerState s) {
        String phone = checkPhone(r.str("phone"));
        checkSmsCode(s, phone, r.need("smsCode", "请输入验证码"));
        ServerState.User u = s.userByPhone(phone);
        if (u == null) {
            throw Req.fail("该手机号未注册");
        }
        return loggedIn(r, s, u);
    }

    static Object updatePwd(Req r, ServerState s) {
        String phone = checkPhone(r.str("mobile"));
        String code = r.need("verifyCode", "请输入验证码");
        String pwd = r.need("newPwd", "请输入新密码");
        if (!pwd.equals(r.str("confirmPwd"))) {
            throw Req.fail("两次输入的密码不一致");
        }
        if (pwd.length() < 6) {
            throw Req.fail("密码长度不能少于6位");
        }
        checkSmsCode(s, phone, code);
        ServerState.User u = s.userByPhone(phone);
        if (u == null) {
            throw Req.fail("该手机号未注册");
        }
        u.password = pwd;
        Object user = loggedIn(r, s, u);
        r.msg = "密码修改成功";
        return user;
    }

    private static String checkPhone(String phone) {
        if (phone.isEmpty()) {
            throw Req.fail("请输入手机号");
        }
        if (!phone.matches("1\\d{10}")) {
            throw Req.fail("请输入正确的手机号");
        }
        return phone;
    }

    private static void checkSmsCode(ServerState s, String phone, String code) {
        if (!code.equals(s.sms_codes.get(phone))) {
            throw Req.fail("验证码错误");
        }
        s.sms_codes.remove(phone);
    }

    private static Object loggedIn(Req r, ServerState s, ServerState.User u) {
        s.current_user = u;
        r.msg = "登录成功";
        return Req.obj("user_id", u.user_id, "user_name", u.user_name, "name", u.name, "userCode", u.userCode,
                "nickName", u.nickName, "userPhone", u.userPhone, "fileDownloadUrl", u.fileDownloadUrl);
    }
}
