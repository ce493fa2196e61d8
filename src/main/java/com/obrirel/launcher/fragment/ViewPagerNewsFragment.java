/*
 * Full-screen, story-style viewer for the news list. A ViewPager2 fed by StoryTabPagerAdapter with
 * every news item is linked to a StoryTabLayout, whose bars run VIEW_DURATION each and start at
 * the position given to newInstance. Pressing on the pager pauses the bars and lifting resumes
 * them, and onPause and onResume do the same across the lifecycle. Fullscreen mode is entered in
 * onAttach and left in onDetach, and the close button hands off to HomeActivity.closeNews.
 */
package com.obrirel.launcher.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.elvitix.storytablayout.StoryTabLayout;
import com.obrirel.app.databinding.FragmentViewPagerNewsBinding;
import com.obrirel.common.shared.view.OnSingleClickListener;
import com.obrirel.common.utils.MyUiUtils;
import com.obrirel.common.utils.MyUtils;
import com.obrirel.launcher.Launcher;
import com.obrirel.launcher.activity.HomeActivity;
import com.obrirel.launcher.adapter.StoryTabPagerAdapter;
import com.obrirel.launcher.data.NewsData;

import java.util.Objects;

public class ViewPagerNewsFragment extends Fragment {
    public static final String TAG = "ViewPagerNewsFragment";
    /**
     * Length of each story bar, passed to setBarDurationInMs.
     */
    private static final int VIEW_DURATION = 7_000; // In milliseconds
    private static final boolean FULLSCREEN_CUTOUT = false;

    public static ViewPagerNewsFragment findFragment(FragmentManager fragmentManager) {
        return (ViewPagerNewsFragment) fragmentManager.findFragmentByTag(TAG);
    }

    public static ViewPagerNewsFragment newInstance(int position) {
        return new ViewPagerNewsFragment(position);
    }

    /**
     * Set only by a constructor; an instance built with the no-argument constructor, as the
     * framework uses when restoring, starts at 0.
     */
    private final int mPosition; // Default view position (Offset)

    private FragmentViewPagerNewsBinding mBinding;
    /**
     * Tracks an active press so pause and resume are each called once per gesture.
     */
    private boolean mIsTouchDown = false;

    public ViewPagerNewsFragment() {
        this(0);
    }

    public ViewPagerNewsFragment(int position) {
        super();
        mPosition = position;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentViewPagerNewsBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        NewsData news = Objects.requireNonNull(Launcher.getInstance().getNews());

        ViewPager2 viewPager2 = mBinding.fragmentViewPagerNewsPager;
        StoryTabPagerAdapter pagerAdapter = new StoryTabPagerAdapter(ViewPagerNewsFragment.this, news.getItems());
        viewPager2.setAdapter(pagerAdapter);
        // false jumps straight to the page with no smooth-scroll animation.
        viewPager2.setCurrentItem(mPosition, false);

        StoryTabLayout storyTabLayout = mBinding.fragmentViewPagerNewsStoryTabLayout;
        storyTabLayout.setupWithViewPager2(viewPager2);
        storyTabLayout.setBarDurationInMs(VIEW_DURATION);
        storyTabLayout.start();

        // ViewPager2's first child is its internal RecyclerView, and returning false leaves the
        // event unconsumed so swipes still reach the pager.
        viewPager2.getChildAt(0).setOnTouchListener((v, event) -> {
            if ((event.getAction() == MotionEvent.ACTION_DOWN) && !mIsTouchDown) {
                storyTabLayout.pause();
                mIsTouchDown = true;
            } else if ((event.getAction() == MotionEvent.ACTION_UP) && mIsTouchDown) {
                storyTabLayout.resume();
                mIsTouchDown = false;
            }
            return false;
        });
        mBinding.fragmentViewPagerNewsClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view, long delta) {
                closeNews();
            }
        });
    }

    /**
     * When the display cutout has a top inset, moves the tab layout below it with a top margin of
     * that inset plus 16 dp; for example, 80 px at density 2.0 gives 112 px. The insets are
     * returned unchanged.
     */
    private WindowInsets applyCutoutInsets(View v, WindowInsets insets) {
        WindowInsetsCompat compatInsets = WindowInsetsCompat.toWindowInsetsCompat(insets);
        Insets cutoutInsets = compatInsets.getInsets(WindowInsetsCompat.Type.displayCutout());
        if (cutoutInsets.top > 0) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mBinding.fragmentViewPagerNewsStoryTabLayout.getLayoutParams();
            params.topMargin = cutoutInsets.top + (int) MyUiUtils.dpToPx(16, requireContext());
            mBinding.fragmentViewPagerNewsStoryTabLayout.requestLayout();
        }
        return insets;
    }

    @Override
    public void onPause() {
        super.onPause();
        mBinding.fragmentViewPagerNewsStoryTabLayout.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mBinding.fragmentViewPagerNewsStoryTabLayout.resume();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Called before super.onAttach, so fullscreen spans the fragment's whole time attached to
        // the activity, not just the life of its view.
        MyUtils.enterFullscreenMode((AppCompatActivity) getActivity(), FULLSCREEN_CUTOUT);
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        MyUtils.exitFullscreenMode((AppCompatActivity) getActivity());
        super.onDetach();
    }

    private void closeNews() {
        getHomeActivity().closeNews();
    }

    private HomeActivity getHomeActivity() {
        // Throws NullPointerException when HomeActivity.get yields null for the hosting activity.
        return Objects.requireNonNull(HomeActivity.get(getActivity()));
    }

}
