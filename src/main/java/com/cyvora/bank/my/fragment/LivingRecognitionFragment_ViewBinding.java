/*
 * Binds a LivingRecognitionFragment to its inflated layout. The constructor looks up the image and
 * the submit row by id and stores them on the fragment. It also sends debounced clicks on the
 * submit row to recognition(). unbind() then clears those references and the listener, and it
 * throws if it is called a second time.
 */
package com.cyvora.bank.my.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvora.bank.my.R;

public class LivingRecognitionFragment_ViewBinding implements Unbinder {
    private LivingRecognitionFragment target;

    private View submitView;

    @UiThread
    public LivingRecognitionFragment_ViewBinding(final LivingRecognitionFragment target, View source) {
        this.target = target;

        View view;
        target.mIvLivingImg = Utils.findRequiredViewAsType(source, R.id.iv_living_img, "field 'mIvLivingImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'recognition'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", LinearLayout.class);
        // Kept so unbind() can later detach the click listener from this same view.
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.recognition();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LivingRecognitionFragment target = this.target;
        // A null target means unbind() already ran, so a repeat call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvLivingImg = null;
        target.mTvSubmit = null;

        submitView.setOnClickListener(null);
        submitView = null;
    }
}
