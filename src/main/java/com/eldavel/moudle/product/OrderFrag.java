/*
 * Shows the order screen: a three-tab pager of order lists filtered by status, a search box and
 * the cached user's name. inflateContentView binds the layout, fetches the PatrolVm shared with
 * the host activity and then calls initView, which builds the tabs. The keyboard search action
 * posts a SearchDataEvent carrying the trimmed keyword, and the OrderList2Frag pages receive it
 * and reload their lists.
 */
package com.eldavel.moudle.product;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.eldavel.bean.even.SearchDataEvent;
import com.eldavel.databinding.FragOrderBinding;
import com.eldavel.net.vm.PatrolVm;
import com.liuwq.base.fragment.BaseFragment;
import com.queue.pad.R;

import display.DisplayUtils;

import util.CacheManager;

import router.ActivityStyler;

public class OrderFrag extends BaseFragment implements View.OnClickListener {
    private FragOrderBinding binding;
    private PatrolVm patrolVm;

    private void initView() {
        ((ConstraintLayout.LayoutParams)binding.statusBar.getLayoutParams()).height = DisplayUtils.getStatusBarHeight(getContext());
        String userName;
        // Any exception while reading the cached user, including a null anywhere along the call
        // chain, falls back to an empty name.
        try {
            userName = CacheManager.getInstance().getUser().getUser_name();
        } catch (Exception e) {
            e.printStackTrace();
            userName = "";
        }
        binding.tvUserName.setText(userName);
        initTabs();
    }

    private void initTabs() {
        // The tabs are built from the adapter once it is set, so getTabAt(0..2) returns tabs only
        // after setAdapter; with no page titles supplied, the labels are set here by hand.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        OrderPagerAdapter adapter = new OrderPagerAdapter(getChildFragmentManager());
        binding.viewPager.setAdapter(adapter);

        binding.tabLayout.getTabAt(0).setText("全部");
        binding.tabLayout.getTabAt(1).setText("未完成");
        binding.tabLayout.getTabAt(2).setText("已完成");

        // 软键盘搜索动作：隐藏键盘并发送搜索事件
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL also covers an Enter key press, so both the search key and Enter
                // trigger the search; returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                    String keyWord = binding.etSearch.getText().toString().trim();
                    hideKeyboard();
                    // The keyword may be empty, which then searches with no filter.
                    postEvent(new SearchDataEvent(keyWord));
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * FragmentPagerAdapter keeps the fragments it creates in the child FragmentManager, so getItem
     * runs only the first time each position is needed.
     */
    private class OrderPagerAdapter extends FragmentPagerAdapter {

        public OrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // 0: 全部, 1: 未完成, 2: 已完成
            switch (position) {
                case 0:
                    return OrderList2Frag.newInstance("");
                case 1:
                    return OrderList2Frag.newInstance("0");
                // default has no statements and falls through to case 2, so any position other
                // than 0 or 1 yields the completed list.
                default:
                case 2:
                    return OrderList2Frag.newInstance("1");
            }
        }

        @Override
        public int getCount() {
            return 3;
        }
    }

    @Override
    protected void loadData() {

    }

    public static OrderFrag newInstance() {
        OrderFrag frag = new OrderFrag();
        Bundle bundle = new Bundle();
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    protected View inflateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_order,container,false);
        binding.setLifecycleOwner(this);
        // The view model is scoped to the host activity, so other fragments that call getPatrolVm
        // on the same activity get the same instance.
        patrolVm = OrderSettleAct.getPatrolVm(requireActivity());
        initView();
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_search) {
            ActivityStyler.build("SearchDataAct").navigate(this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
