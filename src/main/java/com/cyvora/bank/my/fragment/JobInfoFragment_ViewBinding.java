/*
 * Connects the fragment's fields and click handling to the inflated layout, then releases them.
 * The constructor looks up each view by id and stores it in the matching field of the target. For
 * the five clickable ids it also installs a debouncing listener that forwards to target.onClick.
 * unbind clears the target's view fields and detaches those listeners, and it can run only once,
 * because a second call throws IllegalStateException.
 */
package com.cyvora.bank.my.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.cyvora.bank.my.R;
import com.cyvora.bank.my.widget.EditLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class JobInfoFragment_ViewBinding implements Unbinder {

    /**
     * Set to null in unbind, and a null value here means the bindings were already released.
     */
    private JobInfoFragment target;
    /**
     * These views are kept only so unbind can detach their listeners; the region and camera rows
     * have no field on the fragment.
     */
    private View professionView;
    private View salaryView;
    private View submitView;
    private View regionView;
    private View cameraView;

    @UiThread
    public JobInfoFragment_ViewBinding(final JobInfoFragment target, View source) {
        this.target = target;

        // findRequiredView throws when the id is missing from the layout and puts the description
        // string in its message.
        View professionviewSource = Utils.findRequiredView(source, R.id.stv_profession, "field 'mStvProfession' and method 'onClick'");
        target.mStvProfession = Utils.castView(professionviewSource, R.id.stv_profession, "field 'mStvProfession'", SuperTextView.class);
        professionView = professionviewSource;
        // A debouncing listener ignores a second click that arrives before the first one has been
        // handled and reset, so a fast double tap reaches onClick once.
        professionviewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        View salaryviewSource = Utils.findRequiredView(source, R.id.stv_salary, "field 'mStvSalary' and method 'onClick'");
        target.mStvSalary = Utils.castView(salaryviewSource, R.id.stv_salary, "field 'mStvSalary'", SuperTextView.class);
        salaryView = salaryviewSource;
        salaryviewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views without a click handler are looked up and cast in a single step.
        target.mElCompanyName = Utils.findRequiredViewAsType(source, R.id.el_company_name, "field 'mElCompanyName'", EditLayout.class);
        target.mElCompanyPhone = Utils.findRequiredViewAsType(source, R.id.el_company_phone, "field 'mElCompanyPhone'", EditLayout.class);
        target.mElCompanyAddress = Utils.findRequiredViewAsType(source, R.id.el_address, "field 'mElCompanyAddress'", EditLayout.class);
        target.mTvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'mTvRegion'", TextView.class);
        target.mIvJob = Utils.findRequiredViewAsType(source, R.id.iv_job, "field 'mIvJob'", ImageView.class);
        target.mIvCamera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'mIvCamera'", ImageView.class);
        View submitviewSource = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onClick'");
        target.mTvSubmit = Utils.castView(submitviewSource, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        submitView = submitviewSource;
        submitviewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'mFlowLayout'", TagFlowLayout.class);
        target.mLlParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'mLlParent'", LinearLayout.class);
        target.mIvRegionNext = Utils.findRequiredViewAsType(source, R.id.iv_region_next, "field 'mIvRegionNext'", ImageView.class);
        // The region and camera rows get a listener only, and their views are not stored on the
        // fragment.
        View regionviewSource = Utils.findRequiredView(source, R.id.ll_region, "method 'onClick'");
        regionView = regionviewSource;
        regionviewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        View cameraviewSource = Utils.findRequiredView(source, R.id.rl_camera, "method 'onClick'");
        cameraView = cameraviewSource;
        cameraviewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // target is cleared first, so a repeated call fails the null check and throws.
        JobInfoFragment oldTarget = target;
        if (oldTarget == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        oldTarget.mStvProfession = null;
        oldTarget.mStvSalary = null;
        oldTarget.mElCompanyName = null;
        oldTarget.mElCompanyPhone = null;
        oldTarget.mElCompanyAddress = null;
        oldTarget.mTvRegion = null;
        oldTarget.mIvJob = null;
        oldTarget.mIvCamera = null;
        oldTarget.mTvSubmit = null;
        oldTarget.mFlowLayout = null;
        oldTarget.mLlParent = null;
        oldTarget.mIvRegionNext = null;

        // Detaching the listeners stops later clicks from reaching the released fragment.
        professionView.setOnClickListener(null);
        professionView = null;
        salaryView.setOnClickListener(null);
        salaryView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        regionView.setOnClickListener(null);
        regionView = null;
        cameraView.setOnClickListener(null);
        cameraView = null;
    }
}
