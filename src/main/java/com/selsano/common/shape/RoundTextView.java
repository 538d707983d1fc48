/*
 * Passes its rv_* styling to a RoundViewDelegate created in the constructor, exposed through
 * getDelegate for background changes from code.
 */
package com.selsano.common.shape;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView with a rounded background drawn from the rv_* attributes.
 */
public class RoundTextView extends AppCompatTextView {
    private final RoundViewDelegate delegate;

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RoundViewDelegate(this, context, attrs);
        // Draws the background once at inflation, so the XML attributes show with no setter call.
        delegate.setBgSelector();
    }

    public RoundViewDelegate getDelegate() {
        return delegate;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The half-height radius is only known after layout, so it is reapplied each time; the
        // delegate redraws only on a changed height.
        if (delegate.isRadiusHalfHeight()) {
            delegate.setRadiusHalfHeight(getHeight());
        }
    }
}
