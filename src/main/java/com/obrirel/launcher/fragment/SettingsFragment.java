/*
 * Builds the settings screen: client and advanced settings pages in a ViewPager2, linked to a
 * TabLayout with a thin divider between tab labels. A page-change callback hides the client page's
 * vertical scrollbar while the pager is anywhere but resting on the first page, and shows it again
 * when the pager settles there.
 */
package com.obrirel.launcher.fragment;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.obrirel.app.R;
import com.obrirel.app.databinding.FragmentSettingsBinding;
import com.obrirel.launcher.adapter.SectionPagerAdapter;

public class SettingsFragment extends Fragment {

    public static final String TAG = "SettingsFragment";

    private FragmentSettingsBinding mBinding;

    public static SettingsFragment findFragment(@NonNull FragmentManager fm) {
        return (SettingsFragment) fm.findFragmentByTag(TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentSettingsBinding.inflate(inflater, container, false);

        // The TabLayout's first child is the strip holding the tab views, so the dividers are
        // drawn between tabs.
        LinearLayout linearLayout = (LinearLayout) mBinding.fragmentSettingsTabs.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ContextCompat.getColor(requireContext(), R.color.separator));
        // A 2 by 1 shape filled with the separator colour, inset by 10 px of divider padding.
        drawable.setSize(2, 1);
        linearLayout.setDividerPadding(10);
        linearLayout.setDividerDrawable(drawable);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        ViewPager2 pager = mBinding.fragmentSettingsPager;
        TabLayout tabs = mBinding.fragmentSettingsTabs;

        SectionPagerAdapter adapter = new SectionPagerAdapter(this);
        adapter.addFragment(getString(R.string.section_client_settings), new ClientSettingsFragment());
        adapter.addFragment(getString(R.string.section_advanced_settings), new AdvancedSettingsFragment());

        pager.setAdapter(adapter);

        for (int i = 0; i < adapter.getSections().size(); i++) {
            TabLayout.Tab tab = tabs.newTab();

            tabs.addTab(tab);
        }

        // The mediator sets each tab's text from the adapter's title for that position. The true
        // argument makes it rebuild the tabs when the adapter's data changes.
        new TabLayoutMediator(tabs, pager, true, (tab, position) -> tab.setText(adapter.getTabTitle(position))).attach();

        // Disable over-scroll on the pager's inner view
        pager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);

        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);

                // Assumes section 0 is the ClientSettingsFragment and that its binding exists, and
                // runs on every scroll frame.
                ClientSettingsFragment fragment = (ClientSettingsFragment) adapter.getSections().get(0).getFragment();
                ScrollView scrollView = fragment.getBinding().fragmentClient;
                // Visible only when the pager rests on page 0 with no offset. For example,
                // position 0 with offset 120 px while swiping away hides the scrollbar.
                updateScrollView(scrollView, position == 0 && positionOffsetPixels == 0);
            }
        });
    }

    private void updateScrollView(@NonNull ScrollView scrollView, boolean visible) {
        // A non-null tag marks the scrollbar as hidden. The setters below run only when the state
        // changes: hidden to visible clears the tag, and visible to hidden sets it.
        if (scrollView.getTag() != null && visible) {
            scrollView.setTag(null);
        } else if (scrollView.getTag() != null || visible) {
            return;
        } else {
            scrollView.setTag(true);
        }

        // Nudge the scroll position so the scrollbar change is applied
        int scrollY = scrollView.getScrollY();

        scrollView.setVerticalScrollBarEnabled(visible);

        scrollView.setScrollY(scrollY - 1);
        scrollView.setScrollY(scrollY + 1);
        scrollView.setScrollY(scrollY);
    }
}
