/*
 * A date-selection dialog, typed on RegionPresenter through BaseDialogFragment. It binds its title
 * view, and its cancel and complete views both just dismiss it.
 */
package com.cyvora.bank.my.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvora.bank.my.R;
import com.cyvora.bank.my.presenter.RegionPresenter;
import com.cyvora.bank.my.base.BaseDialogFragment;

public class SelectDateDialog extends BaseDialogFragment<RegionPresenter> {

    /**
     * Bound, but not set by this class.
     */
    @BindView(R.id.tv_dialog_title)
    TextView mTvDialogTitle;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.dialog_select_date;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_complete})
    public void onClick(View view) {
        // Both close the dialog; it holds no date to hand on.
        dismiss();
    }
}
