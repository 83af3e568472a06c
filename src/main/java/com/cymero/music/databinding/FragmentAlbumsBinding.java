/*
 * Gives typed access to the views of the fragment_albums layout: a LinearLayout root holding
 * artistsRecyclerView, emptyImage and emptyView. inflate builds the layout and hands its root to
 * bind. bind looks up each required child by id and builds the binding only when all of them are
 * found. A missing child raises NullPointerException naming its resource id, so a layout edit that
 * drops or renames one fails as soon as it is bound.
 */
package com.cymero.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymero.music.R;

public final class FragmentAlbumsBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts it to LinearLayout, so a root of any other type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView artistsRecyclerView;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final LinearLayout emptyView;

  private FragmentAlbumsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView artistsRecyclerView,
      @NonNull ImageView emptyImage,
      @NonNull LinearLayout emptyView) {
    this.rootView = rootView;
    this.artistsRecyclerView = artistsRecyclerView;
    this.emptyImage = emptyImage;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlbumsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlbumsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the parent only supplies layout params; adding to it happens
    // explicitly below. Passing attachToParent true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.fragment_albums, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlbumsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress, so breaking out of this block reports the first view
    // that was not found.
    missingId: {
      id = R.id.artists_recycler_view;
      RecyclerView artistsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (artistsRecyclerView == null) {
        break missingId;
      }

      id = R.id.empty_image;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view.
      return new FragmentAlbumsBinding((LinearLayout) rootView, artistsRecyclerView, emptyImage, emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
