/*
 * Binds the item_news layout, a CardView root holding an image and a text view, to a holder with
 * final typed fields. inflate builds the tree and calls bind. bind looks up the two children and
 * throws, naming the missing ID, if either is absent.
 */
package com.obrirel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrirel.app.R;

public final class ItemNewsBinding implements ViewBinding {
  /**
   * This is the same CardView object as itemNews; both come from the single cast of the root in
   * bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView itemNews;

  @NonNull
  public final ImageView itemNewsImage;

  @NonNull
  public final TextView itemNewsText;

  private ItemNewsBinding(@NonNull CardView rootView, @NonNull CardView itemNews,
      @NonNull ImageView itemNewsImage, @NonNull TextView itemNewsText) {
    this.rootView = rootView;
    this.itemNews = itemNews;
    this.itemNewsImage = itemNewsImage;
    this.itemNewsText = itemNewsText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    missingId: {
      // The root must itself be a CardView; any other type throws ClassCastException here, before
      // the children are searched.
      CardView itemNews = (CardView) rootView;

      id = R.id.item_news_image;
      ImageView itemNewsImage = ViewBindings.findChildViewById(rootView, id);
      if (itemNewsImage == null) {
        break missingId;
      }

      id = R.id.item_news_text;
      TextView itemNewsText = ViewBindings.findChildViewById(rootView, id);
      if (itemNewsText == null) {
        break missingId;
      }

      // Both the root and itemNews receive the same CardView, so changes made through either field
      // affect one view.
      return new ItemNewsBinding((CardView) rootView, itemNews, itemNewsImage, itemNewsText);
    }
    // If the image is missing, id still holds item_news_image and the text lookup never runs, so
    // only that ID appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
