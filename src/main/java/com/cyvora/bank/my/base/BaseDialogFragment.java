/*
 * Base dialog fragment that inflates a subclass layout, binds ButterKnife to it, and sizes the
 * window to nine tenths of the screen width on a transparent background. initView runs after
 * binding and sets cancel and back-key behaviour from two overridable flags.
 */
package com.cyvora.bank.my.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.cyvora.bank.my.callback.BaseCallback;
import com.cyvora.bank.my.util.ScreenUtil;

/**
 * @Description: 自定义DialogFragment，便于设置宽度和背景
 */
public abstract class BaseDialogFragment<T extends BasePresenter>
        extends DialogFragment{

    protected Context context;
    protected Activity activity;
    public BaseCallback listener;

    public void setListener(BaseCallback listener){
        this.listener=listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the host context is an Activity; the cast throws otherwise.
        this.activity = (Activity) context;
        this.context=context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with no parent drops the root's layout size attributes, so the width is set on
        // the window in onStart instead.
        View view=inflater.inflate(getLayoutId(savedInstanceState),null);

        // The title feature has to be removed before the dialog's content is set, which is why
        // this happens in onCreateView.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        ButterKnife.bind(this,view);
        initView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            // Example: a 1080-pixel screen gives 1080 * 9 / 10 = 972; integer division drops any
            // fraction.
            params.width = ScreenUtil.getScreenWidth(getActivity()) * 9 / 10;
            getDialog().getWindow().setAttributes(params);

            getDialog().getWindow()
                    .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public abstract int getLayoutId(@Nullable Bundle savedInstanceState);
    /**
     * Passed to setCancelable, which also governs the back key; the default false blocks both
     * outside taps and back.
     */
    public boolean isCancelableOnTouch() {
        return false;
    }

    public boolean isBackKeyDismissable(){
        return true;
    }

    public void initView(View view){

        //去除点击外围消失
        setCancelable(isCancelableOnTouch());

        // Because the dialog is not cancelable, this listener is what lets back dismiss it; it
        // dismisses on the first back key event and consumes it, while other keys pass through.
        if(isBackKeyDismissable()) {
            //根据返回键取消
            getDialog().setOnKeyListener((dialog, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            });
        }

    }

}
