/*
 * Keeps a stack of activities, held by weak references, whose last entry counts as the current
 * one. set pushes an activity or moves it to the end, and reset drops it. Both first prune entries
 * whose activity has been collected. The list is static, so every caller shares it.
 */
package com.obrirel.common.shared;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class CurrentActivityInfo
{
    private static final ArrayList<WeakReference<AppCompatActivity>> mActivityRefs = new ArrayList<>();

    public static AppCompatActivity get()
    {
        // Pruning happens only in set and reset, so the last reference may already be cleared and
        // this can return null even when the list is not empty.
        return mActivityRefs.isEmpty() ? null : mActivityRefs.get(mActivityRefs.size() - 1).get();
    }

    public static void set(AppCompatActivity activity)
    {
        updateList();
        final int index = findInList(activity);
        // A listed activity keeps its existing reference and moves to the end, so it is never
        // listed twice; for example, [A, B] becomes [B, A] after set(A).
        if (index == -1)
        {
            mActivityRefs.add(new WeakReference<>(activity));
        }
        else
        {
            WeakReference<AppCompatActivity> safeActivity = mActivityRefs.get(index);
            mActivityRefs.remove(index);
            mActivityRefs.add(safeActivity);
        }
    }

    public static void reset(AppCompatActivity activity)
    {
        updateList();
        final int index = findInList(activity);
        if (index != -1)
            mActivityRefs.remove(index);
    }

    private static void updateList()
    {
        for (int i = 0; i < mActivityRefs.size(); i++)
        {
            WeakReference<AppCompatActivity> safeActivity = mActivityRefs.get(i);
            if (safeActivity.get() == null)
            {
                // Removing an element shifts the later ones down, so the scan restarts from the
                // start.
                mActivityRefs.remove(i);
                // restart from the first element after the loop increment
                i = -1;
            }
        }
    }

    private static int findInList(AppCompatActivity activity)
    {
        for (int i = 0; i < mActivityRefs.size(); i++)
        {
            if (mActivityRefs.get(i).get() == activity)
                return i;
        }
        return -1;
    }
}
