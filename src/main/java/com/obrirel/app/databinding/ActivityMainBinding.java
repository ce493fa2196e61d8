/*
 * Gives typed access to the views of the activity_main layout: two guidelines, a logo ImageView, a
 * BlinkingTextView and a GLSurfaceView, all under a root ConstraintLayout. inflate builds the
 * layout from resources and passes its root to bind. bind finds each child by ID and builds an
 * instance only when every child is present. The fields are final and set once in the private
 * constructor, so instances come only from inflate or bind.
 */
package com.obrirel.app.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrirel.app.R;
import com.obrirel.common.shared.view.BlinkingTextView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline activityMainGuide1;

  @NonNull
  public final Guideline activityMainGuide2;

  @NonNull
  public final ImageView activityMainLogo;

  @NonNull
  public final BlinkingTextView activityMainState;

  @NonNull
  public final GLSurfaceView activityMainSurface;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline activityMainGuide1, @NonNull Guideline activityMainGuide2,
      @NonNull ImageView activityMainLogo, @NonNull BlinkingTextView activityMainState,
      @NonNull GLSurfaceView activityMainSurface) {
    this.rootView = rootView;
    this.activityMainGuide1 = activityMainGuide1;
    this.activityMainGuide2 = activityMainGuide2;
    this.activityMainLogo = activityMainLogo;
    this.activityMainState = activityMainState;
    this.activityMainSurface = activityMainSurface;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept false here, so the inflater returns the layout root itself, which bind
    // needs. The root is added to parent separately, and only on request. When attachToParent is
    // true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID being checked, so breaking out of this labelled block leaves it at the first
    // child not found, which the message below names. Children are checked in this order: if both
    // guides are missing, only activity_main_guide1 is reported.
    missingId: {
      id = R.id.activity_main_guide1;
      Guideline activityMainGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (activityMainGuide1 == null) {
        break missingId;
      }

      id = R.id.activity_main_guide2;
      Guideline activityMainGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (activityMainGuide2 == null) {
        break missingId;
      }

      id = R.id.activity_main_logo;
      ImageView activityMainLogo = ViewBindings.findChildViewById(rootView, id);
      if (activityMainLogo == null) {
        break missingId;
      }

      id = R.id.activity_main_state;
      BlinkingTextView activityMainState = ViewBindings.findChildViewById(rootView, id);
      if (activityMainState == null) {
        break missingId;
      }

      id = R.id.activity_main_surface;
      GLSurfaceView activityMainSurface = ViewBindings.findChildViewById(rootView, id);
      if (activityMainSurface == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityMainBinding((ConstraintLayout) rootView, activityMainGuide1,
          activityMainGuide2, activityMainLogo, activityMainState, activityMainSurface);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
