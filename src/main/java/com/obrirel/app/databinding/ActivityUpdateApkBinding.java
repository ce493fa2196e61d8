/*
 * Binds the activity_update_apk layout to typed fields: install and manual-install buttons, a
 * LinearLayout named dialog, a manual-install tip and a version TextView, all under a root
 * ConstraintLayout. Both inflate overloads end in bind. bind resolves the five children in
 * declaration order and either returns a fully populated instance or throws NullPointerException
 * naming the first missing ID. The private constructor only stores references; no view is created
 * or changed here.
 */
package com.obrirel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrirel.app.R;

public final class ActivityUpdateApkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button activityUpdateApkButtonInstall;

  @NonNull
  public final Button activityUpdateApkButtonManualInstall;

  @NonNull
  public final LinearLayout activityUpdateApkDialog;

  @NonNull
  public final TextView activityUpdateApkManualInstallTip;

  @NonNull
  public final TextView activityUpdateApkVersion;

  private ActivityUpdateApkBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button activityUpdateApkButtonInstall,
      @NonNull Button activityUpdateApkButtonManualInstall,
      @NonNull LinearLayout activityUpdateApkDialog,
      @NonNull TextView activityUpdateApkManualInstallTip,
      @NonNull TextView activityUpdateApkVersion) {
    this.rootView = rootView;
    this.activityUpdateApkButtonInstall = activityUpdateApkButtonInstall;
    this.activityUpdateApkButtonManualInstall = activityUpdateApkButtonManualInstall;
    this.activityUpdateApkDialog = activityUpdateApkDialog;
    this.activityUpdateApkManualInstallTip = activityUpdateApkManualInstallTip;
    this.activityUpdateApkVersion = activityUpdateApkVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateApkBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the root gets no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateApkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. With false, the inflater returns the
    // layout root itself, which bind needs, and the view is added to parent only afterwards.
    // Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_update_apk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateApkBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so after a break id names the failing child. A layout
    // missing both buttons reports activity_update_apk_buttonInstall, because that lookup comes
    // first.
    missingId: {
      id = R.id.activity_update_apk_buttonInstall;
      Button activityUpdateApkButtonInstall = ViewBindings.findChildViewById(rootView, id);
      if (activityUpdateApkButtonInstall == null) {
        break missingId;
      }

      id = R.id.activity_update_apk_buttonManualInstall;
      Button activityUpdateApkButtonManualInstall = ViewBindings.findChildViewById(rootView, id);
      if (activityUpdateApkButtonManualInstall == null) {
        break missingId;
      }

      id = R.id.activity_update_apk_dialog;
      LinearLayout activityUpdateApkDialog = ViewBindings.findChildViewById(rootView, id);
      if (activityUpdateApkDialog == null) {
        break missingId;
      }

      id = R.id.activity_update_apk_manualInstallTip;
      TextView activityUpdateApkManualInstallTip = ViewBindings.findChildViewById(rootView, id);
      if (activityUpdateApkManualInstallTip == null) {
        break missingId;
      }

      id = R.id.activity_update_apk_version;
      TextView activityUpdateApkVersion = ViewBindings.findChildViewById(rootView, id);
      if (activityUpdateApkVersion == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root must be a ConstraintLayout or the
      // cast throws.
      return new ActivityUpdateApkBinding((ConstraintLayout) rootView,
          activityUpdateApkButtonInstall, activityUpdateApkButtonManualInstall,
          activityUpdateApkDialog, activityUpdateApkManualInstallTip, activityUpdateApkVersion);
    }
    // A missing dialog, for example, gives the message "Missing required view with ID:
    // com.obrirel.app:id/activity_update_apk_dialog".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
