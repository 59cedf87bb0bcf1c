/*
 * Binds a fixed list of page fragments to a ViewPager and takes each tab title from the category
 * list of a MainBean. The position passed in is used as an index into both lists.
 */
package com.cyvora.bank.my.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cyvora.bank.my.bean.MainBean;

import java.util.List;

public class CategoryPagerAdapter extends FragmentPagerAdapter {

    /**
     * Read only by getPageTitle, at the same position as the fragment list, so it needs at least
     * as many entries as fragments has.
     */
    private List<MainBean.CateListBean> categories;
    private List<Fragment> fragments;

    public CategoryPagerAdapter(FragmentManager fm, List<Fragment> fragments, MainBean mainBean) {
        super(fm);
        this.categories = mainBean.getCate_list();
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // The page count comes from the fragments alone, so a shorter category list makes
        // getPageTitle fail on the last pages.
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categories.get(position).getName();
    }
}
