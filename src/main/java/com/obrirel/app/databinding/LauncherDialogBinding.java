/*
 * Binds the launcher_dialog layout, giving typed access to its title and text, a body container, a
 * FragmentContainerView, and two buttons each paired with a LinearLayout area. Callers either use
 * one of the two inflate methods or wrap an existing tree with bind. Both routes end in bind,
 * which resolves eight children in a fixed order and only then calls the private constructor. A
 * missing child aborts with an exception naming its ID, so a partly filled binding is never
 * returned. The root is exposed twice, through getRoot and through the launcherDialog field.
 */
package com.obrirel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrirel.app.R;

public final class LauncherDialogBinding implements ViewBinding {
  /**
   * This holds the same object as launcherDialog; the two differ only in that this one is private
   * and reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout launcherDialog;

  @NonNull
  public final RelativeLayout launcherDialogBody;

  /**
   * Only the view is looked up; bind does not add, check or commit any fragment in it.
   */
  @NonNull
  public final FragmentContainerView launcherDialogFragmentContainer;

  @NonNull
  public final Button launcherDialogNeutralButton;

  /**
   * The button and its area are found by separate IDs, and bind does not check that one contains
   * the other.
   */
  @NonNull
  public final LinearLayout launcherDialogNeutralButtonArea;

  @NonNull
  public final Button launcherDialogPositiveButton;

  @NonNull
  public final LinearLayout launcherDialogPositiveButtonArea;

  @NonNull
  public final TextView launcherDialogText;

  @NonNull
  public final TextView launcherDialogTitle;

  /**
   * Private, so instances come only from bind, which passes an argument only after its lookup
   * returned non-null.
   */
  private LauncherDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout launcherDialog, @NonNull RelativeLayout launcherDialogBody,
      @NonNull FragmentContainerView launcherDialogFragmentContainer,
      @NonNull Button launcherDialogNeutralButton,
      @NonNull LinearLayout launcherDialogNeutralButtonArea,
      @NonNull Button launcherDialogPositiveButton,
      @NonNull LinearLayout launcherDialogPositiveButtonArea, @NonNull TextView launcherDialogText,
      @NonNull TextView launcherDialogTitle) {
    this.rootView = rootView;
    this.launcherDialog = launcherDialog;
    this.launcherDialogBody = launcherDialogBody;
    this.launcherDialogFragmentContainer = launcherDialogFragmentContainer;
    this.launcherDialogNeutralButton = launcherDialogNeutralButton;
    this.launcherDialogNeutralButtonArea = launcherDialogNeutralButtonArea;
    this.launcherDialogPositiveButton = launcherDialogPositiveButton;
    this.launcherDialogPositiveButtonArea = launcherDialogPositiveButtonArea;
    this.launcherDialogText = launcherDialogText;
    this.launcherDialogTitle = launcherDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LauncherDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LauncherDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing attachToParent as true needs a non-null
    // parent for the addView call, and a given parent otherwise only supplies layout params.
    View root = inflater.inflate(R.layout.launcher_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LauncherDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    missingId: {
      // Casting first makes a root of another type fail with ClassCastException before any child
      // lookup.
      ConstraintLayout launcherDialog = (ConstraintLayout) rootView;

      id = R.id.launcher_dialog_body;
      RelativeLayout launcherDialogBody = ViewBindings.findChildViewById(rootView, id);
      if (launcherDialogBody == null) {
        break missingId;
      }

      id = R.id.launcher_dialog_fragmentContainer;
      // The generic lookup is cast on assignment, so a view with this ID of another type throws
      // ClassCastException here instead of taking the missing-view path.
      FragmentContainerView launcherDialogFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (launcherDialogFragmentContainer == null) {
        break missingId;
      }

      id = R.id.launcher_dialog_neutralButton;
      Button launcherDialogNeutralButton = ViewBindings.findChildViewById(rootView, id);
      if (launcherDialogNeutralButton == null) {
        break missingId;
      }

      id = R.id.launcher_dialog_neutralButtonArea;
      LinearLayout launcherDialogNeutralButtonArea = ViewBindings.findChildViewById(rootView, id);
      if (launcherDialogNeutralButtonArea == null) {
        break missingId;
      }

      id = R.id.launcher_dialog_positiveButton;
      Button launcherDialogPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (launcherDialogPositiveButton == null) {
        break missingId;
      }

      id = R.id.launcher_dialog_positiveButtonArea;
      LinearLayout launcherDialogPositiveButtonArea = ViewBindings.findChildViewById(rootView, id);
      if (launcherDialogPositiveButtonArea == null) {
        break missingId;
      }

      id = R.id.launcher_dialog_text;
      TextView launcherDialogText = ViewBindings.findChildViewById(rootView, id);
      if (launcherDialogText == null) {
        break missingId;
      }

      id = R.id.launcher_dialog_title;
      TextView launcherDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (launcherDialogTitle == null) {
        break missingId;
      }

      // The root argument and launcherDialog are the same object from the cast at the top of the
      // block.
      return new LauncherDialogBinding((ConstraintLayout) rootView, launcherDialog,
          launcherDialogBody, launcherDialogFragmentContainer, launcherDialogNeutralButton,
          launcherDialogNeutralButtonArea, launcherDialogPositiveButton,
          launcherDialogPositiveButtonArea, launcherDialogText, launcherDialogTitle);
    }
    // For example, if launcher_dialog_positiveButtonArea is missing, the sixth lookup fails, id
    // keeps that value, the text and title are never searched, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
