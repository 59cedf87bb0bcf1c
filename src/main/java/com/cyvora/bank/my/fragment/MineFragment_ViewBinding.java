/*
 * Binds a MineFragment to its layout. Six views are stored on fragment fields, and ten views get
 * debounced click listeners that all call the fragment's onClick(View), which chooses the action
 * by id. Each clickable view is also kept in a field of its own, because unbind() needs it to
 * remove the listener. Three of those double as fragment fields and seven carry only a listener.
 * unbind() nulls the target first, then the fragment's fields, then every listener, and a second
 * call throws.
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

import com.cyvora.bank.my.R;

public class MineFragment_ViewBinding implements Unbinder {
    private MineFragment target;

    private View personalInfoView;
    private View personInfoLayoutView;
    private View headView;
    private View allOrderView;
    private View pendingOrderView;
    private View aboutUsView;
    private View lxwmView;
    private View privacyView;
    private View loanLinkView;
    private View settingView;

    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        // A required lookup fails at bind time, naming the quoted field, if the id is absent from
        // the layout or the view has another type.
        target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
        // One lookup serves both the field and the listener, so the same view is cast for the
        // fragment and kept for unbind().
        view = Utils.findRequiredView(source, R.id.tv_personal_info, "field 'mTvPersonalInfo' and method 'onClick'");
        target.mTvPersonalInfo = Utils.castView(view, R.id.tv_personal_info, "field 'mTvPersonalInfo'", TextView.class);
        personalInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tv_personal_info and ll_person_info both route to onClick, where they share one case.
        view = Utils.findRequiredView(source, R.id.ll_person_info, "field 'mLlPersonalInfo' and method 'onClick'");
        target.mLlPersonalInfo = Utils.castView(view, R.id.ll_person_info, "field 'mLlPersonalInfo'", LinearLayout.class);
        personInfoLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The contact-email text and the feedback row are only stored; neither gets a listener
        // here.
        target.mTvContactEmail = Utils.findRequiredViewAsType(source, R.id.tv_contact_email, "field 'mTvContactEmail'", TextView.class);
        target.mLlFeedback = Utils.findRequiredViewAsType(source, R.id.ll_feedback, "field 'mLlFeedback'", LinearLayout.class);
        // The head image is a field the fragment redraws on login events and is also a click
        // target.
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'mIvHead' and method 'onClick'");
        target.mIvHead = Utils.castView(view, R.id.iv_head, "field 'mIvHead'", ImageView.class);
        headView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // From here on, views get only a listener: the description names just the method, and no
        // fragment field is set.
        view = Utils.findRequiredView(source, R.id.tv_all_order, "method 'onClick'");
        allOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pending_order, "method 'onClick'");
        pendingOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_loan_link, "method 'onClick'");
        loanLinkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onClick'");
        settingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tv_about_us is bound after ll_setting while onClick lists cases in another order; the
        // case that runs depends only on the clicked id.
        view = Utils.findRequiredView(source, R.id.tv_about_us, "method 'onClick'");
        aboutUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_lxwm, "method 'onClick'");
        lxwmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_privacy, "method 'onClick'");
        privacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MineFragment target = this.target;
        // A null target marks the bindings as already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment's fields go null so it holds no views after unbind.
        target.mTvMobile = null;
        target.mTvPersonalInfo = null;
        target.mLlPersonalInfo = null;
        target.mTvContactEmail = null;
        target.mLlFeedback = null;
        target.mIvHead = null;

        // Each stored view loses its listener, so a late click on a view that outlives the binding
        // cannot reach the fragment.
        personalInfoView.setOnClickListener(null);
        personalInfoView = null;
        personInfoLayoutView.setOnClickListener(null);
        personInfoLayoutView = null;
        headView.setOnClickListener(null);
        headView = null;
        allOrderView.setOnClickListener(null);
        allOrderView = null;
        pendingOrderView.setOnClickListener(null);
        pendingOrderView = null;
        loanLinkView.setOnClickListener(null);
        loanLinkView = null;
        settingView.setOnClickListener(null);
        settingView = null;
        aboutUsView.setOnClickListener(null);
        aboutUsView = null;
        lxwmView.setOnClickListener(null);
        lxwmView = null;
        privacyView.setOnClickListener(null);
        privacyView = null;
    }
}
