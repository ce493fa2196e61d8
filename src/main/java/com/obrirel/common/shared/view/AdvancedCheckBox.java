package com.obrirel.common.shared.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * Check box whose state can be set without telling its listener, so that filling a page from
 * saved settings does not save them again.
 */
public class AdvancedCheckBox extends AppCompatCheckBox
{
    private OnCheckedChangeListener mListener;

    public AdvancedCheckBox(Context context)
    {
        super(context);
    }

    public AdvancedCheckBox(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
    }

    public AdvancedCheckBox(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setOnCheckedChangeListener(@Nullable OnCheckedChangeListener listener)
    {
        mListener = listener;
        super.setOnCheckedChangeListener(listener);
    }

    public void setChecked(boolean checked, boolean notify)
    {
        if (notify) {
            setChecked(checked);
            return;
        }

        super.setOnCheckedChangeListener(null);
        setChecked(checked);
        super.setOnCheckedChangeListener(mListener);
    }
}
