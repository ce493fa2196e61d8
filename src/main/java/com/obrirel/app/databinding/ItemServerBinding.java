/*
 * Binds the item_server layout: a RelativeLayout root with seven required children. These include
 * a body ConstraintLayout, an icon RelativeLayout with a separate ImageView, a play Button and
 * three TextViews. inflate turns the layout into views and hands the root to bind. bind looks up
 * every child in a fixed order and stops at the first missing one with an exception that names it.
 * A returned binding keeps the found views in final fields, so callers reuse them instead of
 * searching the tree again.
 */
package com.obrirel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrirel.app.R;

public final class ItemServerBinding implements ViewBinding {
  /**
   * No public field mirrors the root here, so getRoot is the only way to reach it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout itemServerBody;

  @NonNull
  public final TextView itemServerBonusText;

  @NonNull
  public final Button itemServerButtonPlay;

  /**
   * itemServerIconImage is looked up from the root, not from this view, so bind does not check
   * that the image sits inside the icon.
   */
  @NonNull
  public final RelativeLayout itemServerIcon;

  @NonNull
  public final ImageView itemServerIconImage;

  @NonNull
  public final TextView itemServerNameText;

  @NonNull
  public final TextView itemServerOnlineText;

  private ItemServerBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout itemServerBody, @NonNull TextView itemServerBonusText,
      @NonNull Button itemServerButtonPlay, @NonNull RelativeLayout itemServerIcon,
      @NonNull ImageView itemServerIconImage, @NonNull TextView itemServerNameText,
      @NonNull TextView itemServerOnlineText) {
    this.rootView = rootView;
    this.itemServerBody = itemServerBody;
    this.itemServerBonusText = itemServerBonusText;
    this.itemServerButtonPlay = itemServerButtonPlay;
    this.itemServerIcon = itemServerIcon;
    this.itemServerIconImage = itemServerIconImage;
    this.itemServerNameText = itemServerNameText;
    this.itemServerOnlineText = itemServerOnlineText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added by hand only when attachToParent is true, and that requires a non-null
    // parent; a given parent otherwise just supplies layout params.
    View root = inflater.inflate(R.layout.item_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in constructor-parameter order, and the first null ends the block, so later
      // IDs are never searched.
      id = R.id.item_server_body;
      ConstraintLayout itemServerBody = ViewBindings.findChildViewById(rootView, id);
      if (itemServerBody == null) {
        break missingId;
      }

      id = R.id.item_server_bonusText;
      TextView itemServerBonusText = ViewBindings.findChildViewById(rootView, id);
      if (itemServerBonusText == null) {
        break missingId;
      }

      id = R.id.item_server_buttonPlay;
      // The generic lookup is cast on assignment; a view with this ID that is not a Button throws
      // ClassCastException rather than reaching the missing-view path.
      Button itemServerButtonPlay = ViewBindings.findChildViewById(rootView, id);
      if (itemServerButtonPlay == null) {
        break missingId;
      }

      id = R.id.item_server_icon;
      RelativeLayout itemServerIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemServerIcon == null) {
        break missingId;
      }

      id = R.id.item_server_iconImage;
      ImageView itemServerIconImage = ViewBindings.findChildViewById(rootView, id);
      if (itemServerIconImage == null) {
        break missingId;
      }

      id = R.id.item_server_nameText;
      TextView itemServerNameText = ViewBindings.findChildViewById(rootView, id);
      if (itemServerNameText == null) {
        break missingId;
      }

      id = R.id.item_server_onlineText;
      TextView itemServerOnlineText = ViewBindings.findChildViewById(rootView, id);
      if (itemServerOnlineText == null) {
        break missingId;
      }

      // The root is cast only after all seven children are found, so a root that is not a
      // RelativeLayout surfaces here as ClassCastException.
      return new ItemServerBinding((RelativeLayout) rootView, itemServerBody, itemServerBonusText,
          itemServerButtonPlay, itemServerIcon, itemServerIconImage, itemServerNameText,
          itemServerOnlineText);
    }
    // For example, if item_server_icon is missing, four lookups have run, id holds that ID, and
    // the last three children are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
