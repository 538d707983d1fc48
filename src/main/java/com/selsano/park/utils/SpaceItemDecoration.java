/*
 * Adds spacing between list items by offsetting every item except the last, along whichever axis
 * its layout manager scrolls.
 */
package com.selsano.park.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selsano.common.utils.ScreenUtil;

/**
 * A gap of the given dp after every item but the last, in the list's scroll direction.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Compared with the adapter's item count, so the last item by adapter position gets no
        // trailing gap.
        if (position == state.getItemCount() - 1) {
            return;
        }
        // Converted on each call, since the stored value is in dp.
        int px = ScreenUtil.dip2px(parent.getContext(), space);
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // A missing layout manager counts as vertical.
        if (manager != null && manager.canScrollHorizontally()) {
            outRect.right = px;
        } else {
            outRect.bottom = px;
        }
    }
}
