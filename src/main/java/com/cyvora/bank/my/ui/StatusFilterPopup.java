/*
 * A full-width drop-down popup that lists StatusSelect items in a two-column grid for toggling.
 * Confirm reports the selected order types to OnStatusSelectedListener as a comma-joined string,
 * or "0" when nothing is selected. Click positions index the same list the adapter shows. show()
 * places the popup below a view, grows the content from zero height and fades in a mask; tapping
 * the mask dismisses the popup.
 */
package com.cyvora.bank.my.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvora.bank.my.R;
import com.cyvora.bank.my.adapter.StatusSelectAdapter;
import com.cyvora.bank.my.bean.StatusSelect;

import java.util.ArrayList;
import java.util.List;

public class StatusFilterPopup extends PopupWindow {

    private Context context;
    private StatusSelectAdapter statusAdapter;
    /**
     * Starts empty; the adapter is built on this list, so click positions index into it until
     * setStatuses swaps it.
     */
    private List<StatusSelect> statuses = new ArrayList<>();
    private OnStatusSelectedListener listener;
    private LinearLayout contentView;
    private View maskView;

    public StatusFilterPopup(Context context) {
        super(context);

        this.context = context;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT); // 设置PopupWindow的显示矩形大小。
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setBackgroundDrawable(new BitmapDrawable());

        setFocusable(true);//设置pop显示后焦点是否进入内部。
        setTouchable(true);//设置popu可触摸。

        // Outside taps do not dismiss; a tap on maskView does instead.
        setOutsideTouchable(false);//设置在pop显示后焦点是否允许跳到外部，以及点击外部可自动隐藏，设置前提条件setFocusable=true;

        // initView runs in the constructor, so statusAdapter exists before setStatuses can be
        // called.
        initView();
    }

    private void initView() {
        View root = LayoutInflater.from(context).inflate(R.layout.popup_status_filter, null);
        // 设置contentview。
        setContentView(root);

        RecyclerView mRvStatus = root.findViewById(R.id.rv_status);
        TextView mTvBtnReset = root.findViewById(R.id.tv_btn_reset);
        TextView mTvBtnConfirm = root.findViewById(R.id.tv_btn_confirm);
        contentView = root.findViewById(R.id.ll_content);
        maskView = root.findViewById(R.id.view_mask);

        statusAdapter = new StatusSelectAdapter(statuses);
        mRvStatus.setLayoutManager(new GridLayoutManager(context, 2));
        mRvStatus.setAdapter(statusAdapter);

        maskView.setOnClickListener(v -> dismiss());

        // Toggles the tapped item in place and redraws the whole list; the adapter position is
        // used directly as an index into statuses.
        statusAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            StatusSelect status = statuses.get(position);
            status.setSelected(!status.isSelected());
            statusAdapter.notifyDataSetChanged();
        });
        // Reset clears every selection and reports "0", but leaves the popup open.
        mTvBtnReset.setOnClickListener(v -> {
            for (StatusSelect status : statuses) {
                status.setSelected(false);
            }
            statusAdapter.notifyDataSetChanged();

            if (listener != null) {
                listener.onStatusSelected("0");
            }

        });
        mTvBtnConfirm.setOnClickListener(v -> {
            StringBuilder statusBuilder = new StringBuilder();
            // Collects the selected order types in list order, each followed by a comma, e.g.
            // types 2 and 5 build "2,5,".
            for (StatusSelect status : statuses) {
                if (status.isSelected()) {
                    statusBuilder.append(status.getOrder_type()).append(",");
                }
            }
            if (listener != null) {
                // With nothing selected, "0" is sent, the same value Reset sends; otherwise the
                // trailing comma is cut, turning "2,5," into "2,5".
                if (statusBuilder.length() <= 0) {
                    listener.onStatusSelected("0");
                } else {
                    listener.onStatusSelected(statusBuilder.substring(0, statusBuilder.length() - 1));
                }

            }
            // Dismisses even when no listener is set.
            dismiss();
        });
    }

    public void show(View target) {
        showAsDropDown(target);

        // Measures with unspecified specs to get the content's full height as the animation's end
        // value.
        contentView.measure(0, 0);
        ValueAnimator animator = ValueAnimator.ofFloat(0, contentView.getMeasuredHeight());
        animator.setDuration(500).start();

        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            // The cast requires ll_content's parent in popup_status_filter to be a FrameLayout.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
            layoutParams.height = (int) value;
            contentView.setLayoutParams(layoutParams);
        });

        // The mask fades in over 600 ms while the content grows over 500 ms.
        ObjectAnimator anim = ObjectAnimator.ofFloat(maskView, "alpha", 0F, 1F);
        anim.setDuration(600);
        anim.start();
    }

    public interface OnStatusSelectedListener {
        void onStatusSelected(String checkedString);
    }

    public void setStatuses(List<StatusSelect> statuses) {
        // Replaces the list object rather than copying items into it, so the click handlers above
        // read the same list the adapter now shows.
        this.statuses = statuses;
        statusAdapter.setNewData(this.statuses);
    }

    public void setListener(OnStatusSelectedListener listener) {
        this.listener = listener;
    }

}
