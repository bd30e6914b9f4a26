package com.soltatro.library.widget.timer;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * A count-down for the text view that shows it: it ticks once a second on the main thread until
 * the time is up. The subclass writes the view in {@link #onTick} and {@link #onFinish}.
 */
public abstract class BaseCountDown extends CountDownTimer {

    protected BaseCountDown(TextView countDownTextView, long millisInFuture) {
        super(millisInFuture, 1000);
    }
}
