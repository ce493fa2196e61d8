/*
 * Binds the news layout's views into typed fields so callers avoid repeated lookups. inflate
 * builds the layout and hands its root to bind. bind finds each of the six required children by ID
 * and builds the binding only when all of them are present; otherwise it throws, naming the first
 * ID it could not find.
 */
package com.obrirel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrirel.app.R;

public final class NewsBinding implements ViewBinding {
  /**
   * Root view the binding was created from, returned by getRoot; bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flNews;

  @NonNull
  public final ImageView inNewsArrow;

  @NonNull
  public final ImageView ivSocialTg;

  @NonNull
  public final ImageView ivSocialVk;

  @NonNull
  public final LinearLayout llNews;

  @NonNull
  public final RecyclerView rvNews;

  private NewsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flNews,
      @NonNull ImageView inNewsArrow, @NonNull ImageView ivSocialTg, @NonNull ImageView ivSocialVk,
      @NonNull LinearLayout llNews, @NonNull RecyclerView rvNews) {
    this.rootView = rootView;
    this.flNews = flNews;
    this.inNewsArrow = inNewsArrow;
    this.ivSocialTg = ivSocialTg;
    this.ivSocialVk = ivSocialVk;
    this.llNews = llNews;
    this.rvNews = rvNews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens solely through the addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break out of this labelled block leaves
    // id naming the first missing view, checked in order from flNews to rvNews.
    missingId: {
      id = R.id.flNews;
      FrameLayout flNews = ViewBindings.findChildViewById(rootView, id);
      if (flNews == null) {
        break missingId;
      }

      id = R.id.inNewsArrow;
      ImageView inNewsArrow = ViewBindings.findChildViewById(rootView, id);
      if (inNewsArrow == null) {
        break missingId;
      }

      id = R.id.ivSocialTg;
      ImageView ivSocialTg = ViewBindings.findChildViewById(rootView, id);
      if (ivSocialTg == null) {
        break missingId;
      }

      id = R.id.ivSocialVk;
      ImageView ivSocialVk = ViewBindings.findChildViewById(rootView, id);
      if (ivSocialVk == null) {
        break missingId;
      }

      id = R.id.llNews;
      LinearLayout llNews = ViewBindings.findChildViewById(rootView, id);
      if (llNews == null) {
        break missingId;
      }

      id = R.id.rvNews;
      RecyclerView rvNews = ViewBindings.findChildViewById(rootView, id);
      if (rvNews == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast fails.
      return new NewsBinding((LinearLayout) rootView, flNews, inNewsArrow, ivSocialTg, ivSocialVk,
          llNews, rvNews);
    }
    // Turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
