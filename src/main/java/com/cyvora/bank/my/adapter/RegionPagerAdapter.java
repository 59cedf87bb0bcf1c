/*
 * Turns a list of RegionPageModel pages into ViewPager tabs, one new RegionFragment per page. Each
 * fragment gets that page's region list and a 1-based tag in its arguments, and the tab titles
 * come from the same pages. Because getItemPosition always returns POSITION_NONE, each
 * notifyDataSetChanged rebuilds every fragment, so changes to the shared pages list appear.
 */
package com.cyvora.bank.my.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.cyvora.bank.my.bean.RegionPageModel;
import com.cyvora.bank.my.fragment.RegionFragment;

import java.io.Serializable;
import java.util.List;

public class RegionPagerAdapter extends FragmentStatePagerAdapter {

    private List<RegionPageModel> pages;

    public RegionPagerAdapter(@NonNull FragmentManager fm,List<RegionPageModel> pages) {
        super(fm);
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment f = new RegionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("fragmentTag", position + 1);
        // The cast to Serializable throws if the list returned by getRegionModels is not
        // serializable.
        bundle.putSerializable("regionModel", (Serializable) pages.get(position).getRegionModels());
        f.setArguments(bundle);
        return f;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).getTitle();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return PagerAdapter.POSITION_NONE;
    }
}
