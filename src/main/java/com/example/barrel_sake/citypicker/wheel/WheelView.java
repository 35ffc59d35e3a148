/*
 * Draws a scrollable column of adapter rows and keeps currentItem in step with the drag. Touch
 * moves go to doScroll, which turns the pixel distance into whole-row index changes through
 * setCurrentItem and keeps the remainder in scrollingOffset for onDraw. buildItems builds the rows
 * into an off-screen LinearLayout and also fixes the row height that onMeasure, doScroll and
 * onDraw all use. Fling and settling run through the WheelScroller set up in the constructor,
 * which the gesture detector and the message handler share. The touch handler cancels and restarts
 * the scroller's messages.
 */
package com.example.barrel_sake.citypicker.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;

import app.wallet.handlers.AdapterCallback;

import helpers.ArrayWheelAdapter;

import java.util.LinkedList;
import java.util.List;

/**
 * Vertical wheel of the city picker. The current item sits in the middle between two lines;
 * dragging moves the rows by scrollingOffset and the current item by every half row passed. On
 * release, WheelMessageHandler message 0 steps the scroller: through the fling when the gesture
 * detector sees one, else straight to its justify step, which scrolls a leftover offset of more
 * than a pixel onto the nearest row (WheelScroller.fling) and then ends the scroll (message 1).
 */
public class WheelView extends View {
    /** Height of a row when no row has been measured yet. */
    private static final int DEFAULT_ITEM_HEIGHT_DP = 40;

    /**
     * Adapter index shown between the two lines; setCurrentItem changes it and tells the
     * listeners.
     */
    public int currentItem;
    /**
     * Number of rows the wheel asks for when its height isn't fixed; buildItems lays out one more
     * than half of this on each side.
     */
    public int visibleItems = 5;
    public boolean isCyclic;
    public boolean drawShadows = true;
    public int lineColor = Color.parseColor("#C7C7C7");
    public int lineWidth = 2;
    public ArrayWheelAdapter viewAdapter;
    public WheelScroller scroller;
    public boolean isScrollingPerformed;
    /**
     * Pixel shift of the rows from their rest position, positive when dragged down; doScroll takes
     * whole rows out of it as it moves the index.
     */
    public int scrollingOffset;
    public final List<OnWheelChangedListener> changeListeners = new LinkedList<>();
    public final List<Object> scrollingListeners = new LinkedList<>();

