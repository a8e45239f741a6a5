/*
 * Counts down on a Handler bound to the creating thread's Looper, calling onTick about once per
 * interval and onFinish once time runs out. start fixes an end time on the elapsed-realtime clock
 * and posts the first message. Each message then schedules the next one until the end time passes
 * or cancel removes the pending message.
 */
package com.obvolia.milumilan.util;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class TickTimer {
    private long millisInFuture;
    private long countDownInterval;

    private long stopTimeInFuture;

    /**
     * boolean representing if the timer was cancelled
     */
    private boolean cancelled = false;

    public TickTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }


    public abstract void onFinish();


    public abstract void onTick(long millisUntilFinished);

    public final void cancel() {
        handler.removeMessages(MSG);
        cancelled = true;
    }

    /**
     * Starts the countdown.
     *
     * @return this timer
     */
    public synchronized final TickTimer start() {
        // A zero or negative duration calls onFinish at once, on the caller's thread, and posts
        // nothing.
        if (millisInFuture <= 0) {
            onFinish();
            return this;
        }
        stopTimeInFuture = SystemClock.elapsedRealtime() + millisInFuture;
        handler.sendMessage(handler.obtainMessage(MSG));
        cancelled = false;
        return this;
    }

    private static final int MSG = 1;


    // handles counting down
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            synchronized (TickTimer.this) {
                final long millisLeft = stopTimeInFuture - SystemClock.elapsedRealtime();
                if (millisLeft <= 0) {
                    onFinish();
                } else {
                    final long lastTickStart = SystemClock.elapsedRealtime();
                    // When less than one interval remains, no tick fires, and the next message
                    // lands at the end time to finish.
                    if (millisLeft < countDownInterval) {
                        sendMessageDelayed(obtainMessage(MSG), millisLeft);
                    } else {
                        onTick(millisLeft);

                        // Subtracting the time spent in onTick keeps ticks on schedule. If onTick
                        // ran 1300 ms with a 1000 ms interval, delay goes from -300 to 700.
                        long delay = lastTickStart + countDownInterval - SystemClock.elapsedRealtime();
                        while (delay < 0) delay += countDownInterval;
                        // Checked after onTick, so a cancel made inside onTick stops further
                        // messages.
                        if (!cancelled) {
                            sendMessageDelayed(obtainMessage(MSG), delay);
                        }
                    }
                }
            }
        }
    };

}
