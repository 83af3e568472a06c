/*
 * Gives typed access to the fragment_album_artist_details layout: a RecyclerView, an AppBarLayout,
 * two MaterialToolbars, and an included bottom section held as a nested BottomLayoutBinding. Both
 * inflate overloads end in bind, which finds each child by id in a fixed order and throws naming
 * the first absent id. A binding that is returned therefore has every field set.
 */
package com.cymero.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.cymero.music.R;

public final class FragmentAlbumArtistDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomLayoutBinding bottomContainer;

  @NonNull
  public final RecyclerView musicRV;

  @NonNull
  public final MaterialToolbar selectionToolbar;

  /**
   * Despite the name this field is the AppBarLayout; the toolbars are selectionToolbar and
   * toolbarAlbumArtistDetail.
   */
  @NonNull
  public final AppBarLayout toolbar;

  @NonNull
  public final MaterialToolbar toolbarAlbumArtistDetail;

  private FragmentAlbumArtistDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull BottomLayoutBinding bottomContainer, @NonNull RecyclerView musicRV,
      @NonNull MaterialToolbar selectionToolbar, @NonNull AppBarLayout toolbar,
      @NonNull MaterialToolbar toolbarAlbumArtistDetail) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.musicRV = musicRV;
    this.selectionToolbar = selectionToolbar;
    this.toolbar = toolbar;
    this.toolbarAlbumArtistDetail = toolbarAlbumArtistDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlbumArtistDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlbumArtistDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so the returned view is the layout root; attachToParent true needs
    // a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_album_artist_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlbumArtistDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomContainer;
      // Only the raw View is needed here; the next step wraps it with BottomLayoutBinding.bind,
      // and the wrapper, not the view, is stored.
      View bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }
      BottomLayoutBinding binding_bottomContainer = BottomLayoutBinding.bind(bottomContainer);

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

      id = R.id.toolbar_album_artist_detail;
      MaterialToolbar toolbarAlbumArtistDetail = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAlbumArtistDetail == null) {
        break missingId;
      }

      // Construction happens only after all five lookups succeed; the root must also be a
      // LinearLayout or the cast throws ClassCastException.
      return new FragmentAlbumArtistDetailsBinding((LinearLayout) rootView, binding_bottomContainer,
          musicRV, selectionToolbar, toolbar, toolbarAlbumArtistDetail);
    }
    // On the missing path id holds the failed id, for example selectionToolbar when musicRV was
    // found but the selection toolbar was not; later ids were never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
