/*
 * Binds the fragment_shopping layout, whose root is a ScrollView, to eight typed fields: three
 * EditTexts, a Button, a RelativeLayout and three TextViews. inflate creates the view tree and
 * calls bind. bind checks each id in the order the fields are declared and throws a
 * NullPointerException naming the first one it cannot find. Because construction is private to
 * bind, a returned binding never holds a null field.
 */
package com.obrirel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrirel.app.R;

/**
 * Holds view references only and keeps no listeners or state of its own, so dropping the binding
 * leaves the views unaffected.
 */
public final class FragmentShoppingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText fragmentShoppingEtEmail;

  @NonNull
  public final EditText fragmentShoppingEtNickName;

  @NonNull
  public final EditText fragmentShoppingEtSum;

  @NonNull
  public final Button fragmentShoppingReplenish;

  /**
   * Typed as a RelativeLayout; the lookup in bind casts to this class, so the view under this id
   * must be one.
   */
  @NonNull
  public final RelativeLayout fragmentShoppingSpinnerServer;

  @NonNull
  public final TextView fragmentShoppingTitle;

  @NonNull
  public final TextView fragmentShoppingTvMoneyConvert;

  @NonNull
  public final TextView fragmentShoppingTvSpinnerServer;

  /**
   * Only bind calls this, after all eight lookups succeed.
   */
  private FragmentShoppingBinding(@NonNull ScrollView rootView,
      @NonNull EditText fragmentShoppingEtEmail, @NonNull EditText fragmentShoppingEtNickName,
      @NonNull EditText fragmentShoppingEtSum, @NonNull Button fragmentShoppingReplenish,
      @NonNull RelativeLayout fragmentShoppingSpinnerServer, @NonNull TextView fragmentShoppingTitle,
      @NonNull TextView fragmentShoppingTvMoneyConvert,
      @NonNull TextView fragmentShoppingTvSpinnerServer) {
    this.rootView = rootView;
    this.fragmentShoppingEtEmail = fragmentShoppingEtEmail;
    this.fragmentShoppingEtNickName = fragmentShoppingEtNickName;
    this.fragmentShoppingEtSum = fragmentShoppingEtSum;
    this.fragmentShoppingReplenish = fragmentShoppingReplenish;
    this.fragmentShoppingSpinnerServer = fragmentShoppingSpinnerServer;
    this.fragmentShoppingTitle = fragmentShoppingTitle;
    this.fragmentShoppingTvMoneyConvert = fragmentShoppingTvMoneyConvert;
    this.fragmentShoppingTvSpinnerServer = fragmentShoppingTvSpinnerServer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShoppingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the root is built without a container and its layout params from
    // the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShoppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shopping, parent, false);
    // When attachToParent is true, parent must be non-null; inflation above was done unattached,
    // so the view is added exactly once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShoppingBinding bind(@NonNull View rootView) {
    // Any required view that is not found breaks out to the error below.
    int id;
    missingId: {
      // Email comes first in the check order, so if the layout lacks several of these views the
      // error names the earliest one, e.g. etEmail over etSum.
      id = R.id.fragment_shopping_etEmail;
      EditText fragmentShoppingEtEmail = ViewBindings.findChildViewById(rootView, id);
      if (fragmentShoppingEtEmail == null) {
        break missingId;
      }

      id = R.id.fragment_shopping_etNickName;
      EditText fragmentShoppingEtNickName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentShoppingEtNickName == null) {
        break missingId;
      }

      id = R.id.fragment_shopping_etSum;
      EditText fragmentShoppingEtSum = ViewBindings.findChildViewById(rootView, id);
      if (fragmentShoppingEtSum == null) {
        break missingId;
      }

      // The id entry keeps its capital R (fragment_shopping_Replenish), and getResourceName
      // reports it with that exact case.
      id = R.id.fragment_shopping_Replenish;
      Button fragmentShoppingReplenish = ViewBindings.findChildViewById(rootView, id);
      if (fragmentShoppingReplenish == null) {
        break missingId;
      }

      id = R.id.fragment_shopping_spinnerServer;
      RelativeLayout fragmentShoppingSpinnerServer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentShoppingSpinnerServer == null) {
        break missingId;
      }

      id = R.id.fragment_shopping_title;
      TextView fragmentShoppingTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentShoppingTitle == null) {
        break missingId;
      }

      id = R.id.fragment_shopping_tvMoneyConvert;
      TextView fragmentShoppingTvMoneyConvert = ViewBindings.findChildViewById(rootView, id);
      if (fragmentShoppingTvMoneyConvert == null) {
        break missingId;
      }

      id = R.id.fragment_shopping_tvSpinnerServer;
      TextView fragmentShoppingTvSpinnerServer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentShoppingTvSpinnerServer == null) {
        break missingId;
      }

      // The ScrollView cast of the root runs only here, after every lookup, and throws
      // ClassCastException if the root is of another type.
      return new FragmentShoppingBinding((ScrollView) rootView, fragmentShoppingEtEmail,
          fragmentShoppingEtNickName, fragmentShoppingEtSum, fragmentShoppingReplenish,
          fragmentShoppingSpinnerServer, fragmentShoppingTitle, fragmentShoppingTvMoneyConvert,
          fragmentShoppingTvSpinnerServer);
    }
    // Converts the id to its readable name, e.g. com.obrirel.app:id/fragment_shopping_etSum when
    // the sum field is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
