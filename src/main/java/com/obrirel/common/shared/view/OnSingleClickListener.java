/*
 * A click listener that filters repeated clicks and passes accepted ones to onSingleClick along
 * with the time since the last accepted click. With no delay, only the first click ever gets
 * through. With a positive delay, a click passes only after more than delay ms.
 */
package com.obrirel.common.shared.view;

import android.view.View;

public abstract class OnSingleClickListener implements View.OnClickListener
{
    private final long mDelay;
    private boolean mAlreadyClicked;
    private long mLastClickTime;

    public OnSingleClickListener()
    {
        mDelay = 0L;
        mAlreadyClicked = false;
    }

    public OnSingleClickListener(long delay)
    {
        mDelay = delay;
    }

    @Override
    public final void onClick(View v)
    {
        long timeElapsed = 0;
        if (mDelay > 0)
        {
            long now = System.currentTimeMillis();
            timeElapsed = now - mLastClickTime;
            // With a delay of 500, accepted clicks at 1000 and 1400 ms would reject the second,
            // since 400 ≤ 500.
            if (timeElapsed <= mDelay)
                return;
            mLastClickTime = now;
        }
        else
        {
            if (mAlreadyClicked)
                return;
        }

        mAlreadyClicked = true;

        onSingleClick(v, timeElapsed);
    }

    public abstract void onSingleClick(View v, long timeElapsed);
}
