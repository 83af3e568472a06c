/*
 * Gives typed access to the activity_search layout: a LinearLayout root with a RecyclerView of
 * songs and a SearchView. Both inflate overloads end in bind, which casts the root to main and
 * then looks up the two children by id. bind returns a binding only when both children are
 * present; otherwise it throws, naming the first one missing. getRoot and main return the same
 * view.
 */
package com.cymero.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymero.music.R;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Root of the tree; main refers to this same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView recyclerViewSongs;

  @NonNull
  public final SearchView searchView;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
      @NonNull RecyclerView recyclerViewSongs, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.main = main;
    this.recyclerViewSongs = recyclerViewSongs;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach leave the root for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params and attaches by hand below. A true attachToParent with
    // a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast runs before any id is set. A wrong root type throws ClassCastException here, so
      // the missing-view path never reads an unassigned id.
      LinearLayout main = (LinearLayout) rootView;

      // The song list is checked before the search view. If both are missing, only
      // recycler_view_songs is reported.
      id = R.id.recycler_view_songs;
      RecyclerView recyclerViewSongs = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSongs == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The root fills both rootView and main.
      return new ActivitySearchBinding((LinearLayout) rootView, main, recyclerViewSongs, searchView
          );
    }
    // Expands the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
