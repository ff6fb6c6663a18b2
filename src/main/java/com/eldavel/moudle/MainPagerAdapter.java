/*
 * Pager adapter for the main screen with exactly two pages: position 0 builds a new HomeFrag, and
 * any other position, which here means 1, builds an OrderFrag.
 */
package com.eldavel.moudle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.eldavel.moudle.product.OrderFrag;

//主要业务分类碎片
public class MainPagerAdapter extends FragmentPagerAdapter {
    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment res;
        switch (position) {
            case 0:
                res = HomeFrag.newInstance();
                break;
            default:
                res = OrderFrag.newInstance();
        }
        return res;
    }

    @Override
    public int getCount() {
        // This count of 2 decides how many tabs setupWithViewPager creates in MainActivity.
        return 2;
    }


}
