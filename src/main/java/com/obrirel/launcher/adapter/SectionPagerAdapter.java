/*
 * ViewPager2 adapter over an ordered list of title and fragment pairs. Pages are added with
 * addFragment, createFragment returns the stored fragment for a position, and getTabTitle gives
 * that position's label for a tab bar. addFragment calls no notify method.
 */
package com.obrirel.launcher.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public class SectionPagerAdapter extends FragmentStateAdapter {
    private final List<Section> mSections = new ArrayList<>();

    public static class Section {
        private final String mTitle;
        private final Fragment mFragment;

        public String getTitle() {
            return mTitle;
        }

        public Fragment getFragment() {
            return mFragment;
        }

        private Section(String title, Fragment fragment) {
            mTitle = title;
            mFragment = fragment;
        }
    }

    public SectionPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }


    /**
     * Returns the internal list itself, so adding or removing through it changes the pager's pages
     * and count.
     */
    public List<Section> getSections() {
        return mSections;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the same fragment instance that was added, not a new one, on every call for that
        // position.
        return mSections.get(position).mFragment;
    }

    @Override
    public int getItemCount() {
        return mSections.size();
    }

    public void addFragment(String title, Fragment fragment) {
        mSections.add(new Section(title, fragment));
    }

    public String getTabTitle(int position) {
        return mSections.get(position).mTitle;
    }
}
