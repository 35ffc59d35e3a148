/*
 * Implements one Handler that serves three different targets, chosen by the kind field fixed in
 * the constructor. Kind 0 steps a WheelScroller's fling animation. Kind 1 forwards dialog button
 * clicks and dismissals. Any other kind reacts to coded messages for a contrarywind WheelView. The
 * target field must hold the type that kind expects, because handleMessage casts it without
 * checking. For kind 0, each message advances the Scroller once and re-posts itself until the
 * scroll ends; what 0 then starts a second pass with what 1, which closes the scroll.
 */
package com.example.barrel_sake.citypicker.wheel;

import android.os.Handler;

import listeners.ThrowHelper;

public final class WheelMessageHandler extends Handler {

    /**
     * Set only by the constructors: 0 with a WheelScroller target, 1 from the no-argument
     * constructor, and 2 with a contrarywind WheelView target.
     */
    public final int kind;
    public java.lang.Object target;

    /**
     * Leaves target null. The button branch of kind 1 calls get on target as a WeakReference, so
     * target must be assigned before messages -1 to -3 arrive.
     */
    public WheelMessageHandler() {
        super();
        this.kind = 1;
    }

    @Override
    public final void handleMessage(final android.os.Message message) {
        switch (this.kind) {
            case 0: {
                final com.example.barrel_sake.citypicker.wheel.WheelScroller wheelScroller = ((com.example.barrel_sake.citypicker.wheel.WheelScroller) this.target);
                final android.widget.Scroller wheelView = wheelScroller.scroller;
                // computeScrollOffset must run before getCurrY so that the position reflects the
                // current animation time.
                wheelView.computeScrollOffset();
                final int currY = wheelView.getCurrY();
                // The delta is the previous position minus the current one; for example, a
                // previous value of 0 and a current value of 120 scroll the wheel by -120. fling
                // resets lastFlingY to 0, so the first step is measured from the start.
                final int delta = wheelScroller.lastFlingY - currY;
                wheelScroller.lastFlingY = currY;
                if (delta != 0) {
                    wheelScroller.wheelView.scrollBy(delta);
                }
                // Forces the animation to finish once it is within one pixel of the final Y, so
                // the check below stops re-posting steps.
                if (java.lang.Math.abs(currY - wheelScroller.scroller.getFinalY()) < 1) {
                    wheelScroller.scroller.getFinalY();
                    wheelScroller.scroller.forceFinished(true);
                }
                // While the animation is unfinished, the same what is posted again, which gives
                // one step per pass of the message loop.
                if (!wheelScroller.scroller.isFinished()) {
                    wheelScroller.handler.sendEmptyMessage(message.what);
                } else if (message.what == 0) {
                    final com.example.barrel_sake.citypicker.wheel.WheelView wheel = (com.example.barrel_sake.citypicker.wheel.WheelView) wheelScroller.wheelView.owner;
                    if (java.lang.Math.abs(wheel.scrollingOffset) > 1) {
                        wheel.scroller.fling(wheel.scrollingOffset);
                    }
                    final android.os.Handler handler = wheelScroller.handler;
                    handler.removeMessages(0);
                    handler.removeMessages(1);
                    wheelScroller.handler.sendEmptyMessage(1);
                } else if (wheelScroller.isScrolling) {
                    final com.example.barrel_sake.citypicker.wheel.WheelView wheel = (com.example.barrel_sake.citypicker.wheel.WheelView) wheelScroller.wheelView.owner;
                    if (wheel.isScrollingPerformed) {
                        final java.util.Iterator iterator = wheel.scrollingListeners.iterator();
                        // any registered scrolling listener is rejected
                        if (iterator.hasNext()) {
                            throw ThrowHelper.fromNext(iterator);
                        }
                        wheel.isScrollingPerformed = false;
                    }
                    wheel.scrollingOffset = 0;
                    wheel.invalidate();
                    wheelScroller.isScrolling = false;
                }
                return;
            }
            case 1: {
                // -1, -2 and -3 are the DialogInterface button codes. obj must be the click
                // listener, and the dialog comes from the weak reference, which can return null
                // once it has been cleared.
                switch (message.what) {
                    case -3:
                    case -2:
                    case -1: {
                        ((android.content.DialogInterface.OnClickListener) message.obj).onClick((android.content.DialogInterface) ((java.lang.ref.WeakReference) this.target).get(), message.what);
                        break;
                    }
                    // what 1 dismisses the dialog carried in obj; any other what is ignored.
                    case 1: {
                        ((android.content.DialogInterface) message.obj).dismiss();
                        break;
                    }
                }
                break;
            }
            default:
                switch (message.what) {
                    // 1000 only redraws, 2000 calls f(2), and 3000 posts a task 200 ms later only
                    // when e is non-null. Any other code does nothing.
                    case 1000: {
                        ((com.contrarywind.view.WheelView) this.target).invalidate();
                        return;
                    }
                    case 2000: {
                        ((com.contrarywind.view.WheelView) this.target).f(2);
                        return;
                    }
                    case 3000: {
                        final com.contrarywind.view.WheelView contrarywind = (com.contrarywind.view.WheelView) this.target;
                        if (contrarywind.e != null) {
                            contrarywind.postDelayed(new callback.OrderButtonClickListener(contrarywind, 13), 200);
                        }
                    }
                    default:
                        break;
                }
        }
    }

    /**
     * Kind 0 re-posts through wheelScroller.handler, not through this instance directly.
     */
    public WheelMessageHandler(com.example.barrel_sake.citypicker.wheel.WheelScroller wheelScroller) {
        this.kind = 0;
        this.target = wheelScroller;
    }

    public WheelMessageHandler(com.contrarywind.view.WheelView wheelView) {
        this.kind = 2;
        this.target = wheelView;
    }
}
