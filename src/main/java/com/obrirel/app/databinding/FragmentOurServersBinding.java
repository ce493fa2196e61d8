/*
 * Binds the fragment_our_servers layout, whose root is a RelativeLayout. bind looks up five ids in
 * order. The first, fragment_our_server_news, is an included layout whose inner views are bound by
 * NewsBinding.bind and exposed as a nested binding rather than a plain view. The other four are
 * the server RecyclerView, the today-players icon and text, and the servers heading text. Any id
 * found empty ends bind with a NullPointerException naming it.
 */
package com.obrirel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrirel.app.R;

public final class FragmentOurServersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a NewsBinding, not a View: callers reach the news views through this object's own
   * fields.
   */
  @NonNull
  public final NewsBinding fragmentOurServerNews;

  @NonNull
  public final RecyclerView fragmentOurServerServers;

  @NonNull
  public final ImageView fragmentOurServerTodayPlayersIcon;

  @NonNull
  public final TextView fragmentOurServerTodayPlayersText;

  @NonNull
  public final TextView fragmentOurServerTvOurServers;

  private FragmentOurServersBinding(@NonNull RelativeLayout rootView,
      @NonNull NewsBinding fragmentOurServerNews,
      @NonNull RecyclerView fragmentOurServerServers,
      @NonNull ImageView fragmentOurServerTodayPlayersIcon,
      @NonNull TextView fragmentOurServerTodayPlayersText,
      @NonNull TextView fragmentOurServerTvOurServers) {
    this.rootView = rootView;
    this.fragmentOurServerNews = fragmentOurServerNews;
    this.fragmentOurServerServers = fragmentOurServerServers;
    this.fragmentOurServerTodayPlayersIcon = fragmentOurServerTodayPlayersIcon;
    this.fragmentOurServerTodayPlayersText = fragmentOurServerTodayPlayersText;
    this.fragmentOurServerTvOurServers = fragmentOurServerTvOurServers;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOurServersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOurServersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; when attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.fragment_our_servers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOurServersBinding bind(@NonNull View rootView) {
    // Any required view that is not found breaks out to the error below.
    int id;
    missingId: {
      id = R.id.fragment_our_server_news;
      // Typed as a plain View because only its existence is checked here; NewsBinding.bind
      // receives it and does the typed lookups inside it.
      View fragmentOurServerNews = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOurServerNews == null) {
        break missingId;
      }
      // The nested binding is created here, right after its root is found and before the server
      // list is looked up, so this work happens even if a later id turns out to be missing.
      NewsBinding binding_fragmentOurServerNews = NewsBinding.bind(fragmentOurServerNews);

      id = R.id.fragment_our_server_servers;
      RecyclerView fragmentOurServerServers = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOurServerServers == null) {
        break missingId;
      }

      id = R.id.fragment_our_server_todayPlayersIcon;
      ImageView fragmentOurServerTodayPlayersIcon = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOurServerTodayPlayersIcon == null) {
        break missingId;
      }

      id = R.id.fragment_our_server_todayPlayersText;
      TextView fragmentOurServerTodayPlayersText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOurServerTodayPlayersText == null) {
        break missingId;
      }

      id = R.id.fragment_our_server_tvOurServers;
      TextView fragmentOurServerTvOurServers = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOurServerTvOurServers == null) {
        break missingId;
      }

      // The root cast happens last; a root of another type throws ClassCastException after all
      // five lookups have passed.
      return new FragmentOurServersBinding((RelativeLayout) rootView,
          binding_fragmentOurServerNews, fragmentOurServerServers,
          fragmentOurServerTodayPlayersIcon, fragmentOurServerTodayPlayersText,
          fragmentOurServerTvOurServers);
    }
    // id still holds the first lookup that returned null. For example, a missing server list
    // reports com.obrirel.app:id/fragment_our_server_servers.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
