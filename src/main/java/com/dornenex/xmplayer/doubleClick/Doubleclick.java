/*
 * Turns raw View clicks into one single-click or double-click callback per sequence. The first
 * click starts a counter and posts a delayed check. Later clicks inside the interval only raise
 * the counter. When the check runs, it picks the callback from the count and resets it, opening a
 * new sequence.
 */
package com.dornenex.xmplayer.doubleClick;

import android.os.Handler;
import android.view.View;

public class Doubleclick implements View.OnClickListener {

    /**
     * Wait in milliseconds between the first click and the decision; the one-argument constructor
     * sets it to 200.
     */
    private long DOUBLE_CLICK_INTERVAL;
    /**
     * A no-argument Handler binds to the creating thread's Looper, so the delayed decision runs on
     * that thread.
     */
    private final Handler mHandler = new Handler();
    private final DoubleClickListener doubleClickListener;

    /**
     * Clicks seen in the current sequence; zero means no decision is pending.
     */
    private int clicks;
    private boolean isBusy = false;

    public Doubleclick(final DoubleClickListener doubleClickListener) {
        this(doubleClickListener, 200);
    }

    public Doubleclick(final DoubleClickListener doubleClickListener, final long DOUBLE_CLICK_INTERVAL) {
        this.doubleClickListener = doubleClickListener;
        this.DOUBLE_CLICK_INTERVAL = DOUBLE_CLICK_INTERVAL;
    }

    @Override
    public void onClick(final View v) {

        if (!isBusy) {

            isBusy = true;
            clicks++;

            // only the first click of a sequence schedules the decision
            if (clicks == 1) {
                mHandler.postDelayed(new Runnable() {

                    @Override
                    public void run() {

                        // Any count of two or more counts as a double click. With a 200 ms
                        // interval, clicks at 0 and 150 ms give clicks 2 at 200 ms, so
                        // onDoubleClick fires; three quick clicks also fire it.
                        if (clicks >= 2) {
                            doubleClickListener.onDoubleClick(v);
                        } else {
                            doubleClickListener.onSingleClick(v);
                        }

                        // The reset lets a click after the decision, say at 250 ms, start a fresh
                        // sequence and schedule its own check.
                        clicks = 0;
                    }

                }, DOUBLE_CLICK_INTERVAL);
            }

            isBusy = false;
        }

    }
}
