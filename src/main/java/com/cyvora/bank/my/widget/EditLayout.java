/*
 * A form row made of a label, an input field and a divider, configured from XML attributes. The
 * constructor inflates the row's layout into this view, reads the label, text, hint, colours,
 * input type, divider margins, content padding and divider visibility, and applies them once.
 * setError marks the field with an icon and red text. clearError restores the configured colours;
 * it runs on any touch of the row and before every text change. The getters return trimmed text.
 */
package com.cyvora.bank.my.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.cyvora.bank.my.R;
import com.cyvora.bank.my.util.DensityUtil;

/**
 * 描述: 公用输入框
 */
public class EditLayout extends LinearLayout {

    private TextView leftTextView;
    private EditText rightEditText;
    private LinearLayout contentLayout;
    private View dividerView;

    /**
     * Read once in init. clearError reuses hintTextColor and inputTextColor to undo setError.
     */
    private int leftTextColor;
    private int hintTextColor;
    private int inputTextColor;
    private float leftMargin;
    private float rightMargin;
    private int paddingLeft;
    private int paddingRight;
    private boolean dividerVisible;
    /**
     * init replaces these with the attribute values, which are null when an attribute is absent.
     */
    private String leftText = "", rightText = "", hintText = "";
    private int inputType;
    /**
     * Kept for setError, which loads its icon through this context.
     */
    private Context context;

    public EditLayout(Context context) {
        this (context,null);
    }

    public EditLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init( context,  attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // The child views must be found before any setter runs, since every method here
        // dereferences them.
        View.inflate(context, 2131493073, this);
        leftTextView = findViewById(2131297015);
        rightEditText = findViewById(2131296469);
        contentLayout = findViewById(2131296586);
        dividerView = findViewById(2131296563);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EditLayout);
        leftText = a.getString(R.styleable.EditLayout_leftText);
        rightText = a.getString(R.styleable.EditLayout_rightText);
        hintText = a.getString(R.styleable.EditLayout_rightHint);

        leftTextColor = a.getColor(R.styleable.EditLayout_leftTextColor, context.getResources().getColor(2131099702));
        hintTextColor = a.getColor(R.styleable.EditLayout_rightHintColor, context.getResources().getColor(2131099704));
        inputTextColor = a.getColor(R.styleable.EditLayout_rightTextColor, context.getResources().getColor(2131099737));

        // Defaults to plain text when the attribute is missing. The value goes straight to
        // EditText.setInputType.
        inputType = a.getInteger(R.styleable.EditLayout_rightInputType, InputType.TYPE_CLASS_TEXT);

        leftMargin = a.getDimensionPixelSize(R.styleable.EditLayout_lineMarginLeft, 0);
        rightMargin = a.getDimensionPixelSize(R.styleable.EditLayout_lineMarginRight, 0);

        paddingLeft = a.getDimensionPixelSize(R.styleable.EditLayout_contentLeftPadding, DensityUtil.dpToPx(0f));
        // Right padding defaults to 8dp and left padding to zero.
        paddingRight = a.getDimensionPixelSize(R.styleable.EditLayout_contentRightPadding, DensityUtil.dpToPx(8f));

        dividerVisible = a.getBoolean(R.styleable.EditLayout_dividerVisible, true);

        leftTextView.setText(leftText);
        leftTextView.setTextColor(leftTextColor);

        rightEditText.setText(rightText);
        rightEditText.setHint(hintText);
        rightEditText.setInputType(inputType);
        rightEditText.setHintTextColor(hintTextColor);
        rightEditText.setTextColor(inputTextColor);

        // Returning false leaves the touch unconsumed, so normal handling continues after the
        // error look is cleared.
        this.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        clearError();
                        return false;
                    }
                });

        rightEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Runs before each edit, so typing into a field marked by setError returns it to
                // the normal colours.
                clearError();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Once there is any text, the size is set to 14sp. Deleting back to empty leaves
                // it at that size.
                if (s.length() > 0) {
                    rightEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        contentLayout.setPadding(paddingLeft, 0, paddingRight, 0);

        // The cast requires the divider's layout params to be LinearLayout params, or it throws
        // ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) dividerView.getLayoutParams();
        params.leftMargin = (int) leftMargin;
        params.rightMargin = (int) rightMargin;
        dividerView.setLayoutParams(params);

        dividerView.setVisibility(dividerVisible ? View.VISIBLE : View.GONE);

        // Recycled only after every attribute has been read.
        a.recycle();
    }

    /**
     * Restores the normal look: no icon, and the hint and input colors the row was given.
     */
    private void clearError() {
        rightEditText.setCompoundDrawables(null, null, null, null);
        rightEditText.setHintTextColor(hintTextColor);
        rightEditText.setTextColor(inputTextColor);
    }

    public void setError() {
        Drawable drawable = context.getResources().getDrawable(2131230874);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()); //必须设置大小，否则图标不显示
        rightEditText.setCompoundDrawables(drawable, null, null, null);
        // Hint and text get the same red; clearError restores both.
        rightEditText.setHintTextColor(Color.parseColor("#F60808"));
        rightEditText.setTextColor(Color.parseColor("#F60808"));
    }

    public void setInputType(int type) {
        rightEditText.setInputType(type);
    }

    public void setLeftText(String text) {
        leftTextView.setText(text);
    }

    public void setRightText(String text) {
        // Null or empty text is ignored, so existing input cannot be cleared through this method.
        if (!TextUtils.isEmpty(text)) {
            rightEditText.setText(text);
        }
    }

    public EditText getEditText() {
        return rightEditText;
    }

    public String getLeftText() {
        // Trimmed, so surrounding spaces are dropped and all-space text gives an empty string.
        return leftTextView.getText().toString().trim();
    }

    public String getRightText() {
        // Trimmed as well; an all-space entry returns an empty string.
        return rightEditText.getText().toString().trim();
    }
}
