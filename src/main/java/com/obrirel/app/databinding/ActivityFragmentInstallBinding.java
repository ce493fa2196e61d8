/*
 * Holds typed references to the views of the install layout under a ConstraintLayout root: a help
 * button, a download section with a progress bar and two progress texts, a download title, two
 * titles and a full-screen fragment container. Callers either inflate the layout with one of the
 * inflate methods or wrap an already inflated view with bind. Both paths end in bind, which finds
 * every required child by id and only then calls the private constructor. So an instance never
 * holds a null view, and a missing id stops with a NullPointerException that names the resource.
 */
package com.obrirel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrirel.app.R;

/**
 * Instances come only from bind, and every field is final, so the references stay fixed for the
 * life of the binding.
 */
public final class ActivityFragmentInstallBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns the exact object the constructor
   * received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button activityInstallButtonHelp;

  @NonNull
  public final LinearLayout activityInstallDownload;

  @NonNull
  public final ProgressBar activityInstallDownloadProgress;

  @NonNull
  public final TextView activityInstallDownloadProgressText;

  @NonNull
  public final TextView activityInstallDownloadProgressText2;

  @NonNull
  public final TextView activityInstallDownloadTitle;

  @NonNull
  public final FragmentContainerView activityInstallFullScreenFragment;

  @NonNull
  public final TextView activityInstallTitle;

  @NonNull
  public final TextView activityInstallTitle2;

  private ActivityFragmentInstallBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button activityInstallButtonHelp, @NonNull LinearLayout activityInstallDownload,
      @NonNull ProgressBar activityInstallDownloadProgress,
      @NonNull TextView activityInstallDownloadProgressText,
      @NonNull TextView activityInstallDownloadProgressText2,
      @NonNull TextView activityInstallDownloadTitle,
      @NonNull FragmentContainerView activityInstallFullScreenFragment,
      @NonNull TextView activityInstallTitle, @NonNull TextView activityInstallTitle2) {
    this.rootView = rootView;
    this.activityInstallButtonHelp = activityInstallButtonHelp;
    this.activityInstallDownload = activityInstallDownload;
    this.activityInstallDownloadProgress = activityInstallDownloadProgress;
    this.activityInstallDownloadProgressText = activityInstallDownloadProgressText;
    this.activityInstallDownloadProgressText2 = activityInstallDownloadProgressText2;
    this.activityInstallDownloadTitle = activityInstallDownloadTitle;
    this.activityInstallFullScreenFragment = activityInstallFullScreenFragment;
    this.activityInstallTitle = activityInstallTitle;
    this.activityInstallTitle2 = activityInstallTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and stays detached.
   */
  @NonNull
  public static ActivityFragmentInstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFragmentInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater uses parent only to build layout params. Attaching is
    // done by hand below, which lets root remain the inflated layout instead of becoming parent.
    View root = inflater.inflate(R.layout.activity_fragment_install, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFragmentInstallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in a fixed order, so when several views are missing, only the first in this
    // order is reported.
    missingId: {
      id = R.id.activity_install_buttonHelp;
      Button activityInstallButtonHelp = ViewBindings.findChildViewById(rootView, id);
      if (activityInstallButtonHelp == null) {
        break missingId;
      }

      id = R.id.activity_install_download;
      LinearLayout activityInstallDownload = ViewBindings.findChildViewById(rootView, id);
      if (activityInstallDownload == null) {
        break missingId;
      }

      id = R.id.activity_install_downloadProgress;
      ProgressBar activityInstallDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (activityInstallDownloadProgress == null) {
        break missingId;
      }

      id = R.id.activity_install_downloadProgressText;
      TextView activityInstallDownloadProgressText = ViewBindings.findChildViewById(rootView, id);
      if (activityInstallDownloadProgressText == null) {
        break missingId;
      }

      id = R.id.activity_install_downloadProgressText2;
      TextView activityInstallDownloadProgressText2 = ViewBindings.findChildViewById(rootView, id);
      if (activityInstallDownloadProgressText2 == null) {
        break missingId;
      }

      id = R.id.activity_install_downloadTitle;
      TextView activityInstallDownloadTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityInstallDownloadTitle == null) {
        break missingId;
      }

      id = R.id.activity_install_fullScreenFragment;
      FragmentContainerView activityInstallFullScreenFragment = ViewBindings.findChildViewById(rootView, id);
      if (activityInstallFullScreenFragment == null) {
        break missingId;
      }

      id = R.id.activity_install_title;
      TextView activityInstallTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityInstallTitle == null) {
        break missingId;
      }

      id = R.id.activity_install_title2;
      TextView activityInstallTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (activityInstallTitle2 == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivityFragmentInstallBinding((ConstraintLayout) rootView,
          activityInstallButtonHelp, activityInstallDownload, activityInstallDownloadProgress,
          activityInstallDownloadProgressText, activityInstallDownloadProgressText2,
          activityInstallDownloadTitle, activityInstallFullScreenFragment, activityInstallTitle,
          activityInstallTitle2);
    }
    // getResourceName gives the full package:id/entry name of the failed id, so the message points
    // at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