    /**
     * Measured height of the first built row; it stays 0 until buildItems has measured one, and
     * until then getItemHeight falls back to 40 dp.
     */
    private int itemHeight;
    /**
     * Adapter index of the top row in itemsLayout; onDraw uses it to find where the current row
     * sits.
     */
    private int firstItem;
    private LinearLayout itemsLayout;
    /**
     * Set by every change that alters which rows are shown; onDraw rebuilds the rows while it is
     * true.
     */
    private boolean itemsInvalid = true;
    private final Paint linePaint = new Paint();
    private final GradientDrawable topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
            new int[]{0xEFFFFFFF, 0xAFFFFFFF, 0x00FFFFFF});
    private final GradientDrawable bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
            new int[]{0xEFFFFFFF, 0xAFFFFFFF, 0x00FFFFFF});

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new WheelScroller();
        scroller.context = context;
        scroller.wheelView = new AdapterCallback(this, 1);
        scroller.scroller = new Scroller(context);
        scroller.handler = new WheelMessageHandler(scroller);
        scroller.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The fling starts at y 0, so the last read position is reset to match.
                scroller.lastFlingY = 0;
                // Limits of plus and minus Integer.MAX_VALUE leave the fling unbounded; the
                // velocity is negated before it reaches the scroller.
                int max = 0x7FFFFFFF;
                scroller.scroller.fling(0, 0, 0, (int) -velocityY, 0, 0, -max, max);
                // Pending step and finish messages are dropped first so that only one stepping
                // loop runs.
                scroller.handler.removeMessages(0);
                scroller.handler.removeMessages(1);
                scroller.handler.sendEmptyMessage(0);
                return true;
            }
        });
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Moves to index (wrapped when cyclic, ignored when out of range otherwise) and tells the
     * change listeners when the item changed.
     */
    public void setCurrentItem(int index) {
        int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!isCyclic) {
                return;
            }
            // Wraps the index into range: with 10 items, -3 becomes 7 and 23 becomes 3.
            index = ((index % count) + count) % count;
        }
        if (index != currentItem) {
            // A move made here starts from rest; doScroll saves its offset before calling and sets
            // it again afterwards.
            scrollingOffset = 0;
            int old = currentItem;
            currentItem = index;
            itemsInvalid = true;
            // Listeners run before the redraw and already see currentItem set to the new index.
            for (OnWheelChangedListener listener : changeListeners) {
                listener.onChanged(this, old, currentItem);
            }
            invalidate();
        }
    }

    public void setViewAdapter(ArrayWheelAdapter adapter) {
        viewAdapter = adapter;
        itemsInvalid = true;
        // Layout is requested because the new rows may have a different height, which onMeasure
        // uses when the height isn't fixed.
        requestLayout();
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        itemsInvalid = true;
        // Only layout is requested: the wheel's height depends on this count unless it is fixed,
        // and onMeasure rebuilds the rows.
        requestLayout();
    }

    public void setCyclic(boolean cyclic) {
        isCyclic = cyclic;
        itemsInvalid = true;
        invalidate();
    }

    /**
     * The change shows at the next redraw; nothing is invalidated here.
     */
    public void setDrawShadows(boolean drawShadows) {
        this.drawShadows = drawShadows;
    }

    public void setLineColorStr(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it can't parse, and the
        // old colour then stays.
        lineColor = Color.parseColor(color);
        invalidate();
    }

    /**
     * A width of 0 or less hides both lines.
     */
    public void setLineWidth(int width) {
        lineWidth = width;
        invalidate();
    }

    /**
     * Scrolls the rows by delta pixels, moving the current item by every whole row passed.
     */
    public void doScroll(int delta) {
        // Example with 100 px rows, 10 items, currentItem 5, not cyclic: delta 160 gives count 1
        // and pos 4. The 60 px remainder is over half a row, so pos becomes 3 and count 2.
        // setCurrentItem(3) runs and the offset ends at 160 - 200 = -40, with item 3 drawn 40 px
        // above the centre.
        scrollingOffset += delta;
        int height = getItemHeight();
        // Integer division truncates toward zero, so count and the remainder below both carry the
        // drag's sign.
        int count = scrollingOffset / height;
        int pos = currentItem - count;
        int itemsCount = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
        int fixPos = scrollingOffset % height;
        // A remainder of half a row or less leaves the index where it is; above half a row, the
        // next row is nearer the centre and becomes current.
        if (Math.abs(fixPos) <= height / 2) {
            fixPos = 0;
        }
        // Cyclic wheels wrap the index: with 10 items, currentItem 0 and offset 160, pos becomes
        // -2 and then 8.
        if (isCyclic && itemsCount > 0) {
            if (fixPos > 0) {
                pos--;
                count++;
            } else if (fixPos < 0) {
                pos++;
                count--;
            }
            pos = ((pos % itemsCount) + itemsCount) % itemsCount;
        } else if (pos < 0) {
            count = currentItem;
            pos = 0;
        } else if (pos >= itemsCount) {
            count = currentItem - itemsCount + 1;
            pos = itemsCount - 1;
        } else if (pos > 0 && fixPos > 0) {
            pos--;
            count++;
        } else if (pos < itemsCount - 1 && fixPos < 0) {
            pos++;
            count--;
        }
        // Saved because setCurrentItem zeroes scrollingOffset when the index changes.
        int offset = scrollingOffset;
        if (pos != currentItem && itemsCount > 0) {
            setCurrentItem(pos);
        } else {
            invalidate();
        }
        scrollingOffset = offset - count * height;
        // Offsets above the view height are folded into the range height to 2 × height; for
        // example, height 500 and offset 1200 give 700. Negative offsets are left as they are.
        if (scrollingOffset > getHeight()) {
            scrollingOffset = scrollingOffset % getHeight() + getHeight();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Events are consumed even when the wheel can't scroll, so they don't reach the views
        // below.
        if (!isEnabled() || viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return true;
        }
        if (getParent() != null) {
            // Keeps a scrolling parent from taking over the gesture once the wheel has seen it.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                scroller.lastTouchedY = event.getY();
                // A new touch stops any fling or settling in progress.
                scroller.scroller.forceFinished(true);
                scroller.handler.removeMessages(0);
                scroller.handler.removeMessages(1);
                break;
            case MotionEvent.ACTION_MOVE:
                int distance = (int) (event.getY() - scroller.lastTouchedY);
                // lastTouchedY moves only when at least a whole pixel was applied, so slow
                // sub-pixel moves still add up.
                if (distance != 0) {
                    scroller.startScrolling();
                    doScroll(distance);
                    scroller.lastTouchedY = event.getY();
                }
                break;
            default:
                break;
        }
        // With this listener the detector reports the release as handled only when onFling ran,
        // and onFling has already started the stepping loop.
        if (!scroller.gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
            // No fling: the step starts from the scroller's current Y, so it moves nothing and
            // goes on to the justify step.
            scroller.startScrolling();
            scroller.lastFlingY = scroller.scroller.getCurrY();
            scroller.handler.removeMessages(0);
            scroller.handler.removeMessages(1);
            scroller.handler.sendEmptyMessage(0);
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Rows are built first so that getItemHeight returns the measured row height rather than
        // the default.
        buildItems(width);
        int height;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            // For example, 120 px rows and 5 visible items ask for 600 px, cut down to the limit
            // under AT_MOST.
            height = getItemHeight() * visibleItems;
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        if (itemsInvalid) {
            // Rebuilding here picks up adapter, index or cyclic changes that didn't cause a new
            // measure.
            buildItems(getWidth());
        }
        int height = getItemHeight();
        canvas.save();
        // Puts the middle of the current row at the middle of the view. With 5 visible items
        // firstItem is currentItem - 3, so 120 px rows in a 600 px view give top = 360 + (120 -
        // 600) / 2 = 120, which moves row 3 from 360..480 to 240..360. scrollingOffset then shifts
        // it.
        int top = (currentItem - firstItem) * height + (height - getHeight()) / 2;
        canvas.translate(0, -top + scrollingOffset);
        itemsLayout.draw(canvas);
        canvas.restore();
        int center = getHeight() / 2;
        if (lineWidth > 0) {
            linePaint.setColor(lineColor);
            linePaint.setStrokeWidth(lineWidth);
            // The lines mark the current row's top and bottom edges, half a row either side of the
            // centre.
            canvas.drawLine(0, center - height / 2f, getWidth(), center - height / 2f, linePaint);
            canvas.drawLine(0, center + height / 2f, getWidth(), center + height / 2f, linePaint);
        }
        if (drawShadows) {
            // Each shadow covers one and a half rows, for example 180 px for 120 px rows.
            int shadowHeight = (int) (1.5 * height);
            topShadow.setBounds(0, 0, getWidth(), shadowHeight);
            topShadow.draw(canvas);
            bottomShadow.setBounds(0, getHeight() - shadowHeight, getWidth(), getHeight());
            bottomShadow.draw(canvas);
        }
    }

    private int getItemHeight() {
        if (itemHeight > 0) {
            return itemHeight;
        }
        return (int) (DEFAULT_ITEM_HEIGHT_DP * getResources().getDisplayMetrics().density);
    }

    /**
     * Lays out the rows from half a wheel above the current item to half a wheel below it, with
     * empty rows past either end of a non-cyclic list.
     */
    private void buildItems(int width) {
        if (itemsLayout == null) {
            itemsLayout = new LinearLayout(getContext());
            itemsLayout.setOrientation(LinearLayout.VERTICAL);
        }
        // Rows are recreated from scratch each time. A null adapter or zero width leaves the
        // layout empty and itemsInvalid still set, so onDraw tries again.
        itemsLayout.removeAllViews();
        if (viewAdapter == null || width <= 0) {
            return;
        }
        int count = viewAdapter.getItemsCount();
        // One row beyond the visible half on each side: 5 visible items give 3 above and 3 below,
        // 7 rows in all, so a row is ready to slide in during a drag.
        int half = visibleItems / 2 + 1;
        firstItem = currentItem - half;
        for (int i = firstItem; i <= currentItem + half; i++) {
            // Only cyclic wheels wrap indexes; otherwise indexes out of range go to the adapter
            // unchanged.
            int index = isCyclic && count > 0 ? ((i % count) + count) % count : i;
            itemsLayout.addView(viewAdapter.getItem(index, itemsLayout));
        }
        // An unspecified height lets each row take its natural height.
        itemsLayout.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        itemsLayout.layout(0, 0, width, itemsLayout.getMeasuredHeight());
        // If the first row measures 0, the previous row height is kept.
        if (itemsLayout.getChildCount() > 0 && itemsLayout.getChildAt(0).getMeasuredHeight() > 0) {
            itemHeight = itemsLayout.getChildAt(0).getMeasuredHeight();
        }
        itemsInvalid = false;
    }
}
