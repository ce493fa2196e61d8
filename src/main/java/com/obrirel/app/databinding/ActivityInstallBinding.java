/*
 * Binds a layout with two fragment containers and three buttons under a ConstraintLayout root.
 * Callers reach bind either through inflate or directly. bind finds all five children by id in
 * order and calls the constructor only if each is present, so no field is ever null. The first
 * missing id ends the call with a NullPointerException carrying that id's resource name.
 */
package com.obrirel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrirel.app.R;

/**
 * Created only through bind, and every field is final.
 */
public final class ActivityInstallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView activityInstallApkFragmentContainer;

  @NonNull
  public final FragmentContainerView activityInstallApkFragmentContainer2;

  @NonNull
  public final Button closeFragment;

  @NonNull
  public final Button killProcess;

  @NonNull
  public final Button recreate;

  private ActivityInstallBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView activityInstallApkFragmentContainer,
      @NonNull FragmentContainerView activityInstallApkFragmentContainer2,
      @NonNull Button closeFragment, @NonNull Button killProcess, @NonNull Button recreate) {
    this.rootView = rootView;
    this.activityInstallApkFragmentContainer = activityInstallApkFragmentContainer;
    this.activityInstallApkFragmentContainer2 = activityInstallApkFragmentContainer2;
    this.closeFragment = closeFragment;
    this.killProcess = killProcess;
    this.recreate = recreate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the result is the layout itself. Attaching happens by
    // hand below.
    View root = inflater.inflate(R.layout.activity_install, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Only the first missing id in this order ends up in the error message.
    missingId: {
      id = R.id.activity_install_apk_fragmentContainer;
      FragmentContainerView activityInstallApkFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityInstallApkFragmentContainer == null) {
        break missingId;
      }

      id = R.id.activity_install_apk_fragmentContainer2;
      FragmentContainerView activityInstallApkFragmentContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (activityInstallApkFragmentContainer2 == null) {
        break missingId;
      }

      id = R.id.close_fragment;
      Button closeFragment = ViewBindings.findChildViewById(rootView, id);
      if (closeFragment == null) {
        break missingId;
      }

      id = R.id.kill_process;
      Button killProcess = ViewBindings.findChildViewById(rootView, id);
      if (killProcess == null) {
        break missingId;
      }

      id = R.id.recreate;
      Button recreate = ViewBindings.findChildViewById(rootView, id);
      if (recreate == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityInstallBinding((ConstraintLayout) rootView,
          activityInstallApkFragmentContainer, activityInstallApkFragmentContainer2, closeFragment,
          killProcess, recreate);
    }
    // getResourceName maps the failed id to its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
