/*
 * Fills a caller-supplied map from string route keys to classes, so a lookup by key yields the
 * class registered for it. Entries go in as written, and no key repeats, so none overwrites
 * another. If the map already holds one of these keys, put replaces the old class.
 */
package app.route;

import java.util.Map;

public class ActivityRegistry {
    /**
     * Fills the map passed in rather than returning one; it must be non-null and writable, or put
     * throws.
     */
    public void registerActivities(Map<String, Class<?>> map) {
        map.put("AboutAct", com.eldavel.moudle.mine.about.AboutAct.class);
        map.put("DialogNetActivity", com.eldavel.widget.DialogNetActivity.class);
        map.put("ScanPlateAct", com.eldavel.moudle.product.ScanPlateAct.class);
        // Most keys repeat the target's simple class name, but this one and "main" are short
        // aliases, so lookups must use these exact strings.
        map.put("login", com.eldavel.moudle.login.LoginActivity.class);
        map.put("HallCartListAct", com.eldavel.moudle.product.HallCartListAct.class);
        map.put("SwitchTableAct", com.eldavel.moudle.product.SwitchTableAct.class);
        map.put("DialogGpsActivity", com.eldavel.widget.DialogGpsActivity.class);
        map.put("TextLoginFrag", com.eldavel.moudle.login.TextLoginFrag.class);
        map.put("OrderSettleAct", com.eldavel.moudle.product.OrderSettleAct.class);
        map.put("DialogActivity", com.eldavel.widget.DialogActivity.class);
        map.put("HistoryDataAct", com.eldavel.moudle.HistoryDataAct.class);
        map.put("main", com.eldavel.moudle.HomeAct.class);
        map.put("MineAct", com.eldavel.moudle.mine.MineAct.class);
        map.put("OrderDetailAct", com.eldavel.moudle.product.OrderDetailAct.class);
        map.put("ResetPwdAct", com.eldavel.moudle.login.ResetPwdAct.class);
        map.put("ProductListAct", com.eldavel.moudle.product.ProductListAct.class);
        map.put("CouponListTgAct", com.eldavel.moudle.product.CouponListTgAct.class);
        map.put("ChangePwdAct", com.eldavel.moudle.mine.changepwd.ChangePwdAct.class);
        map.put("TextLoginAct", com.eldavel.moudle.login.TextLoginAct.class);
        map.put("CouponListAct", com.eldavel.moudle.product.CouponListAct.class);
        map.put("OrderDetailListAct", com.eldavel.moudle.product.OrderDetailListAct.class);
        map.put("OrderDetailHomeAct", com.eldavel.moudle.product.OrderDetailHomeAct.class);
    }
}
