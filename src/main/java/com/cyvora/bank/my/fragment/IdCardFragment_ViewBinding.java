/*
 * Connects IdCardFragment's annotated fields and click handler to its layout. The constructor
 * finds each view by id in the given root, fails if a required view is missing or of the wrong
 * type, and gives the birthday, gender, submit and rl_id_card views a debouncing listener that
 * calls target.onClick. unbind may run only once; it clears every field and listener so the
 * fragment keeps no view references.
 */
package com.cyvora.bank.my.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.cyvora.bank.my.R;
import com.cyvora.bank.my.widget.EditLayout;

public class IdCardFragment_ViewBinding implements Unbinder {
  private IdCardFragment target;

  /**
   * Views that carry a click listener, kept so unbind can remove it.
   */
  private View birthdayView;

  private View genderView;

  private View submitView;

  private View cameraView;

  @UiThread
  public IdCardFragment_ViewBinding(final IdCardFragment target, View source) {
    this.target = target;

    View view;
    target.mElFullName = Utils.findRequiredViewAsType(source, R.id.el_full_name, "field 'mElFullName'", EditLayout.class);
    target.mIvCamera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'mIvCamera'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.stv_birthday, "field 'mStvBirthday' and method 'onClick'");
    target.mStvBirthday = Utils.castView(view, R.id.stv_birthday, "field 'mStvBirthday'", SuperTextView.class);
    birthdayView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap is
    // handled as one click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mElCredentialNo = Utils.findRequiredViewAsType(source, R.id.el_credential_No, "field 'mElCredentialNo'", EditLayout.class);
    target.mIvIdCard = Utils.findRequiredViewAsType(source, R.id.iv_idCard, "field 'mIvIdCard'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.stv_gender, "field 'mStvGender' and method 'onClick'");
    target.mStvGender = Utils.castView(view, R.id.stv_gender, "field 'mStvGender'", SuperTextView.class);
    genderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'mTvSubmit' and method 'onClick'");
    target.mTvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'mTvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rl_id_card has no field; only its click is bound, and the fragment's onClick answers it with
    // the camera permission request.
    view = Utils.findRequiredView(source, R.id.rl_id_card, "method 'onClick'");
    cameraView = view;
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
    IdCardFragment target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mElFullName = null;
    target.mIvCamera = null;
    target.mStvBirthday = null;
    target.mElCredentialNo = null;
    target.mIvIdCard = null;
    target.mStvGender = null;
    target.mTvSubmit = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // fragment.
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    genderView.setOnClickListener(null);
    genderView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    cameraView.setOnClickListener(null);
    cameraView = null;
  }
}
