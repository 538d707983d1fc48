/*
 * Reserves a strip above each item that starts a new letter and paints that letter into it.
 * getItemOffsets and onDraw both ask hasTitle, so the reserved space and the drawn text match.
 * data is read by adapter position, header rows included, and must stay in step with the adapter's
 * list.
 */
package com.selsano.park.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selsano.common.utils.ScreenUtil;
import com.selsano.park.entity.CityBean;

import java.util.List;

/**
 * Section titles of the city list: above the first city of each letter its section letter is
 * drawn. The first headerCount items (the current city) get no title.
 */
public class TitleItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Held by reference, so changes to the caller's list show on the next layout.
     */
    private final List<CityBean.DataBean.ChildrenBean> data;
    private final int headerCount;
    private final int titleHeight;
    private final int textLeft;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect bounds = new Rect();

    public TitleItemDecoration(Context context, List<CityBean.DataBean.ChildrenBean> data, int headerCount) {
        this.data = data;
        this.headerCount = headerCount;
        this.titleHeight = ScreenUtil.dip2px(context, 30);
        this.textLeft = ScreenUtil.dip2px(context, 16);
        paint.setTextSize(ScreenUtil.dip2px(context, 14));
        // Semi-transparent white text, drawn beneath the items.
        paint.setColor(Color.parseColor("#99FFFFFF"));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (hasTitle(parent.getChildAdapterPosition(view))) {
            outRect.set(0, titleHeight, 0, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (hasTitle(position)) {
                String title = section(position);
                paint.getTextBounds(title, 0, title.length(), bounds);
                // The strip is the titleHeight just above the child's top margin, where
                // getItemOffsets made room.
                int top = child.getTop() - ((RecyclerView.LayoutParams) child.getLayoutParams()).topMargin - titleHeight;
                // The baseline centres the text in the strip: a titleHeight of 90 and a text
                // height of 30 put it 60 px below the strip's top.
                c.drawText(title, parent.getPaddingLeft() + textLeft, top + (titleHeight + bounds.height()) / 2f, paint);
            }
        }
    }

    private boolean hasTitle(int position) {
        // Header rows, positions past the data and NO_POSITION (-1) for a child being removed get
        // no title.
        if (position < headerCount || position >= data.size()) {
            return false;
        }
        // Example: with headerCount 1 and first letters A, A, B at positions 1, 2 and 3, titles go
        // above 1 and 3.
        return position == headerCount || !section(position).equals(section(position - 1));
    }

    private String section(int position) {
        return data.get(position).getSection().substring(0, 1);
    }
}
