/*
 * ViewPager2 adapter that shows one page per news item, each built by ViewNewsFragment.newInstance
 * from the item at that position. The list is given at construction and there is no method to
 * replace it.
 */
package com.obrirel.launcher.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.obrirel.launcher.data.NewsItemData;
import com.obrirel.launcher.fragment.ViewNewsFragment;

import java.util.List;

public class StoryTabPagerAdapter extends FragmentStateAdapter {
    private final List<NewsItemData> mItems;

    public StoryTabPagerAdapter(@NonNull Fragment fragment, List<NewsItemData> items) {
        super(fragment);
        mItems = items;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // A new fragment is built on each call; FragmentStateAdapter decides when to call it.
        return ViewNewsFragment.newInstance(mItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
