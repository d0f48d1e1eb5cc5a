// Stand-in for RecyclerViewDecoration's RecyclerViewLinearItemDecoration: not served by any registry here.
package com.arjinmc.recyclerviewdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lines of one colour and thickness between the items of a LinearLayoutManager list (across it), and
 * before the first / after the last item when asked. The thickness is made even, at least 2 px.
 */
public class RecyclerViewLinearItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int thickness;
    private final boolean firstLineVisible;
    private final boolean lastLineVisible;

    private RecyclerViewLinearItemDecoration(Builder builder) {
        paint.setColor(builder.color);
        thickness = Math.max(2, builder.thickness + builder.thickness % 2);
        firstLineVisible = builder.firstLineVisible;
        lastLineVisible = builder.lastLineVisible;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || !(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int before = position == 0 && firstLineVisible ? thickness : 0;
        int after = position < state.getItemCount() - 1 || lastLineVisible ? thickness : 0;
        if (vertical(parent)) {
            outRect.set(0, before, 0, after);
        } else {
            outRect.set(before, 0, after, 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (!(manager instanceof LinearLayoutManager)) {
            return;
        }
        Rect offsets = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            getItemOffsets(offsets, child, parent, state);
            if (vertical(parent)) {
                int left = parent.getPaddingLeft();
                int right = parent.getWidth() - parent.getPaddingRight();
                int top = manager.getDecoratedTop(child);
                int bottom = manager.getDecoratedBottom(child);
                canvas.drawRect(left, top, right, top + offsets.top, paint);
                canvas.drawRect(left, bottom - offsets.bottom, right, bottom, paint);
            } else {
                int top = parent.getPaddingTop();
                int bottom = parent.getHeight() - parent.getPaddingBottom();
                int left = manager.getDecoratedLeft(child);
                int right = manager.getDecoratedRight(child);
                canvas.drawRect(left, top, left + offsets.left, bottom, paint);
                canvas.drawRect(right - offsets.right, top, right, bottom, paint);
            }
        }
    }

    private static boolean vertical(RecyclerView parent) {
        return ((LinearLayoutManager) parent.getLayoutManager()).getOrientation() == RecyclerView.VERTICAL;
    }

    public static class Builder {
        private int color;
        private int thickness;
        private boolean firstLineVisible;
        private boolean lastLineVisible;

        public Builder(Context context) {
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        /** In px. */
        public Builder thickness(int thickness) {
            this.thickness = thickness;
            return this;
        }

        public Builder firstLineVisible(boolean visible) {
            firstLineVisible = visible;
            return this;
        }

        public Builder lastLineVisible(boolean visible) {
            lastLineVisible = visible;
            return this;
        }

        public RecyclerViewLinearItemDecoration create() {
            return new RecyclerViewLinearItemDecoration(this);
        }
    }
}
