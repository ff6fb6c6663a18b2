/*
 * Robolectric tests for the dish menu screen opened for table code 104 after a login. setUp builds
 * a visible activity and waits for 4 categories and some dish rows. rows() flattens the sectioned
 * dish adapter into strings, so tests can assert by position and find dishes by name. openDish
 * scrolls to a dish and clicks it to get its HallCartWindow, and tap clicks items in the popup's
 * RecyclerViews. Results are checked against toasts and the server's cart for table 104.
 */
package com.eldavel.moudle.product;

import static com.eldavel.support.AppTestSupport.idleUntil;
import static com.eldavel.support.AppTestSupport.latestToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldavel.bean.item.CategoryItem;
import com.eldavel.bean.item.HallCartItem;
import com.eldavel.net.vm.LoginVm;
import com.eldavel.support.AppTestSupport;
import com.eldavel.widget.popupwindow.HallCartWindow;
import com.queue.pad.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import router.ActivityStyler;
import server.CashierServer;
import server.ServerState;

/** Route "ProductListAct" for table 04 (no order yet) after a login: the menu and the dish popup. */
@RunWith(RobolectricTestRunner.class)
public class ProductMenuTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private CashierServer server;
    private ProductListAct act;
    private ListView categories;
    private PinnedHeaderListView dishes;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        login();
        act = Robolectric.buildActivity(ProductListAct.class, ActivityStyler.build("ProductListAct")
                .with("code", "104").with("name", "04(0/4)").getIntent(app)).setup().visible().get();
        categories = act.findViewById(R.id.lv_category);
        dishes = act.findViewById(R.id.lv_product);
        idleUntil(() -> categories.getCount() == 4 && dishes.getChildCount() > 0);
    }

    /**
     * Waits until loginResult holds a status other than 0, so the login has finished before the
     * activity is built.
     */
    static void login() {
        LoginVm vm = new LoginVm(RuntimeEnvironment.getApplication());
        vm.login("admin", "123456");
        idleUntil(() -> vm.loginResult.getValue() != null && vm.loginResult.getValue().status != 0);
    }

    static void frames() {
        // Moves the main looper clock on by 100 ms so posted and delayed work such as scrolling
        // and popup showing can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The dish names in list order, headers as "[category]". */
    private List<String> rows() {
        SectionedBaseAdapter adapter = (SectionedBaseAdapter) dishes.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // A header position is mapped through its section index to the category list; any
            // other position is a dish item.
            rows.add(adapter.isSectionHeaderPosition(i)
                    ? "[" + ((CategoryItem) categories.getItemAtPosition(adapter.getSectionForPosition(i))).getName() + "]"
                    : ((HallCartItem) adapter.getItem(i)).getProduct_name());
        }
        return rows;
    }

    /** Taps the dish row and returns the dish popup it opens. */
    private PopupWindow openDish(String name) {
        // The name must match a dish row, since its index drives both the scroll and the click.
        int position = rows().indexOf(name);
        dishes.setSelection(position);
        frames();
        // getChildAt counts only the visible children, so the adapter position is offset by the
        // first visible position; the setSelection above made the row visible.
        View row = dishes.getChildAt(position - dishes.getFirstVisiblePosition());
        dishes.performItemClick(row, position, dishes.getItemIdAtPosition(position));
        frames();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup instanceof HallCartWindow && popup.isShowing());
        return popup;
    }

    private static void tap(View root, int listId, int position) {
        RecyclerView list = root.findViewById(listId);
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the
        // list scrolls there first.
        list.scrollToPosition(position);
        frames();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        frames();
    }

    @Test
    public void menuShowsServerDishesJumpsToCategoryAndSearches() {
        assertEquals("招牌热菜", ((CategoryItem) categories.getItemAtPosition(0)).getName());
        assertEquals("主食饮品", ((CategoryItem) categories.getItemAtPosition(3)).getName());
        assertEquals("[招牌热菜]", rows().get(0));
        assertEquals("宫保鸡丁", rows().get(1));
        assertEquals("[爽口凉菜]", rows().get(6));
        // 13 dishes plus 4 category headers = 17 rows.
        assertEquals(13 + 4, rows().size());

        // Tapping 火锅锅底 scrolls its header to the top and highlights it alone.
        shadowOf(categories).performItemClick(2);
        frames();
        assertEquals(rows().indexOf("[火锅锅底]"), dishes.getFirstVisiblePosition());
        // isIsflag is what marks the highlighted category; only the tapped one has it set.
        assertTrue(((CategoryItem) categories.getItemAtPosition(2)).isIsflag());
        assertTrue(!((CategoryItem) categories.getItemAtPosition(0)).isIsflag());

        // Scrolling the dishes moves the highlight shown in the category column with them.
        dishes.setSelection(rows().indexOf("[爽口凉菜]"));
        frames();
        assertEquals(Color.WHITE, ((TextView) categories.getChildAt(1).findViewById(R.id.tv_name)).getCurrentTextColor());

        EditText search = act.findViewById(R.id.et_search);
        search.setText("鱼");
        // Typing alone filters the menu: 1 header + 2 matching dishes = 3 rows, and the category
        // column narrows to 1.
        idleUntil(() -> rows().size() == 3);
        assertEquals("[招牌热菜]", rows().get(0));
        assertEquals("鱼香肉丝", rows().get(1));
        assertEquals("水煮鱼", rows().get(2));
        assertEquals(1, categories.getCount());

        // Text made only of spaces counts as empty.
        search.setText(" ");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容!", latestToast());
    }

    @Test
    public void addDishWithSpecAttributeAndCountOfTwo() {
        View popup = openDish("宫保鸡丁").getContentView();
        tap(popup, R.id.rv_sku, 1);                                  // 大份 ¥38.00
        RecyclerView attrs = popup.findViewById(R.id.rv_refreshable);
        tap(attrs.findViewHolderForAdapterPosition(0).itemView, R.id.rv_attr, 1); // 辣度: 微辣
        // The count starts at 1 for this dish, so one add gives the 2 the cart expects.
        popup.findViewById(R.id.iv_add).performClick();
        assertEquals("已选:大份,微辣", ((TextView) popup.findViewById(R.id.tv_choice)).getText().toString());
        popup.findViewById(R.id.tv_confirm).performClick();

        TextView badge = act.findViewById(R.id.tv_cart_num);
        idleUntil(() -> "2".equals(badge.getText().toString()) && badge.getVisibility() == View.VISIBLE);
        List<ServerState.CartLine> cart = server.state().cart("104");
        assertEquals(1, cart.size());
        assertEquals("12", cart.get(0).product_sku_id);
        assertEquals(2, cart.get(0).num);
        assertEquals("38.00", cart.get(0).pay_price);
        assertEquals("1", cart.get(0).attr);

        // A sold-out spec cannot be picked.
        View other = openDish("清炒时蔬").getContentView();
        tap(other, R.id.rv_sku, 1);
        assertEquals("已售罄", latestToast());
    }

    @Test
    public void dishPopupRulesMinimumCountAndTwoPots() {
        // 手工水饺 is sold from 2: the count starts at 0, and the start button jumps to 2.
        View dumplings = openDish("手工水饺").getContentView();
        TextView count = dumplings.findViewById(R.id.et_content);
        // Unlike most dishes, this one opens at 0, so confirming at once gives the "less than 1"
        // toast before the minimum of 2 is checked.
        assertEquals("0", count.getText().toString());
        dumplings.findViewById(R.id.tv_confirm).performClick();
        assertEquals("数量不能小于1", latestToast());
        count.setText("1");
        dumplings.findViewById(R.id.tv_confirm).performClick();
        assertEquals("数量不能小于2", latestToast());
        dumplings.findViewById(R.id.tv_start_num).performClick();
        assertEquals("2", count.getText().toString());
        dumplings.findViewById(R.id.tv_cancel).performClick();

        // 鸳鸯锅底 takes one pot from each of its two groups, and a pot out of stock is refused.
        View pot = openDish("鸳鸯锅底").getContentView();
        RecyclerView groups = pot.findViewById(R.id.rv_double);
        tap(groups.findViewHolderForAdapterPosition(0).itemView, R.id.rv_attr, 0); // 左锅 番茄锅
        pot.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请再选择1个锅底", latestToast());
        tap(groups.findViewHolderForAdapterPosition(1).itemView, R.id.rv_attr, 3); // 右锅 清汤锅, none left
        pot.findViewById(R.id.tv_confirm).performClick();
        assertEquals("清汤锅库存不足", latestToast());
        // Neither refused confirm added anything to the cart.
        assertTrue(server.state().cart("104").isEmpty());

        tap(groups.findViewHolderForAdapterPosition(1).itemView, R.id.rv_attr, 1); // 右锅 麻辣锅
        pot.findViewById(R.id.tv_confirm).performClick();
        idleUntil(() -> server.state().cart("104").size() == 1);
        assertEquals("50.00", server.state().cart("104").get(0).pay_price); // 10 + 18 + 22
    }
}
