/*
 * Binds the views of the fragment_client_settings layout to typed fields so callers need no
 * findViewById calls or casts. inflate builds the layout from a LayoutInflater and hands the root
 * to bind. bind looks up fifteen required child views by id in a fixed order and passes them to
 * the private constructor. The first id that finds nothing stops the lookups and becomes a
 * NullPointerException naming that id, so an instance exists only when every field holds a view.
 * The root ScrollView fills both the private rootView and the public fragmentClient field.
 */
package com.obrirel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrirel.app.R;

/**
 * Each field is final and set once by the constructor, so the references stay tied to the one view
 * tree this binding was made from; inflating again yields a new binding with new views.
 */
public final class FragmentClientSettingsBinding implements ViewBinding {
  /**
   * The layout's root, kept with its concrete ScrollView type so getRoot can return it without a
   * cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * This is not a looked-up child: bind fills it by casting the root itself, so it is the same
   * object as rootView and getRoot().
   */
  @NonNull
  public final ScrollView fragmentClient;

  @NonNull
  public final ImageButton fragmentClientSettingsBtnNameHistory;

  @NonNull
  public final Button fragmentClientSettingsBtnReinstallGame;

  @NonNull
  public final Button fragmentClientSettingsBtnResetSettings;

  @NonNull
  public final Button fragmentClientSettingsButtonHelp;

  @NonNull
  public final EditText fragmentClientSettingsEtNickName;

  @NonNull
  public final ImageView fragmentClientSettingsIvMediaArrow;

  @NonNull
  public final LinearLayout fragmentClientSettingsLlMain;

  @NonNull
  public final LinearLayout fragmentClientSettingsLlMediaBar;

  @NonNull
  public final LinearLayout fragmentClientSettingsLlMediaShow;

  @NonNull
  public final LinearLayout fragmentClientSettingsLlNickName;

  @NonNull
  public final RelativeLayout fragmentClientSettingsRlSite;

  @NonNull
  public final RelativeLayout fragmentClientSettingsRlTelegram;

  @NonNull
  public final RelativeLayout fragmentClientSettingsRlVk;

  @NonNull
  public final RelativeLayout fragmentClientSettingsRlYoutube;

  @NonNull
  public final TextView fragmentClientSettingsTvVersion;

