/*
 * Holds typed references to the views of the fragment_view_news layout, so callers can reach its
 * button, image and text without searching the tree again. A caller can use one of the inflate
 * overloads, which inflate the layout and hand the new root to bind. A caller can also call bind
 * directly on a view tree it already has. bind checks each required child in a fixed order and
 * builds the holder only when all are present; otherwise it throws an exception naming the first
 * ID it could not find. Once built, the fields never change.
 */
package com.obrirel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrirel.app.R;

public final class FragmentViewNewsBinding implements ViewBinding {
  /**
   * This is the same object as fragmentPreviewNews, since bind casts the one root view for both;
   * getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fragmentPreviewNews;

  @NonNull
  public final Button fragmentPreviewNewsButton;

  @NonNull
  public final ImageView fragmentPreviewNewsImage;

  @NonNull
  public final TextView fragmentPreviewNewsText;

  private FragmentViewNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentPreviewNews, @NonNull Button fragmentPreviewNewsButton,
      @NonNull ImageView fragmentPreviewNewsImage, @NonNull TextView fragmentPreviewNewsText) {
    this.rootView = rootView;
    this.fragmentPreviewNews = fragmentPreviewNews;
    this.fragmentPreviewNewsButton = fragmentPreviewNewsButton;
    this.fragmentPreviewNewsImage = fragmentPreviewNewsImage;
    this.fragmentPreviewNewsText = fragmentPreviewNewsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the XML are not applied and the
    // view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below. A non-null
    // parent is still used to build the root's layout params. Passing attachToParent as true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_view_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewNewsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than with the missing-view error.
      ConstraintLayout fragmentPreviewNews = (ConstraintLayout) rootView;

      id = R.id.fragment_preview_news_button;
      Button fragmentPreviewNewsButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPreviewNewsButton == null) {
        break missingId;
      }

      id = R.id.fragment_preview_news_image;
      ImageView fragmentPreviewNewsImage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPreviewNewsImage == null) {
        break missingId;
      }

      id = R.id.fragment_preview_news_text;
      TextView fragmentPreviewNewsText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPreviewNewsText == null) {
        break missingId;
      }

      return new FragmentViewNewsBinding((ConstraintLayout) rootView, fragmentPreviewNews,
          fragmentPreviewNewsButton, fragmentPreviewNewsImage, fragmentPreviewNewsText);
    }
    // id still holds the last ID tried, so the message names the absent view. For example, if the
    // button is found but the image is missing, the text is never looked up and the message names
    // fragment_preview_news_image. The local String can share its name with the block label
    // because Java keeps labels in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
