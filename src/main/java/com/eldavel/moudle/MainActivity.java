/*
 * Main screen that shows two tabbed pages in a ViewPager, with custom tab views whose icon and
 * text colour follow the selection. onCreate builds the binding and view model, attaches the pager
 * adapter, links the TabLayout to the pager, styles the tabs, opens the page held in page, and
 * only then registers for sticky MsgEvent posts. The tab selection callbacks rebind each tab's
 * custom view to swap its icon and colour. Two back presses within two seconds finish every
 * activity and end the process.
 */
package com.eldavel.moudle;

import imageloader.AlbumLoaderRegistry;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.ToastUtils;
import com.eldavel.bean.UserBean;
import com.eldavel.bean.even.MsgEvent;
import com.eldavel.databinding.ActMainBinding;
import com.eldavel.databinding.ItemMainTabBinding;
import com.eldavel.net.factory.PatrolVmFactory;
import com.eldavel.net.vm.PatrolVm;
import com.google.android.material.tabs.TabLayout;
import com.queue.pad.R;

import util.CacheManager;
import util.StatusBarUtils;

import java.util.List;

import router.ActivityStyler;

import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import manager.AppManager;

/**
 * @desc 首页
 */
public class MainActivity extends BaseMyActivity implements TabLayout.OnTabSelectedListener, EasyPermissions.PermissionCallbacks {

    private ActMainBinding binding;//UI Binding

    private PatrolVm viewModel;
    private UserBean user;

    /**
     * Time of the last back press that showed the exit toast; starting at 0 means the first press
     * always shows it.
     */
    private long lastBackPressTime = 0;


    /**
     * Package-private so MainActivity$$Router$$ParamInjector can set it from the "page" extra; a
     * value of 0 opens the home tab.
     */
    int page;//页面
    boolean meeting;//是否会议

    public void requestStoragePermission() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_main);
        ActivityStyler.apply(this);
        viewModel = ViewModelProviders.of(this, PatrolVmFactory.getInstance(getApplication())).get(PatrolVm.class);
        StatusBarUtils.setLightMode(this, false);
        StatusBarUtils.setStatusBarTransparent(this);
        StatusBarUtils.setupWindow(getWindow());

        user = CacheManager.getInstance().getUser();

        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(mainPagerAdapter);
        // A limit of 4 is more than the adapter's two pages, so both fragments stay alive while
        // switching between them.
        binding.viewPager.setOffscreenPageLimit(4);

        // setupWithViewPager creates one tab per adapter page, so it must run before setupTabs,
        // which loops over getTabCount().
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.tabLayout.addOnTabSelectedListener(this);
        setupTabs();

        // This runs after the listener is added, so opening a page other than 0 fires
        // onTabSelected and onTabUnselected, which restyle the tabs.
        binding.viewPager.setCurrentItem(page, true);

        // Must stay paired with unregister in onDestroy. The MsgEvent subscription is sticky, so
        // an event posted earlier is delivered right after this call, once the pager has its
        // adapter and page.
        EventBus.getDefault().register(this);

        requestStoragePermission();

    }

    /**
     * Gives each tab the item_main_tab view. Tab 0 starts with the pressed home icon and dark text
     * to match its default selection, and every other tab gets the order label and the unpressed
     * icon.
     */
    private void setupTabs() {
        int tabName;
        int tabIcon;
        TabLayout.Tab tab;
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            tab = binding.tabLayout.getTabAt(i);
            if (i == 0) {
                tabName = R.string.homepage;
                tabIcon = R.drawable.icon_home_page_press;
            } else {
                tabName = R.string.order;
                tabIcon = R.drawable.icon_mine;
            }

            tab.setCustomView(R.layout.item_main_tab);
            ItemMainTabBinding itemMainTabBinding = DataBindingUtil.bind(tab.getCustomView());
            itemMainTabBinding.tvName.setText(tabName);
            if (i == 0) {

                itemMainTabBinding.tvName.setTextColor(ContextCompat.getColor(context, R.color.black_484747));
            }
            AlbumLoaderRegistry.getInstance().load(itemMainTabBinding.imgIcon, tabIcon);
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Message code 6 switches the pager to page 1, the order tab, and any other code is ignored; a
     * sticky event stays stored, so later registrations receive it again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MsgEvent msgEvent) {
        switch (msgEvent.getMsg()) {
            case 6:
                binding.viewPager.setCurrentItem(1, true);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: with lastBackPressTime at 0, a press at 10000 ms gives 10000 > 2000, so the
            // toast shows and 10000 is stored; a later press at 11500 gives 1500, so every
            // activity is finished and the process exits.
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                ToastUtils.showShort("再按一次退出程序");
                lastBackPressTime = System.currentTimeMillis();
            } else {
                AppManager.finishAllActivities();
                finish();
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Selection gives the tab's custom view the pressed icon and dark text, and onTabUnselected
     * undoes this for the tab being left.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int tabIcon;
        if (tab.getPosition() == 0) {
            tabIcon = R.drawable.icon_home_page_press;
        } else {
            tabIcon = R.drawable.icon_mine_press;
        }
        View tabView = tab.getCustomView();
        // Returns early when the tab has no custom view, leaving its icon and colour unchanged.
        if (tabView == null) {
            return;
        }
        ItemMainTabBinding itemMainTabBinding = DataBindingUtil.bind(tabView);
        AlbumLoaderRegistry.getInstance().load(itemMainTabBinding.imgIcon, tabIcon);
        itemMainTabBinding.tvName.setTextColor(ContextCompat.getColor(context, R.color.black_484747));
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        int tabIcon;
        if (tab.getPosition() == 0) {
            tabIcon = R.drawable.icon_home_page;
        } else {
            tabIcon = R.drawable.icon_mine;
        }
        ItemMainTabBinding itemMainTabBinding = DataBindingUtil.bind(tab.getCustomView());

        AlbumLoaderRegistry.getInstance().load(itemMainTabBinding.imgIcon, tabIcon);
        // textTertiary marks an unselected tab's label, and black_484747 marks the selected one.
        itemMainTabBinding.tvName.setTextColor(ContextCompat.getColor(context, R.color.textTertiary));
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }
}
