/*
 * Holds the state of one wheel's vertical scroll: a Scroller animation, the last fling position
 * and an isScrolling flag. WheelMessageHandler reads and updates this state on each step. fling
 * restarts the animation and queues the first step. startScrolling marks the owning WheelView as
 * scrolling once per scroll, and stays idle until the handler clears isScrolling.
 */
package com.example.barrel_sake.citypicker.wheel;

import app.wallet.handlers.AdapterCallback;

import listeners.ThrowHelper;

public final class WheelScroller {

    public com.example.barrel_sake.citypicker.wheel.WheelMessageHandler handler;
    public boolean isScrolling;
    public int lastFlingY;
    public float lastTouchedY;
    public android.widget.Scroller scroller;
    public android.view.GestureDetector gestureDetector;
    public android.content.Context context;
    public AdapterCallback wheelView;

    /**
     * lastFlingY goes back to 0 because startScroll begins at Y 0; for example, a distance of 300
     * animates from 0 to 300 over 400 ms. Both codes are cleared before posting 0, so only one
     * step loop runs.
     */
    public final void fling(int distance) {
        this.scroller.forceFinished(true);
        this.lastFlingY = 0;
        this.scroller.startScroll(0, 0, 0, distance, 400);
        com.example.barrel_sake.citypicker.wheel.WheelMessageHandler handler = this.handler;
        handler.removeMessages(0);
        handler.removeMessages(1);
        this.handler.sendEmptyMessage(0);
        this.startScrolling();
    }

    /**
     * The isScrolling guard keeps repeated flings within one scroll from marking the wheel a
     * second time.
     */
    public final void startScrolling() {
        if (!this.isScrolling) {
            this.isScrolling = true;
            com.example.barrel_sake.citypicker.wheel.WheelView wheel = (com.example.barrel_sake.citypicker.wheel.WheelView) this.wheelView.owner;
            wheel.isScrollingPerformed = true;
            java.util.Iterator iterator = wheel.scrollingListeners.iterator();
            // any registered scrolling listener is rejected
            if (iterator.hasNext()) {
                throw ThrowHelper.fromNext(iterator);
            }
        }
    }
}
