/*
 * Binds the add-songs-to-playlist layout: an add button, a close toolbar inside an app bar, a list
 * view and the root LinearLayout. Instances come from inflate(), which inflates the layout without
 * attaching it and may then add it to a parent, or from bind() on an existing view. bind()
 * resolves each child by ID and throws a NullPointerException naming the first ID it cannot find,
 * so the constructor is reached only when every lookup succeeded.
 */
package com.cymero.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.cymero.music.R;

public final class ActivityAddSongsToPlaylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddSongs;

  @NonNull
  public final MaterialToolbar closeToolbar;

  @NonNull
  public final AppBarLayout containerAppBar;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityAddSongsToPlaylistBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddSongs, @NonNull MaterialToolbar closeToolbar,
      @NonNull AppBarLayout containerAppBar, @NonNull LinearLayout main,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnAddSongs = btnAddSongs;
    this.closeToolbar = closeToolbar;
    this.containerAppBar = containerAppBar;
    this.main = main;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddSongsToPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller must place getRoot() into the view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddSongsToPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. A true attachToParent with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_add_songs_to_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddSongsToPlaylistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id assignment comes before its lookup, so a break out of this block leaves id pointing
    // at the missing view. For example, if btnAddSongs and close_toolbar exist but
    // container_app_bar does not, the exception names container_app_bar.
    missingId: {
      id = R.id.btnAddSongs;
      Button btnAddSongs = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSongs == null) {
        break missingId;
      }

      id = R.id.close_toolbar;
      MaterialToolbar closeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (closeToolbar == null) {
        break missingId;
      }

      id = R.id.container_app_bar;
      AppBarLayout containerAppBar = ViewBindings.findChildViewById(rootView, id);
      if (containerAppBar == null) {
        break missingId;
      }

      // main is the root cast, not a child lookup, so it needs no null check.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityAddSongsToPlaylistBinding((LinearLayout) rootView, btnAddSongs,
          closeToolbar, containerAppBar, main, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
