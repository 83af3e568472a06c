/*
 * Binds the fragment_add_playlist_details layout: an AppBarLayout, two MaterialToolbars, a
 * RecyclerView, a RelativeLayout, a button, and an included bottom section exposed as a nested
 * BottomLayoutBinding. The inflate overloads inflate the layout detached, optionally add it to a
 * parent, and pass the root to bind. bind resolves every child by id in a fixed order and wraps
 * the included view before continuing. It constructs the binding only when every lookup has
 * succeeded.
 */
package com.cymero.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.cymero.music.R;

public final class FragmentAddPlaylistDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the nested binding that bind builds from the bottomContainer view, not as that View
   * itself.
   */
  @NonNull
  public final BottomLayoutBinding bottomContainer;

  @NonNull
  public final MaterialButton btnAddSongs;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final RecyclerView musicRV;

  @NonNull
  public final MaterialToolbar selectionToolbar;

  /**
   * Named toolbar but holds the AppBarLayout; the MaterialToolbar instances are selectionToolbar
   * and topAppBarAddPlaylist.
   */
  @NonNull
  public final AppBarLayout toolbar;

  @NonNull
  public final MaterialToolbar topAppBarAddPlaylist;

  private FragmentAddPlaylistDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull BottomLayoutBinding bottomContainer, @NonNull MaterialButton btnAddSongs,
      @NonNull RelativeLayout emptyLayout, @NonNull RecyclerView musicRV,
      @NonNull MaterialToolbar selectionToolbar, @NonNull AppBarLayout toolbar,
      @NonNull MaterialToolbar topAppBarAddPlaylist) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.btnAddSongs = btnAddSongs;
    this.emptyLayout = emptyLayout;
    this.musicRV = musicRV;
    this.selectionToolbar = selectionToolbar;
    this.toolbar = toolbar;
    this.topAppBarAddPlaylist = topAppBarAddPlaylist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddPlaylistDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddPlaylistDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the return value the layout root; attachToParent true requires a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_add_playlist_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddPlaylistDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomContainer;
      // Found as a plain View, since only its nested binding is kept and its own type is not
      // needed.
      View bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }
      // The nested binding is built right after its view is found and before the remaining
      // lookups. This happens even when a later id turns out to be missing and the whole bind
      // throws.
      BottomLayoutBinding binding_bottomContainer = BottomLayoutBinding.bind(bottomContainer);

      id = R.id.btn_add_songs;
      MaterialButton btnAddSongs = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSongs == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      RelativeLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.musicRV;
      RecyclerView musicRV = ViewBindings.findChildViewById(rootView, id);
      if (musicRV == null) {
        break missingId;
      }

      id = R.id.selectionToolbar;
      MaterialToolbar selectionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (selectionToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppBarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_app_bar_add_playlist;
      MaterialToolbar topAppBarAddPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (topAppBarAddPlaylist == null) {
        break missingId;
      }

      return new FragmentAddPlaylistDetailsBinding((LinearLayout) rootView, binding_bottomContainer,
          btnAddSongs, emptyLayout, musicRV, selectionToolbar, toolbar, topAppBarAddPlaylist);
    }
    // id still names the lookup that failed, for example musicRV if the button and empty layout
    // were found but the list was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
