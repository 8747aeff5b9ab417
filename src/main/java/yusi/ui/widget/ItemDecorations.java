/*
 * RecyclerView item decorations for per-item spacing and one-pixel divider lines.
 * GridSpacingDecoration splits a spacing value across the columns of a span grid so that the gaps
 * between columns match, up to integer rounding. The divider decorations reserve a 1px top gap in
 * getItemOffsets, and onDrawOver paints a line of color R.color.line into that gap.
 * HeaderOffsetDecoration reuses DividerDecoration's drawing but pushes the first item down by a
 * header's height.
 */
package yusi.ui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.HashSet;

import yusi.R;
import yusi.ui.base.HeaderProvider;

public class ItemDecorations {

    public static class GridSpacingDecoration extends RecyclerView.ItemDecoration {
        private int spacing;
        private int spanCount;
        private boolean vertical;
        private boolean reversed;

        public GridSpacingDecoration(int spanCount, int spacing, boolean vertical, boolean reversed) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.vertical = vertical;
            this.reversed = reversed;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // This treats every item as one span wide, filling columns in adapter order. For
            // example, position 7 with spanCount 3 is column 1.
            int column = position % spanCount;

            if (vertical) {
                if (reversed) {
                    outRect.top = spacing - spacing * column / spanCount;
                    outRect.bottom = spacing * (column + 1) / spanCount;

                    if (position < spanCount)
                        outRect.left = spacing;
                    outRect.right = spacing;
                } else {
                    // Example with spanCount 3 and spacing 30: the columns get left/right 30/10,
                    // 20/20 and 10/30. The outer edges and both inner gaps all come out at 30.
                    outRect.left = spacing - column * spacing / spanCount;
                    outRect.right = spacing * (column + 1) / spanCount;

                    // Only the first row gets top spacing, and every item gets bottom spacing, so
                    // rows are also one spacing apart.
                    if (position < spanCount)
                        outRect.top = spacing;
                    outRect.bottom = spacing;
                }
            } else {
                if (reversed) {
                    // Same split as below, but across top and bottom, with left spacing for every
                    // item past the first spanCount.
                    outRect.top = column * spacing / spanCount;
                    outRect.bottom = spacing - spacing * (column + 1) / spanCount;

                    if (position >= spanCount)
                        outRect.left = spacing;
                } else {
                    // This mode leaves the outer edges empty. With 3 and 30 the columns get 0/20,
                    // 10/10 and 20/0, which is still 30 between columns. Rows after the first get
                    // top spacing only.
                    outRect.left = column * spacing / spanCount;
                    outRect.right = spacing - spacing * (column + 1) / spanCount;

                    if (position >= spanCount)
                        outRect.top = spacing;
                }
            }
        }
    }

    public static class TypeDividerDecoration extends RecyclerView.ItemDecoration {
        /**
         * The set holds the view types that get a divider; duplicates in the array collapse into
         * one entry.
         */
        HashSet<Integer> viewTypes = new HashSet<>();
        Paint paint = new Paint();

        public TypeDividerDecoration(int viewType) {
            viewTypes.add(viewType);
        }

        public TypeDividerDecoration(int[] viewTypes) {
            for (int viewType : viewTypes)
                this.viewTypes.add(viewType);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // Adapter position 0 never gets the gap, even if its type matches.
            if (position > 0 && viewTypes.contains(parent.getAdapter().getItemViewType(position)))
                outRect.set(0, 1, 0, 0);
            else
                outRect.set(0, 0, 0, 0);
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            paint.setColor(parent.getResources().getColor(R.color.line));
            paint.setStrokeWidth(1);
            // This starts at child 1, so the topmost attached child never gets a line. The line
            // sits one pixel above each matching view's top.
            for (int i = 1; i < parent.getChildCount(); i++) {
                View view = parent.getChildAt(i);
                if (viewTypes.contains(parent.getChildViewHolder(view).getItemViewType()))
                    c.drawLine(view.getLeft(), view.getTop() - 1, view.getRight(), view.getTop() - 1, paint);
            }

        }
    }

    public static class HeaderOffsetDecoration extends DividerDecoration {

        HeaderProvider header;

        public HeaderOffsetDecoration(HeaderProvider header) {
            this.header = header;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // The first item is pushed down by the header height, and every other item gets the
            // 1px divider gap. Lines come from DividerDecoration.onDrawOver.
            outRect.set(0, position == 0 ? header.getHeaderHeight() : 1, 0, 0);
        }

    }

    public static class DividerDecoration extends RecyclerView.ItemDecoration {
        Paint paint = new Paint();

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            if (position > 0)
                outRect.set(0, 1, 0, 0);
            else
                outRect.set(0, 0, 0, 0);
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            paint.setColor(parent.getResources().getColor(R.color.line));
            paint.setStrokeWidth(1);
            for (int i = 1; i < parent.getChildCount(); i++) {
                View view = parent.getChildAt(i);
                // A line is drawn above every attached child except the first, whatever its type.
                c.drawLine(view.getLeft(), view.getTop() - 1, view.getRight(), view.getTop() - 1, paint);
            }

        }
    }

}
