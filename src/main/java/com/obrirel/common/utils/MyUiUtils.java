package com.obrirel.common.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

public class MyUiUtils
{
    public static float dpToPx(int dp, Context context)
    {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /** Animates the height from the current one to targetHeight, then hides the view (GONE). */
    public static void collapseView(View view, long durationMs, int targetHeight)
    {
        animateHeight(view, view.getHeight(), targetHeight, durationMs, () -> view.setVisibility(View.GONE));
    }

    /** Shows the view (VISIBLE) at height 0 and animates it up to targetHeight. */
    public static void expandView(View view, long durationMs, int targetHeight)
    {
        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);
        animateHeight(view, 0, targetHeight, durationMs, null);
    }

    private static void animateHeight(View view, int from, int to, long durationMs, Runnable onEnd)
    {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(durationMs);
        animator.addUpdateListener(animation -> {
            view.getLayoutParams().height = (int) animation.getAnimatedValue();
            view.requestLayout();
        });
        if (onEnd != null) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    onEnd.run();
                }
            });
        }
        animator.start();
    }
}