  /**
   * Private so that bind is the only way to build an instance, which means each argument has
   * already passed its null check.
   */
  private FragmentClientSettingsBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView fragmentClient, @NonNull ImageButton fragmentClientSettingsBtnNameHistory,
      @NonNull Button fragmentClientSettingsBtnReinstallGame,
      @NonNull Button fragmentClientSettingsBtnResetSettings,
      @NonNull Button fragmentClientSettingsButtonHelp,
      @NonNull EditText fragmentClientSettingsEtNickName,
      @NonNull ImageView fragmentClientSettingsIvMediaArrow,
      @NonNull LinearLayout fragmentClientSettingsLlMain,
      @NonNull LinearLayout fragmentClientSettingsLlMediaBar,
      @NonNull LinearLayout fragmentClientSettingsLlMediaShow,
      @NonNull LinearLayout fragmentClientSettingsLlNickName,
      @NonNull RelativeLayout fragmentClientSettingsRlSite,
      @NonNull RelativeLayout fragmentClientSettingsRlTelegram,
      @NonNull RelativeLayout fragmentClientSettingsRlVk,
      @NonNull RelativeLayout fragmentClientSettingsRlYoutube,
      @NonNull TextView fragmentClientSettingsTvVersion) {
    this.rootView = rootView;
    this.fragmentClient = fragmentClient;
    this.fragmentClientSettingsBtnNameHistory = fragmentClientSettingsBtnNameHistory;
    this.fragmentClientSettingsBtnReinstallGame = fragmentClientSettingsBtnReinstallGame;
    this.fragmentClientSettingsBtnResetSettings = fragmentClientSettingsBtnResetSettings;
    this.fragmentClientSettingsButtonHelp = fragmentClientSettingsButtonHelp;
    this.fragmentClientSettingsEtNickName = fragmentClientSettingsEtNickName;
    this.fragmentClientSettingsIvMediaArrow = fragmentClientSettingsIvMediaArrow;
    this.fragmentClientSettingsLlMain = fragmentClientSettingsLlMain;
    this.fragmentClientSettingsLlMediaBar = fragmentClientSettingsLlMediaBar;
    this.fragmentClientSettingsLlMediaShow = fragmentClientSettingsLlMediaShow;
    this.fragmentClientSettingsLlNickName = fragmentClientSettingsLlNickName;
    this.fragmentClientSettingsRlSite = fragmentClientSettingsRlSite;
    this.fragmentClientSettingsRlTelegram = fragmentClientSettingsRlTelegram;
    this.fragmentClientSettingsRlVk = fragmentClientSettingsRlVk;
    this.fragmentClientSettingsRlYoutube = fragmentClientSettingsRlYoutube;
    this.fragmentClientSettingsTvVersion = fragmentClientSettingsTvVersion;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ScrollView type, so callers can use ScrollView
   * methods on the root directly.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so the root's
   * layout_width and layout_height attributes are not applied until something else sets params.
   */
  @NonNull
  public static FragmentClientSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClientSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates with attachToRoot false, passing parent only so the root gets layout
    // params suited to that container; attaching, if asked, is done separately by addView.
    View root = inflater.inflate(R.layout.fragment_client_settings, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the exception is thrown with the root
    // possibly already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentClientSettingsBinding bind(@NonNull View rootView) {
    // Any required view that is not found breaks out to the error below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ScrollView fails with
      // ClassCastException rather than with the missing-view error.
      ScrollView fragmentClient = (ScrollView) rootView;

      // The order of these checks matters only for which id gets reported: with several views
      // absent, the message names the earliest one in this sequence, here the name-history button.
      id = R.id.fragment_client_settings_btnNameHistory;
      // The lookup searches below rootView and returns null rather than throwing when the id is
      // absent, which is what lets each check fall through to the break.
      ImageButton fragmentClientSettingsBtnNameHistory = ViewBindings.findChildViewById(rootView, id);
      if (fragmentClientSettingsBtnNameHistory == null) {
        break missingId;
      }

      id = R.id.fragment_client_settings_btnReinstallGame;
      Button fragmentClientSettingsBtnReinstallGame = ViewBindings.findChildViewById(rootView, id);
      if (fragmentClientSettingsBtnReinstallGame == null) {
        break missingId;
      }

      id = R.id.fragment_client_settings_btnResetSettings;
      Button fragmentClientSettingsBtnResetSettings = ViewBindings.findChildViewById(rootView, id);
      if (fragmentClientSettingsBtnResetSettings == null) {
        break missingId;
      }

      id = R.id.fragment_client_settings_buttonHelp;
      Button fragmentClientSettingsButtonHelp = ViewBindings.findChildViewById(rootView, id);
      if (fragmentClientSettingsButtonHelp == null) {
        break missingId;
      }

      id = R.id.fragment_client_settings_etNickName;
      EditText fragmentClientSettingsEtNickName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentClientSettingsEtNickName == null) {
        break missingId;
      }

      id = R.id.fragment_client_settings_ivMediaArrow;
      ImageView fragmentClientSettingsIvMediaArrow = ViewBindings.findChildViewById(rootView, id);
      if (fragmentClientSettingsIvMediaArrow == null) {
        break missingId;
      }

      id = R.id.fragment_client_settings_llMain;
      LinearLayout fragmentClientSettingsLlMain = ViewBindings.findChildViewById(rootView, id);
      if (fragmentClientSettingsLlMain == null) {
        break missingId;
      }

      id = R.id.fragment_client_settings_llMediaBar;
      LinearLayout fragmentClientSettingsLlMediaBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentClientSettingsLlMediaBar == null) {
        break missingId;
      }

      id = R.id.fragment_client_settings_llMediaShow;
      LinearLayout fragmentClientSettingsLlMediaShow = ViewBindings.findChildViewById(rootView, id);
      if (fragmentClientSettingsLlMediaShow == null) {
        break missingId;
      }

      id = R.id.fragment_client_settings_llNickName;
      LinearLayout fragmentClientSettingsLlNickName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentClientSettingsLlNickName == null) {
        break missingId;
      }

      id = R.id.fragment_client_settings_rlSite;
      RelativeLayout fragmentClientSettingsRlSite = ViewBindings.findChildViewById(rootView, id);
      if (fragmentClientSettingsRlSite == null) {
        break missingId;
      }

      id = R.id.fragment_client_settings_rlTelegram;
      RelativeLayout fragmentClientSettingsRlTelegram = ViewBindings.findChildViewById(rootView, id);
      if (fragmentClientSettingsRlTelegram == null) {
        break missingId;
      }

      id = R.id.fragment_client_settings_rlVk;
      RelativeLayout fragmentClientSettingsRlVk = ViewBindings.findChildViewById(rootView, id);
      if (fragmentClientSettingsRlVk == null) {
        break missingId;
      }

      id = R.id.fragment_client_settings_rlYoutube;
      RelativeLayout fragmentClientSettingsRlYoutube = ViewBindings.findChildViewById(rootView, id);
      if (fragmentClientSettingsRlYoutube == null) {
        break missingId;
      }

      // This is the last lookup: reaching the return below means all fifteen views were found.
      id = R.id.fragment_client_settings_tvVersion;
      TextView fragmentClientSettingsTvVersion = ViewBindings.findChildViewById(rootView, id);
      if (fragmentClientSettingsTvVersion == null) {
        break missingId;
      }

      // Every local here has passed its null check, and this second cast of rootView cannot fail
      // because the one above already succeeded on the same object.
      return new FragmentClientSettingsBinding((ScrollView) rootView, fragmentClient,
          fragmentClientSettingsBtnNameHistory, fragmentClientSettingsBtnReinstallGame,
          fragmentClientSettingsBtnResetSettings, fragmentClientSettingsButtonHelp,
          fragmentClientSettingsEtNickName, fragmentClientSettingsIvMediaArrow,
          fragmentClientSettingsLlMain, fragmentClientSettingsLlMediaBar,
          fragmentClientSettingsLlMediaShow, fragmentClientSettingsLlNickName,
          fragmentClientSettingsRlSite, fragmentClientSettingsRlTelegram,
          fragmentClientSettingsRlVk, fragmentClientSettingsRlYoutube,
          fragmentClientSettingsTvVersion);
    }
    // Converts the integer id to its full name, e.g.
    // com.obrirel.app:id/fragment_client_settings_btnNameHistory, so the message says which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // It is thrown as an unchecked NullPointerException, so bind declares nothing and inflate
    // passes it straight to its caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
