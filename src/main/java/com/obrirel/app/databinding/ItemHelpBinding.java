/*
 * Binds the item_help layout, whose LinearLayout root contains three TextViews with the IDs
 * item_help_button, item_help_text and item_help_title. inflate creates the view tree and passes
 * it to bind. bind resolves each child once and either returns a holder with all three set or
 * throws an exception naming the first child it could not find.
 */
package com.obrirel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrirel.app.R;

public final class ItemHelpBinding implements ViewBinding {
  /**
   * Unlike the public view fields this one is private; it is reached through getRoot, which
   * returns it typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemHelpButton;

  @NonNull
  public final TextView itemHelpText;

  @NonNull
  public final TextView itemHelpTitle;

  private ItemHelpBinding(@NonNull LinearLayout rootView, @NonNull TextView itemHelpButton,
      @NonNull TextView itemHelpText, @NonNull TextView itemHelpTitle) {
    this.rootView = rootView;
    this.itemHelpButton = itemHelpButton;
    this.itemHelpText = itemHelpText;
    this.itemHelpTitle = itemHelpTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; when attachToParent is true, parent must be
    // non-null for the addView call below.
    View root = inflater.inflate(R.layout.item_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    missingId: {
      // The root is not cast before these lookups, so a root of the wrong type is only detected by
      // the cast in the return, after all three children were found.
      id = R.id.item_help_button;
      TextView itemHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (itemHelpButton == null) {
        break missingId;
      }

      id = R.id.item_help_text;
      TextView itemHelpText = ViewBindings.findChildViewById(rootView, id);
      if (itemHelpText == null) {
        break missingId;
      }

      id = R.id.item_help_title;
      TextView itemHelpTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemHelpTitle == null) {
        break missingId;
      }

      return new ItemHelpBinding((LinearLayout) rootView, itemHelpButton, itemHelpText,
          itemHelpTitle);
    }
    // id holds the ID whose lookup returned null. If item_help_text is missing, the title is never
    // searched and the message names item_help_text in the package:id/entry form that
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
