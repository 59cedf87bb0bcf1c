/*
 * A list dialog for picking one MapModel. initView shows the stored title, builds a vertical
 * RecyclerView with custom dividers and a PersonInfoSelectAdapter, and caps the list's height. The
 * adapter holds the live selection. onClick reads it back into selectedRegion on cancel or
 * complete, and both buttons dismiss the dialog.
 */
package com.cyvora.bank.my.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvora.bank.my.R;
import com.cyvora.bank.my.adapter.PersonInfoSelectAdapter;
import com.cyvora.bank.my.presenter.RegionPresenter;
import com.cyvora.bank.my.base.BaseDialogFragment;
import com.cyvora.bank.my.bean.MapModel;
import com.cyvora.bank.my.util.DensityUtil;

import java.util.List;

/**
 * Single-choice list dialog; the chosen MapModel reaches regionListener only on complete.
 */
public class SelectPersonInfoDialog extends BaseDialogFragment<RegionPresenter> {

    @BindView(R.id.rv_region)
    RecyclerView mRvRegion;
    @BindView(R.id.tv_dialog_title)
    TextView mTvDialogTitle;

    private PersonInfoSelectAdapter regionAdapter;
    private List<MapModel> regions;
    /**
     * Persists between clicks on this instance, so complete falls back to the last selection read
     * by either button.
     */
    private MapModel selectedRegion;
    private OnRegionSelectedListener regionListener;
    private String title;

    /**
     * Used when the system re-creates the dialog, which then has no list, title or listener.
     */
    public SelectPersonInfoDialog() {
        this(null, null, null);
    }

    /**
     * The list, title and listener live only in these fields. The adapter receives regionListener
     * and this dialog.
     */
    public SelectPersonInfoDialog(List<MapModel> regions, String title, OnRegionSelectedListener regionListener) {
        this.regions = regions;
        this.title = title;
        this.regionListener = regionListener;
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.dialog_select_personinfo;
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        mTvDialogTitle.setText(title);

        // context and activity are inherited from BaseDialogFragment.
        mRvRegion.setLayoutManager(new LinearLayoutManager(context));
        DividerItemDecoration divider = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.item_divider_region_select));
        mRvRegion.addItemDecoration(divider);
        // The selection is read back from the adapter through getSelected().
        regionAdapter = new PersonInfoSelectAdapter(R.layout.item_select_region, regions, regionListener,this);
        mRvRegion.setAdapter(regionAdapter);

        // The cast requires the RecyclerView's parent in dialog_select_personinfo to be a
        // LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRvRegion.getLayoutParams();
        // measure(0, 0) passes UNSPECIFIED specs of size 0, so the measured height is what the
        // content wants without a limit.
        mRvRegion.measure(0, 0);
        // Caps the list at the pixel value DensityUtil.dpToPx gives for 270: e.g. content
        // measuring 1000 px against an 810 px cap becomes 810 px tall, while 500 px of content
        // keeps the layout's own height.
        if (mRvRegion.getMeasuredHeight() > DensityUtil.dpToPx(270.0F)) {
            layoutParams.height = DensityUtil.dpToPx(270.0F);
        }
        mRvRegion.setLayoutParams(layoutParams);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Cancel records the selection but never calls regionListener.
                selectedRegion = regionAdapter.getSelected();
                dismiss();
                break;
            case R.id.tv_complete:
                // Keeps an earlier selection when the adapter now has none. regionListener is only
                // called with a non-null region.
                if (regionAdapter.getSelected() != null) {
                    selectedRegion = regionAdapter.getSelected();
                }
                if (!(regionListener == null) && selectedRegion != null) {
                    regionListener.onRegionSelected(selectedRegion);
                }
                dismiss();
                break;
        }
    }


    /**
     * Receives the chosen region from the complete button, which never passes null.
     */
    public interface OnRegionSelectedListener {
        void onRegionSelected(MapModel region);
    }

    @Override
    public boolean isCancelableOnTouch() {
        // Returns true for the base class's isCancelableOnTouch check; closing the dialog that way
        // bypasses onClick, so regionListener is not called.
        return true;
    }
}
