/*
 * Shows one step of a province, city and district picker as a vertical list with dividers.
 * onAttach takes the step and the models from the arguments, and bindViews hands both to a
 * RegionAdapter. loadData does nothing, and RegionPresenter is created but not called in this
 * class.
 */
package com.cyvora.bank.my.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyvora.bank.my.R;
import com.cyvora.bank.my.adapter.RegionAdapter;
import com.cyvora.bank.my.base.BaseFragment;
import com.cyvora.bank.my.bean.RegionModel;
import com.cyvora.bank.my.presenter.RegionPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Purpose: 省市区列表
 */

public class RegionFragment extends BaseFragment<RegionPresenter> {

    @BindView(R.id.rv_region) RecyclerView mRvRegion;
    /**
     * step and regionModels are set from the arguments in onAttach. That must happen before
     * bindViews hands both to the adapter.
     */
    private int step;
    /**
     * The empty list is replaced in onAttach by the list from the arguments, and the adapter then
     * uses that list itself.
     */
    private List<RegionModel> regionModels = new ArrayList<>();
    private RegionAdapter adapter;

    @Override public void loadData() {

    }

    @Override public void bindViews() {
        super.bindViews();
        mRvRegion.setLayoutManager(new LinearLayoutManager(context));
        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(R.drawable.content_item_divider));
        mRvRegion.addItemDecoration(decoration);
        adapter = new RegionAdapter(R.layout.rv_item_region, regionModels, step);
        mRvRegion.setAdapter(adapter);
    }

    /**
     * Needs arguments holding an int under "fragmentTag" and a serializable list of RegionModel
     * under "regionModel". With no arguments, getArguments returns null and this throws. A missing
     * int reads as 0.
     */
    @Override public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Bundle args = getArguments();
        step = args.getInt("fragmentTag");
        regionModels = (List<RegionModel>) args.getSerializable("regionModel");
    }

    @Override public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.fragment_region;
    }

    @Override public RegionPresenter createPresenter() {
        return new RegionPresenter(context);
    }
}
