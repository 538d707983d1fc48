/*
 * Draws a horizontally scrolling row of single-line text tabs, one per title, and keeps it in step
 * with a ViewPager. setViewPager builds the tabs and registers this view as the pager's
 * page-change listener. From then on, onPageScrolled and onPageSelected write currentTab and
 * currentPositionOffset, the two fields that scrollToCurrentTab and onDraw read to place the
 * scroll position and the indicator. Title colours change only when tabs are built and when a page
 * is selected, so the highlight jumps at selection while the indicator slides continuously.
 */
package com.selsano.common.widget.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * A row of tab titles over a ViewPager with an indicator under the current tab. Tapping a tab turns
 * the pager to its page; swiping the pager moves the indicator and the selected title.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    private final LinearLayout tabsContainer;
    private ViewPager viewPager;
    /**
     * Index of the tab the indicator starts from; during a swipe it is the left one of the two
     * pages the pager reports.
     */
    private int currentTab;
    /**
     * Fraction, from 0 up to but not including 1, of the way from currentTab toward the next tab;
     * 0 whenever a page is settled.
     */
    private float currentPositionOffset;

    private static final int TEXT_SELECT_COLOR = Color.WHITE;
    private static final int TEXT_UNSELECT_COLOR = Color.parseColor("#AAFFFFFF");
    /** The indicator is as wide as the tab's title and this high. */
    private final float indicatorHeight;
    private final float textSize;
    private final int tabPadding;

    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF indicatorRect = new RectF();

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        // HorizontalScrollView skips onDraw by default; without this the indicator would never be
        // painted.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        // With fillViewport set, a row narrower than this view is stretched to its width, while
        // each tab keeps its own wrap_content width.
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Sizes are fixed once here: density for the 2dp indicator and the 20dp padding,
        // scaledDensity so the 14sp text follows the user's font scale.
        float density = getResources().getDisplayMetrics().density;
        float scaled = getResources().getDisplayMetrics().scaledDensity;
        indicatorPaint.setColor(Color.WHITE);
        indicatorHeight = 2 * density;
        textSize = 14 * scaled;
        tabPadding = (int) (20 * density);
    }

    /**
     * Shows one tab per title, in the pager's page order, and follows the pager from now on.
     */
    public void setViewPager(ViewPager vp, ArrayList<String> titles) {
        // Detaches from an earlier pager so that pager stops driving this view.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = vp;
        viewPager.addOnPageChangeListener(this);
        currentTab = vp.getCurrentItem();
        currentPositionOffset = 0;
        // The row is rebuilt from scratch, so calling again with new titles replaces every tab.
        tabsContainer.removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            // Each click listener needs its own copy of the loop index.
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            // textSize is already in pixels, so the unit must be PX or the scaling would be
            // applied twice.
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // Colours are set here because no page-selected event arrives for the page that is already
        // current when the pager is attached.
        updateTabStyles();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Called many times during a drag or settle; only the offset and the scroll position
        // change here, not the colours.
        currentTab = position;
        currentPositionOffset = positionOffset;
        scrollToCurrentTab();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        currentPositionOffset = 0;
        updateTabStyles();
        scrollToCurrentTab();
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private void updateTabStyles() {
        // Reads the pager rather than a parameter, so the selected colour matches the pager's
        // current item; with no pager, tab 0 is coloured as selected.
        int selected = viewPager == null ? 0 : viewPager.getCurrentItem();
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setTextColor(i == selected ? TEXT_SELECT_COLOR : TEXT_UNSELECT_COLOR);
        }
    }

    /** Keeps the current tab in view, a little in from the left edge. */
    private void scrollToCurrentTab() {
        // Returns when currentTab has no tab, as before setViewPager or when the pager has more
        // pages than titles.
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        // x is the tab's left edge plus the swiped part of its width, then moved back by half the
        // view minus half the tab. Example: left 300, tab width 100, view width 400 and offset 0.5
        // give 300+50=350, minus (200-50) gives 200. Only the first tab at rest skips the shift
        // and scrolls to 300's counterpart, its own left edge.
        int offset = (int) (currentPositionOffset * tab.getWidth());
        int x = tab.getLeft() + offset;
        if (currentTab > 0 || offset > 0) {
            x -= getWidth() / 2 - tab.getWidth() / 2;
        }
        scrollTo(x, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        // The indicator is centred under the tab but only as wide as the measured title text, not
        // the padded tab.
        float center = (tab.getLeft() + tab.getRight()) / 2f;
        float width = titleWidth(tab);
        // Between two pages the indicator slides part of the way to the next tab.
        View next = tabsContainer.getChildAt(currentTab + 1);
        if (next != null && currentPositionOffset > 0) {
            // Centre and width both move linearly toward the next tab. Example: centres 150 and
            // 350, title widths 60 and 100, offset 0.25 give centre 150+0.25*200=200 and width
            // 60+0.25*40=70.
            center += currentPositionOffset * ((next.getLeft() + next.getRight()) / 2f - center);
            width += currentPositionOffset * (titleWidth(next) - width);
        }
        // The bar sits on the bottom edge, inside the bottom padding.
        float bottom = getHeight() - getPaddingBottom();
        indicatorRect.set(center - width / 2, bottom - indicatorHeight, center + width / 2, bottom);
        canvas.drawRect(indicatorRect, indicatorPaint);
    }

    private static float titleWidth(View tab) {
        TextView title = (TextView) tab;
        // Measures with the tab's own paint, so the width follows its text size; the cast holds
        // because setViewPager adds only TextViews.
        return title.getPaint().measureText(title.getText().toString());
    }
}
