/*
 * Builds a settings row by inflating a shared item layout into this LinearLayout and configuring
 * its children from xml attributes. The row has a left or centered label, an optional bottom
 * divider and right-side image, and a right description text and icon that callers reveal through
 * the setters. Each constructor chains into initView(). initView() must finish before any setter
 * is used, since the setters rely on the child views it looks up.
 */
package com.selsano.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.selsano.common.R;

/**
 * 设置功能条目控件
 **/

public class SettingSwitchItemView extends LinearLayout {
    private String mShowText;
    public TextView mHjFunctionText;
    ImageView mRightImage;
    RoundImageView mRightDescriptionIcon;
    View mHjFunctionBottomLine;
    TextView mHjFunctionCenterText;
    TextView mRightDescriptionText;

    private boolean mShowBottomLine;


    public SettingSwitchItemView(Context context) {
        this(context, null);
    }

    public SettingSwitchItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingSwitchItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingSwitchItemView);
        // Defaults: divider shown, left label shown, right image hidden.
        mShowBottomLine = typedArray.getBoolean(R.styleable.SettingSwitchItemView_ss_show_bottom_line, true);
        mShowText = typedArray.getString(R.styleable.SettingSwitchItemView_ss_function_text);
        boolean showFunctionText = typedArray.getBoolean(R.styleable.SettingSwitchItemView_ss_show_function_text, true);
        boolean showRightImg = typedArray.getBoolean(R.styleable.SettingSwitchItemView_ss_show_right_img, false);
        String mCenterText = typedArray.getString(R.styleable.SettingSwitchItemView_ss_center_text);
        typedArray.recycle();
        // Passing this as the root attaches the layout's children directly to this view, so the
        // lookups below search them.
        View view = View.inflate(getContext(), R.layout.item_function_layout, this);
        mRightImage = view.findViewById(R.id.hj_function_right_image);
        mHjFunctionCenterText = view.findViewById(R.id.hj_function_center_text);
        mHjFunctionBottomLine = view.findViewById(R.id.hj_function_bottom_line);
        mHjFunctionText = view.findViewById(R.id.hj_function_text);
        mRightDescriptionText = view.findViewById(R.id.hj_function_right_description);
        mRightDescriptionIcon = view.findViewById(R.id.hj_function_right_description_icon);
        if (!mShowBottomLine) {
            mHjFunctionBottomLine.setVisibility(GONE);
        }
        // When the left label is off, the centered label replaces it and shows ss_center_text
        // instead of ss_function_text.
        if (showFunctionText) {
            mHjFunctionText.setText(mShowText);
        } else {
            mHjFunctionCenterText.setVisibility(VISIBLE);
            mHjFunctionText.setVisibility(GONE);
            mHjFunctionCenterText.setText(mCenterText);
        }
        if (showRightImg)
            mRightImage.setVisibility(VISIBLE);
    }

    /**
     * Makes the icon visible and lets Glide load the url asynchronously; the icon keeps whatever
     * shape type it already has.
     */
    public void setRightDescriptionIcon(String url) {
        if (mRightDescriptionIcon != null) {
            mRightDescriptionIcon.setVisibility(VISIBLE);
            Glide.with(getContext()).load(url).into(mRightDescriptionIcon);
        }
    }

    public void setRightDescriptionIcon(@DrawableRes int resId) {
        // 0 is not a valid resource id, so it leaves the icon unchanged.
        if (resId > 0) {
            mRightDescriptionIcon.setVisibility(VISIBLE);
            mRightDescriptionIcon.setImageResource(resId);
            // These are set after the image, so the setup() run by setImageResource cannot
            // overwrite them. Radius 0 in ROUND_TYPE draws the icon with square corners.
            mRightDescriptionIcon.setRoundRadius(0);
            mRightDescriptionIcon.setImageType(RoundImageView.ROUND_TYPE);
        }
    }

    public void setRightDescriptionText(String text) {
        if (mRightDescriptionText != null) {
            mRightDescriptionText.setText(text);
            mRightDescriptionText.setVisibility(VISIBLE);
        }
    }

    public void setRightTextColor(int color) {
        if (mRightDescriptionText != null) {
            mRightDescriptionText.setTextColor(color);
        }
    }

    /**
     * Only swaps the drawable; visibility is set by the ss_show_right_img attribute and by
     * showRightImage() and hintRightImage().
     */
    public void setRightImage(@DrawableRes int resId) {
        if (resId > 0) {
            mRightImage.setImageResource(resId);
        }
    }


    public void showRightImage() {
        // isShown() is also false when an ancestor is hidden or the view is detached, so in those
        // cases the image is set VISIBLE even if it already was.
        if (mRightImage != null && !mRightImage.isShown()) {
            mRightImage.setVisibility(VISIBLE);
        }
    }

    public void hintRightImage() {
        // Hides the image by its own visibility, whether or not it is attached or its ancestors
        // are shown.
        if (mRightImage != null && mRightImage.getVisibility() != GONE) {
            mRightImage.setVisibility(GONE);
        }
    }


}
