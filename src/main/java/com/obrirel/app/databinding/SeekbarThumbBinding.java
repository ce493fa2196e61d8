/*
 * Binds the seekbar_thumb layout, whose single required child is the progress text view. inflate
 * creates the layout and passes its root to bind, which throws if that child is missing.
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

public final class SeekbarThumbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView seekbarThumbTvProgress;

  private SeekbarThumbBinding(@NonNull LinearLayout rootView,
      @NonNull TextView seekbarThumbTvProgress) {
    this.rootView = rootView;
    this.seekbarThumbTvProgress = seekbarThumbTvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeekbarThumbBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeekbarThumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; addView below attaches the view and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.seekbar_thumb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeekbarThumbBinding bind(@NonNull View rootView) {
    int id = R.id.seekbar_thumb_tvProgress;
    TextView seekbarThumbTvProgress = ViewBindings.findChildViewById(rootView, id);
    if (seekbarThumbTvProgress == null) {
      // The resource name of the missing ID goes into the NullPointerException message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or the cast fails.
    return new SeekbarThumbBinding((LinearLayout) rootView, seekbarThumbTvProgress);
  }
}
