/*
 * Connects PersonalInfoFragment to its layout and later disconnects it. The constructor looks up
 * each view by id in source, casts it and assigns it to the fragment's field. Nine of these views
 * also get a click listener that forwards to target.onClick, and those views are kept in fields.
 * unbind clears the fragment's fields and those listeners, and it can run only once per binder.
 */
package com.cyvora.bank.my.fragment;

import android.view.View;
import android.widget.EditText;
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

public class PersonalInfoFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind, and a null target marks the binding as cleared.
     */
    private PersonalInfoFragment target;

    /**
     * Views that carry a click listener, kept so that unbind can remove the listener from each.
     */
    private View llRegionView;
    private View elFamilyNameView;
    private View elEmailView;
    private View stvLastEductionView;
    private View stvGenderView;
    private View stvMaritalView;
    private View stvResidenceDurationView;
    private View stvChildrenNumView;
    private View tvSubmitView;

    /**
     * findRequiredView throws if an id is missing from source, and the quoted text names the field
     * or method in that error. Each listener is a DebouncingOnClickListener, which drops quick
     * repeated clicks, so a fast double tap on a row reaches onClick once.
     */
    @UiThread
    public PersonalInfoFragment_ViewBinding(final PersonalInfoFragment target, View source) {
        this.target = target;

        View view;
        // The region row is both a field and a click source, so the plain view is also kept in
        // llRegionView for unbind.
        view = Utils.findRequiredView(source, R.id.ll_region, "field 'mLlRegion' and method 'onClick'");
        target.mLlRegion = Utils.castView(view, R.id.ll_region, "field 'mLlRegion'", LinearLayout.class);
        llRegionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Views with no click method are only looked up and cast, in one step.
        target.mTvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'mTvRegion'", TextView.class);
        target.mElAddress = Utils.findRequiredViewAsType(source, R.id.el_address, "field 'mElAddress'", EditLayout.class);
        target.mEtPurpose = Utils.findRequiredViewAsType(source, R.id.et_purpose, "field 'mEtPurpose'", EditText.class);
        // Family name and email are wired to onClick too, though onClick has no case for them.
        view = Utils.findRequiredView(source, R.id.el_family_name, "field 'mElFamilyName' and method 'onClick'");
        target.mElFamilyName = Utils.castView(view, R.id.el_family_name, "field 'mElFamilyName'", EditLayout.class);
        elFamilyNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.el_email, "field 'mElEmail' and method 'onClick'");
        target.mElEmail = Utils.castView(view, R.id.el_email, "field 'mElEmail'", EditLayout.class);
        elEmailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.stv_last_eduction, "field 'mStvLastEduction' and method 'onClick'");
        target.mStvLastEduction = Utils.castView(view, R.id.stv_last_eduction, "field 'mStvLastEduction'", SuperTextView.class);
        stvLastEductionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.stv_gender, "field 'mStvGender' and method 'onClick'");
        target.mStvGender = Utils.castView(view, R.id.stv_gender, "field 'mStvGender'", SuperTextView.class);
        stvGenderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.stv_marital, "field 'mStvMarital' and method 'onClick'");
        target.mStvMarital = Utils.castView(view, R.id.stv_marital, "field 'mStvMarital'", SuperTextView.class);
        stvMaritalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.stv_residence_duration, "field 'mStvResidenceDuration' and method 'onClick'");
        target.mStvResidenceDuration = Utils.castView(view, R.id.stv_residence_duration, "field 'mStvResidenceDuration'", SuperTextView.class);
        stvResidenceDurationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.stv_children_num, "field 'mStvChildrenNum' and method 'onClick'");
        target.mStvChildrenNum = Utils.castView(view, R.id.stv_children_num, "field 'mStvChildrenNum'", SuperTextView.class);
        stvChildrenNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Clicks on the submit button reach presenter.submitPersonInfo through onClick.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onClick'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mLlFill = Utils.findRequiredViewAsType(source, R.id.ll_fill, "field 'mLlFill'", LinearLayout.class);
        target.mIvRegionNext = Utils.findRequiredViewAsType(source, R.id.iv_region_next, "field 'mIvRegionNext'", ImageView.class);
    }

    /**
     * A second call throws IllegalStateException because the first call cleared target.
     */
    @Override
    @CallSuper
    public void unbind() {
        PersonalInfoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the fragment's view fields so they no longer refer to the old layout, and using
        // them afterwards gives a NullPointerException.
        target.mLlRegion = null;
        target.mTvRegion = null;
        target.mElAddress = null;
        target.mEtPurpose = null;
        target.mElFamilyName = null;
        target.mElEmail = null;
        target.mStvLastEduction = null;
        target.mStvGender = null;
        target.mStvMarital = null;
        target.mStvResidenceDuration = null;
        target.mStvChildrenNum = null;
        target.mTvSubmit = null;
        target.mLlFill = null;
        target.mIvRegionNext = null;

        // The listeners are removed because each anonymous listener holds the fragment, and this
        // way the views stop reaching it.
        llRegionView.setOnClickListener(null);
        llRegionView = null;
        elFamilyNameView.setOnClickListener(null);
        elFamilyNameView = null;
        elEmailView.setOnClickListener(null);
        elEmailView = null;
        stvLastEductionView.setOnClickListener(null);
        stvLastEductionView = null;
        stvGenderView.setOnClickListener(null);
        stvGenderView = null;
        stvMaritalView.setOnClickListener(null);
        stvMaritalView = null;
        stvResidenceDurationView.setOnClickListener(null);
        stvResidenceDurationView = null;
        stvChildrenNumView.setOnClickListener(null);
        stvChildrenNumView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
