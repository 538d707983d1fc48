package com.selsano.common.shape;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.selsano.common.R;

/**
 * Draws the rounded background of RoundTextView, RoundLinearLayout and RoundRelativeLayout from the
 * rv_* attributes: fill colour (or a start/end gradient), corner radii, stroke, and a pressed state.
 * The setters take dp and redraw at once.
 */
public class RoundViewDelegate {
    private final View view;
    private final Context context;

    private int backgroundColor;
    /** Pressed fill; when the layout gives none, the fill is darkened instead. */
    private int backgroundPressColor;
    private boolean hasPressColor;
    private int startColor;
    private int endColor;
    private boolean isGradient;
    private int cornerRadius;
    private int cornerRadius_TL;
    private int cornerRadius_TR;
    private int cornerRadius_BL;
    private int cornerRadius_BR;
    private int strokeWidth;
    private int strokeColor;
    private int strokePressColor;
    private int textPressColor;
    private boolean isRadiusHalfHeight;
    private boolean isWidthHeightEqual;

    public RoundViewDelegate(View view, Context context, AttributeSet attrs) {
        this.view = view;
        this.context = context;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundTextView);
        backgroundColor = ta.getColor(R.styleable.RoundTextView_rv_backgroundColor, Color.TRANSPARENT);
        hasPressColor = ta.hasValue(R.styleable.RoundTextView_rv_backgroundPressColor);
        backgroundPressColor = ta.getColor(R.styleable.RoundTextView_rv_backgroundPressColor, Color.TRANSPARENT);
        if (ta.hasValue(R.styleable.RoundTextView_rv_startColor) && ta.hasValue(R.styleable.RoundTextView_rv_endColor)) {
            isGradient = true;
            startColor = ta.getColor(R.styleable.RoundTextView_rv_startColor, Color.TRANSPARENT);
            endColor = ta.getColor(R.styleable.RoundTextView_rv_endColor, Color.TRANSPARENT);
        }
        cornerRadius = ta.getDimensionPixelSize(R.styleable.RoundTextView_rv_cornerRadius, 0);
        cornerRadius_TL = ta.getDimensionPixelSize(R.styleable.RoundTextView_rv_cornerRadius_TL, 0);
        cornerRadius_TR = ta.getDimensionPixelSize(R.styleable.RoundTextView_rv_cornerRadius_TR, 0);
        cornerRadius_BL = ta.getDimensionPixelSize(R.styleable.RoundTextView_rv_cornerRadius_BL, 0);
        cornerRadius_BR = ta.getDimensionPixelSize(R.styleable.RoundTextView_rv_cornerRadius_BR, 0);
        strokeWidth = ta.getDimensionPixelSize(R.styleable.RoundTextView_rv_strokeWidth, 0);
        strokeColor = ta.getColor(R.styleable.RoundTextView_rv_strokeColor, Color.TRANSPARENT);
        strokePressColor = ta.getColor(R.styleable.RoundTextView_rv_strokePressColor, strokeColor);
        textPressColor = ta.getColor(R.styleable.RoundTextView_rv_textPressColor, Integer.MAX_VALUE);
        isRadiusHalfHeight = ta.getBoolean(R.styleable.RoundTextView_rv_isRadiusHalfHeight, false);
        isWidthHeightEqual = ta.getBoolean(R.styleable.RoundTextView_rv_isWidthHeightEqual, false);
        ta.recycle();
    }

    /** A plain fill; it replaces a gradient set before. */
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        this.isGradient = false;
        setBgSelector();
    }

    /** A left-to-right gradient fill. */
    public void setBackgroundColorStartEnd(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.isGradient = true;
        setBgSelector();
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = dp2px(cornerRadius);
        setBgSelector();
    }

    public void setCornerRadius_TL(int cornerRadius_TL) {
        this.cornerRadius_TL = dp2px(cornerRadius_TL);
        setBgSelector();
    }

    public void setCornerRadius_TR(int cornerRadius_TR) {
        this.cornerRadius_TR = dp2px(cornerRadius_TR);
        setBgSelector();
    }

    public void setCornerRadius_BL(int cornerRadius_BL) {
        this.cornerRadius_BL = dp2px(cornerRadius_BL);
        setBgSelector();
    }

    public void setCornerRadius_BR(int cornerRadius_BR) {
        this.cornerRadius_BR = dp2px(cornerRadius_BR);
        setBgSelector();
    }

    boolean isRadiusHalfHeight() {
        return isRadiusHalfHeight;
    }

    boolean isWidthHeightEqual() {
        return isWidthHeightEqual;
    }

    /** Called by the views once their height is known, for rv_isRadiusHalfHeight. */
    void setRadiusHalfHeight(int height) {
        if (cornerRadius != height / 2) {
            cornerRadius = height / 2;
            setBgSelector();
        }
    }

    void setBgSelector() {
        StateListDrawable bg = new StateListDrawable();
        bg.addState(new int[]{android.R.attr.state_pressed}, shape(true));
        bg.addState(new int[]{}, shape(false));
        view.setBackground(bg);

        if (view instanceof TextView && textPressColor != Integer.MAX_VALUE) {
            TextView textView = (TextView) view;
            int normal = textView.getTextColors().getDefaultColor();
            textView.setTextColor(new ColorStateList(
                    new int[][]{{android.R.attr.state_pressed}, {}},
                    new int[]{textPressColor, normal}));
        }
    }

    private GradientDrawable shape(boolean pressed) {
        GradientDrawable gd = new GradientDrawable();
        if (isGradient) {
            gd.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            gd.setColors(pressed ? new int[]{darken(startColor), darken(endColor)} : new int[]{startColor, endColor});
        } else if (pressed) {
            gd.setColor(hasPressColor ? backgroundPressColor : darken(backgroundColor));
        } else {
            gd.setColor(backgroundColor);
        }
        if (cornerRadius_TL > 0 || cornerRadius_TR > 0 || cornerRadius_BR > 0 || cornerRadius_BL > 0) {
            gd.setCornerRadii(new float[]{cornerRadius_TL, cornerRadius_TL, cornerRadius_TR, cornerRadius_TR,
                    cornerRadius_BR, cornerRadius_BR, cornerRadius_BL, cornerRadius_BL});
        } else {
            gd.setCornerRadius(cornerRadius);
        }
        gd.setStroke(strokeWidth, pressed ? strokePressColor : strokeColor);
        return gd;
    }

    /** The colour with 20% less brightness, keeping its alpha. */
    private static int darken(int color) {
        return Color.argb(Color.alpha(color), Color.red(color) * 4 / 5, Color.green(color) * 4 / 5, Color.blue(color) * 4 / 5);
    }

    private int dp2px(float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
