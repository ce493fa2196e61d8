/*
 * Typed access to the activity_web_view layout: a close ImageView, a title TextView and a WebView,
 * all under a root ConstraintLayout. inflate creates the layout and passes its root to bind. bind
 * looks up the three children by ID in order and builds the instance only if all exist; otherwise
 * it throws NullPointerException with the resource name of the first absent child.
 */
package com.obrirel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrirel.app.R;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView activityWebViewClose;

  @NonNull
  public final TextView activityWebViewTitle;

  @NonNull
  public final WebView activityWebViewWebView;

  private ActivityWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView activityWebViewClose, @NonNull TextView activityWebViewTitle,
      @NonNull WebView activityWebViewWebView) {
    this.rootView = rootView;
    this.activityWebViewClose = activityWebViewClose;
    this.activityWebViewTitle = activityWebViewTitle;
    this.activityWebViewWebView = activityWebViewWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout parameters while attach stays false, so the returned view is
    // the layout root. It is added to parent below only when attachToParent is true, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id still holds the ID whose lookup returned null. Resolving it to a resource
    // name below gives the message; for example, a layout lacking the title reports a name ending
    // in activity_web_view_title.
    missingId: {
      id = R.id.activity_web_view_close;
      ImageView activityWebViewClose = ViewBindings.findChildViewById(rootView, id);
      if (activityWebViewClose == null) {
        break missingId;
      }

      id = R.id.activity_web_view_title;
      TextView activityWebViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityWebViewTitle == null) {
        break missingId;
      }

      id = R.id.activity_web_view_webView;
      WebView activityWebViewWebView = ViewBindings.findChildViewById(rootView, id);
      if (activityWebViewWebView == null) {
        break missingId;
      }

      return new ActivityWebViewBinding((ConstraintLayout) rootView, activityWebViewClose,
          activityWebViewTitle, activityWebViewWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
