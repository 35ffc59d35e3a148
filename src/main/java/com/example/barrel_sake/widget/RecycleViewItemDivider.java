/*
 * Spaces RecyclerView items and paints solid dividers in those gaps, for grid and linear
 * (horizontal or vertical) layouts. getItemOffsets reserves the gap for each item and tags its
 * view with its adapter position. It also stores the span count and the last row index in fields.
 * onDraw then reads those tags and fields to place each divider rectangle in the matching gap. So
 * getItemOffsets must have run for the current children before onDraw, which RecyclerView does by
 * measuring and laying out items before drawing.
 */
package com.example.barrel_sake.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecycleViewItemDivider extends RecyclerView.ItemDecoration {
    /**
     * One fill-style paint, coloured from the constructor's resource id, shared by every drawRect
     * call.
     */
    private Paint paint;
    /**
     * Divider thickness in pixels; the constructor replaces this default with the converted dp
     * width.
     */
    private int dividerWidth = 1;
    /**
     * Row index of the adapter's last item, written in getItemOffsets and read while drawing to
     * skip bottom lines on the last row.
     */
    private int maxSpanGroupIndex;
    /**
     * Span count cached from the grid manager in getItemOffsets; the grid draw method compares
     * span sizes against it rather than its own local spanCount.
     */
    private int mSpanCount;

    private Context mContext;

    /*
     * width：分隔线宽度
     * colorId：颜色资源id
     * */
    public RecycleViewItemDivider(Context context, int width, int colorId){
        this.mContext = context;
        // The width argument is in dp. For example, 1 dp at density 3.0 gives 1 * 3 + 0.5 = 3.5,
        // which truncates to 3 px.
        this.dividerWidth = dp2px(width);
        paint = new Paint();
        paint.setColor(context.getResources().getColor(colorId));
        paint.setStyle(Paint.Style.FILL);
    }

    private int dp2px(double dpValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel for non-negative values.
        return (int) (dpValue * scale + 0.5);
    }

    /**
     * Chooses the gap around one item. Grid items get a left gap unless they fill the whole row or
     * start it, and a top gap unless they are in row 0. Linear items get a left or top gap unless
     * they are at position 0.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // This position is stored as the view's tag below, and the draw methods cast that tag back
        // to int.
        int position = parent.getChildAdapterPosition(view);
        //当前view绑定position
        view.setTag(position);
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        //设置间隔时，判断item所处位置来进行设置，表头不用设上下左右间隔
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager manager = (GridLayoutManager) layoutManager;
            GridLayoutManager.SpanSizeLookup spanSizeLookup = manager.getSpanSizeLookup();
            mSpanCount = manager.getSpanCount();
            // Recomputed on every call from the adapter's final position. Example: 7 items, 3
            // spans, each span size 1, gives rows 0, 1 and 2, so this is 2.
            maxSpanGroupIndex = spanSizeLookup.getSpanGroupIndex(parent.getAdapter().getItemCount() - 1, mSpanCount);
            // 当前item所占列数
            int spanSize = spanSizeLookup.getSpanSize(position);
            //当前item在该行第几列
            int column = spanSizeLookup.getSpanIndex(position, mSpanCount);
            //当前item在第几行
            int spanGroupIndex = spanSizeLookup.getSpanGroupIndex(position, mSpanCount);

            //当前item未占满整行时，才在左侧设置间隔
            if (spanSize < mSpanCount) {
                //当前item不是该行的第一列时，才在左侧设置间隔
                if (column != 0) {
                    // Example with 3 spans: position 4 is at span index 1 in row 1, so it gets
                    // both a left and a top gap of dividerWidth.
                    outRect.left = dividerWidth;
                }
            }
            //行数不等于0,及不是表格第一行时，才在上方设置间隔
            if (spanGroupIndex != 0) {
                // 当前item不是第一行
                outRect.top = dividerWidth;
            }
        } else if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
            //表头不设置间隔
            if(position!=0){
                //横向滚动
                if (manager.getOrientation() == LinearLayoutManager.HORIZONTAL) {
                    outRect.left = dividerWidth;
                } else {//纵向滚动
                    outRect.top = dividerWidth;
                }
            }
        }
    }

    //绘制线条
    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Grid is tested first because GridLayoutManager is a subclass of LinearLayoutManager, and
        // the linear branch would otherwise catch it.
        if (layoutManager instanceof GridLayoutManager) {//TypeB
            drawGridLayoutManagerDivider(canvas, parent);
        } else if (layoutManager instanceof LinearLayoutManager) {//TypeA
            if (((LinearLayoutManager) layoutManager).getOrientation() == LinearLayoutManager.HORIZONTAL) {//横向
                drawLinearLayoutManagerHorizontalDivider(canvas, parent);
            } else {//纵向
                drawLinearLayoutManagerVerticalDivider(canvas, parent);
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
    }

    //绘制TypeB线条
    private void drawGridLayoutManagerDivider(Canvas c, RecyclerView parent) {
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        int spanCount = layoutManager.getSpanCount();
        final GridLayoutManager.SpanSizeLookup spanSizeLookup = layoutManager.getSpanSizeLookup();
        int childCount = parent.getChildCount();
        int left, right, top, bottom;
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            // Reads the position that getItemOffsets stored on this view; this cast fails if that
            // tag is missing or is not an Integer.
            int position = (int) view.getTag();
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            int spanSize = spanSizeLookup.getSpanSize(position);
            int spanGroupIndex = spanSizeLookup.getSpanGroupIndex(position, spanCount);
            // Despite its name, this holds the column (span index) within the row, not a row
            // index.
            int currentGroupIndex = spanSizeLookup.getSpanIndex(position, spanCount);
            // 最后一行不绘制下分割线
            if (spanGroupIndex < maxSpanGroupIndex) {
                //bottom
                left = view.getLeft() - params.leftMargin;
                // The strip under the item extends dividerWidth past its right edge, so it also
                // covers the corner where the next column's left gap meets this bottom line.
                right = view.getRight() + params.rightMargin + dividerWidth;
                top = view.getBottom() + params.bottomMargin;
                bottom = top + dividerWidth;
                c.drawRect(left, top, right, bottom, paint);
            }
            //列数不等于spancount,及不是当前行的所有列不足时，才在左侧绘制分割线
            if (spanSize != mSpanCount) {
                //当前item不是该行的第一列时，才在左侧绘制分割线
                if (currentGroupIndex != 0) {
                    //left
                    left = view.getLeft() - params.leftMargin - dividerWidth;
                    // Fills the left gap that getItemOffsets reserved for non-first columns, from
                    // the item's top margin to its bottom margin.
                    right = left + dividerWidth;
                    top = view.getTop() - params.topMargin;
                    bottom = view.getBottom() + params.bottomMargin;
                    c.drawRect(left, top, right, bottom, paint);
                }
            }

        }
    }

    //绘制TypeA 横向间隔
    private void drawLinearLayoutManagerHorizontalDivider(Canvas c, RecyclerView parent) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        int childCount = parent.getChildCount();
        int left, right, top, bottom;
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            //item下标
            int position = (int) view.getTag();
            //表头不绘制间隔
            if(position!=0){
                // Draws a strip of dividerWidth just left of the item's margin, exactly covering
                // the left offset given to every item except position 0.
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                //left
                left = view.getLeft() - params.leftMargin - dividerWidth;
                right = left + dividerWidth;
                top = view.getTop() - params.topMargin;
                bottom = view.getBottom() + params.bottomMargin;
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }

    //绘制TypeA 纵向间隔
    private void drawLinearLayoutManagerVerticalDivider(Canvas c, RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        int childCount = parent.getChildCount();
        int left, right, top, bottom;
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            // A line is drawn under every item except the adapter's last. It lies in the top gap
            // of the next item, which getItemOffsets reserved for all positions except 0.
            int position = (int) view.getTag();
            //最后一行不绘制下分割线
            if (position != layoutManager.getItemCount() - 1) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                //bottom
                left = view.getLeft() - params.leftMargin;
                right = view.getRight() + params.rightMargin;
                // The line starts at the item's bottom margin edge and spans the item's full width
                // including its horizontal margins.
                top = view.getBottom() + params.bottomMargin;
                bottom = top + dividerWidth;
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }

}
