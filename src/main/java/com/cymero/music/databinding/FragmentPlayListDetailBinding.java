/*
 * Gives typed access to the views of the fragment_play_list_detail layout: a LinearLayout root
 * holding emptyLayout (a RelativeLayout), recylcePlaylistDetail (a RecyclerView),
 * selectionToolbar, an AppBarLayout held in the field toolbar, and the MaterialToolbar topAppBar.
 * inflate creates the layout, optionally adds it to a parent, and calls bind. bind resolves the
 * five children by id in order and builds the binding only when all of them exist. A missing one
 * raises NullPointerException naming its resource, so the layout has to keep these ids and types.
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

import com.cymero.music.R;

public final class FragmentPlayListDetailBinding implements ViewBinding {
  /**
   * The inflated root; bind casts it to LinearLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final RecyclerView recylcePlaylistDetail;

  @NonNull
  public final MaterialToolbar selectionToolbar;

  /**
   * Typed as AppBarLayout, not a toolbar; the MaterialToolbar is topAppBar.
   */
  @NonNull
  public final AppBarLayout toolbar;

  @NonNull
  public final MaterialToolbar topAppBar;

  private FragmentPlayListDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout emptyLayout,
      @NonNull RecyclerView recylcePlaylistDetail,
      @NonNull MaterialToolbar selectionToolbar,
      @NonNull AppBarLayout toolbar,
      @NonNull MaterialToolbar topAppBar) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.recylcePlaylistDetail = recylcePlaylistDetail;
    this.selectionToolbar = selectionToolbar;
    this.toolbar = toolbar;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching happens afterwards and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_play_list_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayListDetailBinding bind(@NonNull View rootView) {
    int id;
    // id always names the lookup in progress, so the error after the block identifies the first
    // absent view.
    missingId: {
      id = R.id.empty_layout;
      RelativeLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.recylce_playlist_detail;
      RecyclerView recylcePlaylistDetail = ViewBindings.findChildViewById(rootView, id);
      if (recylcePlaylistDetail == null) {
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

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      // Every one of the five views was found.
      return new FragmentPlayListDetailBinding((LinearLayout) rootView, emptyLayout, recylcePlaylistDetail, selectionToolbar, toolbar, topAppBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
