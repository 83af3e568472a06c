/*
 * Gives typed access to the views of the fragment_search layout: a LinearLayout root holding
 * emptyImage, emptyView, imgBack, recyclerViewSongs and the EditText searchView. inflate creates
 * the layout, optionally adds it to a parent, and hands the root to bind. bind finds the five
 * children by id in turn and constructs the binding only when all resolve. The first missing id
 * raises NullPointerException with its resource name, so a layout change that drops one fails at
 * bind time.
 */
package com.cymero.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymero.music.R;

public final class FragmentSearchBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts it to LinearLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView recyclerViewSongs;

  @NonNull
  public final EditText searchView;

  private FragmentSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView emptyImage,
      @NonNull LinearLayout emptyView,
      @NonNull ImageView imgBack,
      @NonNull RecyclerView recyclerViewSongs,
      @NonNull EditText searchView) {
    this.rootView = rootView;
    this.emptyImage = emptyImage;
    this.emptyView = emptyView;
    this.imgBack = imgBack;
    this.recyclerViewSongs = recyclerViewSongs;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only lends layout params; with attachToParent true, a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so breaking out reports the view that was missing.
    missingId: {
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

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.recycler_view_songs;
      RecyclerView recyclerViewSongs = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSongs == null) {
        break missingId;
      }

      id = R.id.search_view;
      EditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // All five views were found.
      return new FragmentSearchBinding((LinearLayout) rootView, emptyImage, emptyView, imgBack, recyclerViewSongs, searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
