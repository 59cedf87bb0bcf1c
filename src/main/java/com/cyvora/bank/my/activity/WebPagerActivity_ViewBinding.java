/*
 * Binds WebPagerActivity's progress bar and WebView fields to the views with their ids when
 * constructed, and unbind sets those fields back to null. Utils.findRequiredViewAsType fails if
 * either view is missing or has another type.
 */
package com.cyvora.bank.my.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvora.bank.my.R;

public class WebPagerActivity_ViewBinding implements Unbinder {
  private WebPagerActivity target;

  @UiThread
  public WebPagerActivity_ViewBinding(WebPagerActivity target, View source) {
    this.target = target;

    target.mWebPagerProgressBar = Utils.findRequiredViewAsType(source, R.id.web_pager_progress_bar, "field 'mWebPagerProgressBar'", ProgressBar.class);
    target.mWebPagerWebView = Utils.findRequiredViewAsType(source, R.id.web_pager_web_view, "field 'mWebPagerWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebPagerActivity target = this.target;
    // Unbinding works once: the target is cleared before the fields, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebPagerProgressBar = null;
    target.mWebPagerWebView = null;
  }
}
