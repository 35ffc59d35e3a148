/*
 * A text view that runs at most one 60-second CountDownTimer at a time. A non-null timer marks a
 * running count. initTimer saves the current text, tells the listener the count started and ticks
 * once a second. Each tick shows the rounded-up seconds left plus afterCount. onFinish clears the
 * timer and restores the saved text. cancel and detaching from the window stop and clear the timer
 * without restoring the text or calling the listener.
 */
package com.example.barrel_sake.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import com.example.common.widget.MediumBoldTextView;

/**
 * A "send code" button that counts down 60 seconds: while counting it shows the seconds left
 * followed by the afterCount text and tells the listener each tick; at the end it shows its text
 * from before the count again.
 */
public class TimeCountDown extends MediumBoldTextView {
    private static final int SECONDS = 60;

    public interface OnTimerCountDownListener {
        void onCountDownStart();

        void onCountDownLoading(int time);

        void onCountDownFinish();

        void onCountDownError();
    }

    private String afterCount = "s";
    private OnTimerCountDownListener listener;
    /**
     * Non-null only while a count runs; initTimer, onFinish and cancel are the only places it
     * changes.
     */
    private CountDownTimer timer;
    private CharSequence textBefore;

    public TimeCountDown(Context context) {
        super(context);
    }

    public TimeCountDown(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeCountDown(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAfterCount(String afterCount) {
        this.afterCount = afterCount;
    }

    public void setOnTimerCountDownListener(OnTimerCountDownListener listener) {
        this.listener = listener;
    }

    /** Starts the count; a count already running goes on and the listener hears an error. */
    public void initTimer() {
        if (timer != null) {
            if (listener != null) listener.onCountDownError();
            return;
        }
        // Saved before the ticks overwrite the text, so onFinish can put it back.
        textBefore = getText();
        timer = new CountDownTimer(SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up so the count reads whole seconds left: 59,990 ms gives (59,990 + 999)
                // / 1000 = 60, and 1,200 ms gives 2.
                int left = (int) ((millisUntilFinished + 999) / 1000);
                setText(left + afterCount);
                if (listener != null) listener.onCountDownLoading(left);
            }

            @Override
            public void onFinish() {
                // Cleared before the listener runs, so onCountDownFinish may start a new count
                // with initTimer.
                timer = null;
                setText(textBefore);
                if (listener != null) listener.onCountDownFinish();
            }
        };
        // Called before start(), so the listener hears the start before any tick.
        if (listener != null) listener.onCountDownStart();
        timer.start();
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            // Clearing lets a later initTimer begin a fresh count; the text stays at its last tick
            // value.
            timer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the ticks before the view leaves the window, so they no longer set text on it.
        cancel();
        super.onDetachedFromWindow();
    }
}
