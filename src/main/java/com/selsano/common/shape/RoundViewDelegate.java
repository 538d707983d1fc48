/*
 * The delegate is the only holder of the background state; every setter updates one field and then
 * rebuilds a fresh GradientDrawable through setBgSelector. Each owning view creates it with the
 * XML attributes, draws once, and reports its height after each layout while isRadiusHalfHeight is
 * true.
 */
package com.selsano.common.shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.selsano.common.R;

/**
 * Draws the rounded background of RoundTextView, RoundLinearLayout and RoundRelativeLayout from the
 * rv_* attributes (fill colour, corner radius, radius of half the height); the setters also give a
 * start/end gradient and per-corner radii. The radius setters take dp; all setters redraw at once.
 */
public class RoundViewDelegate {
    private final View view;
    private final Context context;

    private int backgroundColor;
    private int startColor;
    private int endColor;
    private boolean isGradient;
    private int cornerRadius;
    private int cornerRadius_TL;
    private int cornerRadius_TR;
    private int cornerRadius_BL;
    private int cornerRadius_BR;
    private boolean isRadiusHalfHeight;

    public RoundViewDelegate(View view, Context context, AttributeSet attrs) {
        this.view = view;
        this.context = context;
        // All three views read the same RoundTextView styleable, so the rv_* attributes mean the
        // same on each.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundTextView);
        backgroundColor = ta.getColor(R.styleable.RoundTextView_rv_backgroundColor, Color.TRANSPARENT);
        // The XML radius comes back in pixels already; only the setters convert from dp.
        cornerRadius = ta.getDimensionPixelSize(R.styleable.RoundTextView_rv_cornerRadius, 0);
        isRadiusHalfHeight = ta.getBoolean(R.styleable.RoundTextView_rv_isRadiusHalfHeight, false);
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

    /** Called by the views once their height is known, for rv_isRadiusHalfHeight. */
    void setRadiusHalfHeight(int height) {
        // Redraws only when the radius changes, so repeated layouts at one height do not set a new
        // drawable each time; e.g. height 41 gives radius 20.
        if (cornerRadius != height / 2) {
            cornerRadius = height / 2;
            setBgSelector();
        }
    }

    void setBgSelector() {
        GradientDrawable gd = new GradientDrawable();
        if (isGradient) {
            gd.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            gd.setColors(new int[]{startColor, endColor});
        } else {
            gd.setColor(backgroundColor);
        }
        // Once any single corner is above zero, the per-corner radii win and cornerRadius is
        // ignored. Each corner gets an x and y pair, in the order top-left, top-right,
        // bottom-right, bottom-left.
        if (cornerRadius_TL > 0 || cornerRadius_TR > 0 || cornerRadius_BR > 0 || cornerRadius_BL > 0) {
            gd.setCornerRadii(new float[]{cornerRadius_TL, cornerRadius_TL, cornerRadius_TR, cornerRadius_TR,
                    cornerRadius_BR, cornerRadius_BR, cornerRadius_BL, cornerRadius_BL});
        } else {
            gd.setCornerRadius(cornerRadius);
        }
        view.setBackground(gd);
    }

    private int dp2px(float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
        // which gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
