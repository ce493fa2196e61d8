/*
 * Binds the launcher_help_dialog layout, a LinearLayout whose three required children are
 * themselves LinearLayouts with the IDs launcher_help_dialog_contact_support,
 * launcher_help_dialog_open_help and launcher_help_dialog_share_logs. inflate creates the tree and
 * passes its root to bind. bind looks up the three children once and returns a holder only when
 * all are present, throwing with the missing ID otherwise. Callers then work with the public
 * fields and getRoot instead of searching the hierarchy.
 */
package com.obrirel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrirel.app.R;

public final class LauncherHelpDialogBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot typed as a LinearLayout; no public field refers to the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout launcherHelpDialogContactSupport;

  @NonNull
  public final LinearLayout launcherHelpDialogOpenHelp;

  @NonNull
  public final LinearLayout launcherHelpDialogShareLogs;

  private LauncherHelpDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout launcherHelpDialogContactSupport,
      @NonNull LinearLayout launcherHelpDialogOpenHelp,
      @NonNull LinearLayout launcherHelpDialogShareLogs) {
    this.rootView = rootView;
    this.launcherHelpDialogContactSupport = launcherHelpDialogContactSupport;
    this.launcherHelpDialogOpenHelp = launcherHelpDialogOpenHelp;
    this.launcherHelpDialogShareLogs = launcherHelpDialogShareLogs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LauncherHelpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place getRoot in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LauncherHelpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. A true attachToParent requires a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.launcher_help_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LauncherHelpDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    missingId: {
      // Lookups follow field order, and a child that exists but is not a LinearLayout fails with
      // ClassCastException at its assignment rather than with the missing-view error.
      id = R.id.launcher_help_dialog_contact_support;
      LinearLayout launcherHelpDialogContactSupport = ViewBindings.findChildViewById(rootView, id);
      if (launcherHelpDialogContactSupport == null) {
        break missingId;
      }

      id = R.id.launcher_help_dialog_open_help;
      LinearLayout launcherHelpDialogOpenHelp = ViewBindings.findChildViewById(rootView, id);
      if (launcherHelpDialogOpenHelp == null) {
        break missingId;
      }

      id = R.id.launcher_help_dialog_share_logs;
      LinearLayout launcherHelpDialogShareLogs = ViewBindings.findChildViewById(rootView, id);
      if (launcherHelpDialogShareLogs == null) {
        break missingId;
      }

      // The root cast is deferred until here, after all three lookups have succeeded.
      return new LauncherHelpDialogBinding((LinearLayout) rootView,
          launcherHelpDialogContactSupport, launcherHelpDialogOpenHelp, launcherHelpDialogShareLogs
          );
    }
    // If launcher_help_dialog_open_help is missing, id holds that value, share_logs is never
    // searched, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
