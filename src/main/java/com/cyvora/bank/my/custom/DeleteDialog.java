/*
 * A centred confirmation dialog for deletion, 80% of the screen wide on a transparent window.
 * Cancel only dismisses it. Sure calls onStop on the inherited listener when one is set, then
 * dismisses. The content text is replaced only when message holds non-empty text; otherwise the
 * layout's own text stays.
 */
package com.cyvora.bank.my.custom;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.cyvora.bank.my.R;
import com.cyvora.bank.my.base.BaseDialogFragment;
import com.cyvora.bank.my.util.ScreenUtil;

public class DeleteDialog extends BaseDialogFragment {
    @BindView(R.id.m_tv_cancle)
    TextView mTvCancle;
    @BindView(R.id.m_tv_sure)
    TextView mTvSure;
    @BindView(R.id.m_tv_content)
    TextView mTvContent;

    private String message;

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // Null and empty message both keep the layout's default text.
        if(!TextUtils.isEmpty(message)){
            mTvContent.setText(message);
        }

        mTvCancle.setOnClickListener(v->{
            DeleteDialog.this.dismiss();
        });

        mTvSure.setOnClickListener(v->{
            // The listener may be unset; the dialog still closes.
            if(null != listener){
                listener.onStop();
            }
            DeleteDialog.this.dismiss();
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        int width = ScreenUtil.getScreenWidth(getActivity());
        // The multiplication happens before the division, so integer math keeps precision. For
        // example, 1080 times 8 is 8640, divided by 10 gives 864 pixels.
        params.width = width * 8/10;
        getDialog().getWindow().setAttributes(params);
        // A transparent window background lets only the layout's own shape show around the
        // content.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.diolog_delete;
    }
}
