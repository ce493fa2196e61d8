/*
 * Binds the fragment_view_pager_news layout: a root ConstraintLayout holding a close image, a
 * ViewPager2 and a StoryTabLayout, each resolved once and kept in a final field. Callers get an
 * instance from inflate, which inflates the layout and passes the result to bind, or by calling
 * bind on an existing tree. bind resolves the three children in a fixed order and throws on the
 * first one that is absent, so a returned binding has every field set.
 */
package com.obrirel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.elvitix.storytablayout.StoryTabLayout;
import com.obrirel.app.R;

public final class FragmentViewPagerNewsBinding implements ViewBinding {
  /**
   * getRoot hands out this view, and it is the same object stored in fragmentViewPagerNews.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fragmentViewPagerNews;

  @NonNull
  public final ImageView fragmentViewPagerNewsClose;

  @NonNull
  public final ViewPager2 fragmentViewPagerNewsPager;

  @NonNull
  public final StoryTabLayout fragmentViewPagerNewsStoryTabLayout;

  private FragmentViewPagerNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentViewPagerNews,
      @NonNull ImageView fragmentViewPagerNewsClose, @NonNull ViewPager2 fragmentViewPagerNewsPager,
      @NonNull StoryTabLayout fragmentViewPagerNewsStoryTabLayout) {
    this.rootView = rootView;
    this.fragmentViewPagerNews = fragmentViewPagerNews;
    this.fragmentViewPagerNewsClose = fragmentViewPagerNewsClose;
    this.fragmentViewPagerNewsPager = fragmentViewPagerNewsPager;
    this.fragmentViewPagerNewsStoryTabLayout = fragmentViewPagerNewsStoryTabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewPagerNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller must add getRoot to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewPagerNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. If attachToParent is true, the root is added below, which
    // requires parent to be non-null. Otherwise a given parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_view_pager_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewPagerNewsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    missingId: {
      // Casting the root first means a root of another type fails with ClassCastException before
      // any child is searched.
      ConstraintLayout fragmentViewPagerNews = (ConstraintLayout) rootView;

      id = R.id.fragment_view_pager_news_close;
      ImageView fragmentViewPagerNewsClose = ViewBindings.findChildViewById(rootView, id);
      if (fragmentViewPagerNewsClose == null) {
        break missingId;
      }

      id = R.id.fragment_view_pager_news_pager;
      // findChildViewById is generic, so the assignment casts whatever view it finds. A view with
      // this ID but a different type throws ClassCastException here instead of yielding null.
      ViewPager2 fragmentViewPagerNewsPager = ViewBindings.findChildViewById(rootView, id);
      if (fragmentViewPagerNewsPager == null) {
        break missingId;
      }

      id = R.id.fragment_view_pager_news_storyTabLayout;
      StoryTabLayout fragmentViewPagerNewsStoryTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentViewPagerNewsStoryTabLayout == null) {
        break missingId;
      }

      return new FragmentViewPagerNewsBinding((ConstraintLayout) rootView, fragmentViewPagerNews,
          fragmentViewPagerNewsClose, fragmentViewPagerNewsPager,
          fragmentViewPagerNewsStoryTabLayout);
    }
    // This line is reached only through a break, with id set to the lookup that failed. For
    // example, if the pager is missing, the message names fragment_view_pager_news_pager and the
    // tab layout is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
