/*
 * Gives typed access to the activity_play_list_detail layout: an app bar, a RecyclerView and a
 * toolbar under a LinearLayout root. Both inflate overloads produce the root and hand it to bind.
 * bind resolves the children by id in order, and takes main as the root itself partway through. It
 * builds the binding only when every lookup succeeds; otherwise it throws with the first missing
 * id. getRoot and main return the same object.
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

public final class ActivityPlayListDetailBinding implements ViewBinding {
  /**
   * Root of the tree, also exposed as main.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout containerAppBar;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView recylcePlaylistDetail;

  @NonNull
  public final MaterialToolbar topAppBar;

  private ActivityPlayListDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout containerAppBar, @NonNull LinearLayout main,
      @NonNull RecyclerView recylcePlaylistDetail, @NonNull MaterialToolbar topAppBar) {
    this.rootView = rootView;
    this.containerAppBar = containerAppBar;
    this.main = main;
    this.recylcePlaylistDetail = recylcePlaylistDetail;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent is null and nothing is attached; the caller places getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attachment is done by hand below and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.activity_play_list_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayListDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each search, so a break leaves it naming the first absent view.
    missingId: {
      id = R.id.container_app_bar;
      AppBarLayout containerAppBar = ViewBindings.findChildViewById(rootView, id);
      if (containerAppBar == null) {
        break missingId;
      }

      // This cast sits between lookups but cannot break out. A root that is not a LinearLayout
      // throws ClassCastException after the app bar check and before the list and toolbar are
      // searched.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.recylce_playlist_detail;
      RecyclerView recylcePlaylistDetail = ViewBindings.findChildViewById(rootView, id);
      if (recylcePlaylistDetail == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view. rootView is passed both as the root and,
      // through main, as a field.
      return new ActivityPlayListDetailBinding((LinearLayout) rootView, containerAppBar, main,
          recylcePlaylistDetail, topAppBar);
    }
    // Resolves the failing id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
