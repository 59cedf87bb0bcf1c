/*
 * Looks up the four bottom-bar views of MainActivity by id in the given root view and assigns them
 * to its fields; unbind later sets those fields back to null.
 */
package com.cyvora.bank.my.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvora.bank.my.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is missing or the view
    // has another type.
    target.mRgBottomBar = Utils.findRequiredViewAsType(source, R.id.rg_bottom_bar, "field 'mRgBottomBar'", RadioGroup.class);
    target.mRbHome = Utils.findRequiredViewAsType(source, R.id.rb_home, "field 'mRbHome'", RadioButton.class);
    target.mRbProcess = Utils.findRequiredViewAsType(source, R.id.rb_process, "field 'mRbProcess'", RadioButton.class);
    target.mRbMine = Utils.findRequiredViewAsType(source, R.id.rb_mine, "field 'mRbMine'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind call throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRgBottomBar = null;
    target.mRbHome = null;
    target.mRbProcess = null;
    target.mRbMine = null;
  }
}
