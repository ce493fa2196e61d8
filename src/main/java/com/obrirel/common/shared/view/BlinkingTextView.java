/*
 * A text view that fades its alpha between two values read from XML attributes, starting the fade
 * as soon as it is built; restartAnimation replays it. Only the constructors that receive an
 * AttributeSet build the animation, and the context-only one leaves mAnimation null.
 */
package com.obrirel.common.shared.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.obrirel.app.R;

public class BlinkingTextView extends AppCompatTextView
{
    private Animation mAnimation;

    public BlinkingTextView(Context context)
    {
        super(context);
        init(null);
    }

    public BlinkingTextView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        init(attrs);
    }

    public BlinkingTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(@Nullable AttributeSet attrs)
    {
        if (attrs != null)
        {
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.BlinkingTextView);

            // When the attributes are absent, the defaults fade from 0 to 1 over 1000 ms after a
            // 20 ms offset and play once unless loop is set.
            float fromAlpha = array.getFloat(R.styleable.BlinkingTextView_fromAlpha, 0.0f);
            float toAlpha = array.getFloat(R.styleable.BlinkingTextView_toAlpha, 1.0f);

            int duration = array.getInt(R.styleable.BlinkingTextView_duration, 1000);
            int startOffset = array.getInt(R.styleable.BlinkingTextView_startOffset, 20);

            boolean loop = array.getBoolean(R.styleable.BlinkingTextView_loop, false);

            // All values are copied into locals before the shared TypedArray is recycled, since it
            // must not be read afterwards.
            array.recycle();

            mAnimation = new AlphaAnimation(fromAlpha, toAlpha);
            mAnimation.setDuration(duration);
            mAnimation.setStartOffset(startOffset);
            // REVERSE makes each repeat run the other way, so with loop set the alpha goes 0→1→0
            // without end; without loop the repeat count stays 0 and REVERSE has no effect.
            mAnimation.setRepeatMode(Animation.REVERSE);
            if (loop)
                mAnimation.setRepeatCount(Animation.INFINITE);

            startAnimation(mAnimation);
        }
    }

    public void restartAnimation()
    {
        mAnimation.start();
    }
}
