/*
 * Binds the fragment_help layout: inflate builds it, and bind looks up the item list, an inner
 * ConstraintLayout and the toolbar, in that order. It returns a binding only when all three are
 * present and otherwise throws a NullPointerException with the name of the first absent id.
 */
package com.obrirel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrirel.app.R;

public final class FragmentHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView fragmentHelpItems;

  /**
   * Found by id under the root rather than taken from it, so it is a separate ConstraintLayout
   * from the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout fragmentHelpMain;

  @NonNull
  public final Toolbar fragmentHelpToolbar;

  private FragmentHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView fragmentHelpItems, @NonNull ConstraintLayout fragmentHelpMain,
      @NonNull Toolbar fragmentHelpToolbar) {
    this.rootView = rootView;
    this.fragmentHelpItems = fragmentHelpItems;
    this.fragmentHelpMain = fragmentHelpMain;
    this.fragmentHelpToolbar = fragmentHelpToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same pattern as the other bindings: inflate unattached, then call addView only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpBinding bind(@NonNull View rootView) {
    // Any required view that is not found breaks out to the error below.
    int id;
    missingId: {
      id = R.id.fragment_help_items;
      RecyclerView fragmentHelpItems = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHelpItems == null) {
        break missingId;
      }

      id = R.id.fragment_help_main;
      ConstraintLayout fragmentHelpMain = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHelpMain == null) {
        break missingId;
      }

      // Lookups are generic and unchecked, so a view of another class under this id would fail
      // with ClassCastException at this assignment, not with the missing-view error.
      id = R.id.fragment_help_toolbar;
      Toolbar fragmentHelpToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHelpToolbar == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; this cast runs only after all three lookups
      // succeed.
      return new FragmentHelpBinding((ConstraintLayout) rootView, fragmentHelpItems,
          fragmentHelpMain, fragmentHelpToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
