/*
 * A three-level region picker (province, city, district) shown as tabs over a ViewPager, anchored
 * to the bottom of the screen. initView either shows a supplied top-level list or asks
 * RegionPresenter for it. Each RegionSelection event carries a region and a level. Levels 2 and 3
 * record the tapped province or city and load its children. A level above 3 records the district,
 * hands all three to the listener, and closes the dialog. showRegions uses currentLevel to decide
 * how many earlier pages to keep before appending the new one.
 */
package com.cyvora.bank.my.custom;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.cyvora.bank.my.R;
import com.cyvora.bank.my.adapter.RegionPagerAdapter;
import com.cyvora.bank.my.base.BaseDialogFragment;
import com.cyvora.bank.my.bean.RegionModel;
import com.cyvora.bank.my.bean.RegionPageModel;
import com.cyvora.bank.my.event.RegionSelection;
import com.cyvora.bank.my.presenter.RegionPresenter;
import com.cyvora.bank.my.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择区域
 */
public class SelectRegionDialog extends BaseDialogFragment {
    @BindView(R.id.m_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.m_vp_region)
    ViewPager mVpRegion;

    private RegionSelectListener listener;
    private RegionPresenter presenter;
    private List<RegionModel> regions;
    /**
     * This is the list passed to RegionPagerAdapter. Every change to it here is followed by
     * notifyDataSetChanged.
     */
    private List<RegionPageModel> pages = new ArrayList<>();
    private RegionPagerAdapter pagerAdapter;
    /**
     * The fixed level numbers that currentLevel is compared against. currentLevel starts at the
     * province level, so the first showRegions call builds a single page.
     */
    private int provinceLevel = 1;
    private int cityLevel = 2;
    private int districtLevel = 3;
    private int currentLevel = 1;
    private RegionModel selectedProvince;
    private RegionModel selectedCity;
    private RegionModel selectedDistrict;

    /**
     * Used when the system re-creates the dialog: with no list, initView fetches the top level.
     */
    public SelectRegionDialog() {
        this(null);
    }

    public SelectRegionDialog(List<RegionModel> regions) {
        this.regions = regions;
    }

    @Override
    public boolean isCancelableOnTouch() {

        return true;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // Registration here is paired with unregistration in onDestroyView. EventBus throws if the
        // same object registers twice without unregistering.
        EventBus.getDefault().register(this);
        pagerAdapter = new RegionPagerAdapter(getChildFragmentManager(), pages);
        mVpRegion.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mVpRegion);
        // With a limit of 4, all three level pages stay alive while the user moves between tabs.
        mVpRegion.setOffscreenPageLimit(4);
        presenter = new RegionPresenter(context);
        if (regions != null) {
            showRegions(regions);
        } else {
            // Without a supplied list, the top level is requested and the dialog itself is passed
            // to the presenter.
            presenter.loadRegions("0", "1", this);
        }
    }

    /**
     * 显示区域
     */
    public void showRegions(List<RegionModel> regions) {
        // At the province level, all pages are discarded and a single new page is built from the
        // given list.
        if (currentLevel == provinceLevel) {
            pages.clear();
            pages.add(new RegionPageModel(getString(R.string.region_1), regions));
            pagerAdapter.notifyDataSetChanged();
        } else if (currentLevel == cityLevel) {
            pages.get(0).setTitle("Province");
            if (pages.size() > 1){
                // Every page after the first is removed. After each remove, i steps back so the
                // next element, which has shifted into the same index, is checked too. For
                // example, three pages become one, and adding the new city page makes two.
                for(int i=0; i<pages.size();i++){
                    if (i > 0){
                        pages.remove(i);
                        i--;
                    }
                }
            }
            pages.add(new RegionPageModel(getString(R.string.region_1), regions));
            pagerAdapter.notifyDataSetChanged();
            // The new city page is at index 1, so the pager jumps to it.
            mVpRegion.setCurrentItem(1);
        } else if (currentLevel == districtLevel) {
            pages.get(0).setTitle("Province");
            pages.get(1).setTitle("City");
            if (pages.size() > 2){
                // The same trimming keeps only the first two pages. For example, three pages
                // become two, and adding the new district page makes three again, with the pager
                // moved to index 2.
                for(int i=0; i<pages.size();i++){
                    if (i > 1){
                        pages.remove(i);
                        i--;
                    }
                }
            }
            pages.add(new RegionPageModel(getString(R.string.region_1), regions));
            pagerAdapter.notifyDataSetChanged();
            mVpRegion.setCurrentItem(2);
        }
    }

    /**
     * 标签点击事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegionSelection(RegionSelection selection) {
        // Events without a region are ignored.
        if (selection.getRegion() != null) {
            RegionModel model = selection.getRegion();
            // The event's level names the level to show next. Level 2 means a province was tapped,
            // level 3 means a city was tapped, and anything above 3 means a district was tapped.
            currentLevel = selection.getLevel();
            if (currentLevel <= districtLevel) {
                if (currentLevel == cityLevel) {
                    selectedProvince = model;
                } else if (currentLevel == districtLevel) {
                    selectedCity = model;
                }
                // The presenter loads the children of the tapped region. showRegions then reads
                // the currentLevel set above to place the new page.
                presenter.loadRegions(model.getId(), "0", this);
            } else {
                // A district completes the selection. The listener receives whatever province and
                // city were recorded earlier, and the dialog closes even when no listener is set.
                selectedDistrict = model;
                if (listener != null) {
                    listener.onRegionSelected(selectedProvince, selectedCity, selectedDistrict);
                }
                dismiss();
            }
        }
    }

    /**
     * 三级区域是否都已选择
     */
    public boolean isSelectionComplete() {
        // True only after all three levels have been picked in this dialog's lifetime.
        return selectedProvince != null && selectedCity != null && selectedDistrict != null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops events from reaching a dialog whose views are gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        // 60% of the screen height across the full width, with integer math. For example, 2000
        // times 6 is 12000, divided by 10 gives 1200.
        params.height = ScreenUtil.getScreenHeight(getActivity()) * 6 / 10;
        params.width = ScreenUtil.getScreenWidth(getActivity());
        getDialog().getWindow().setAttributes(params);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.view_pager_layout;
    }

    public void setListener(RegionSelectListener listener) {
        this.listener = listener;
    }

    public interface RegionSelectListener {
        void onRegionSelected(RegionModel province, RegionModel city, RegionModel district);
    }
}
