/*
 * Gives typed access to the fragment_folder layout, whose LinearLayout root holds a single
 * foldersRecyclerView. inflate creates the layout, optionally adds it to a parent, and hands the
 * root to bind. bind finds the list by id and throws NullPointerException naming the id when it is
 * absent.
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

import com.cymero.music.R;

public final class FragmentFolderBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts it to LinearLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView foldersRecyclerView;

  private FragmentFolderBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView foldersRecyclerView) {
    this.rootView = rootView;
    this.foldersRecyclerView = foldersRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. With attachToParent true the parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFolderBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a break here always reports folders_recycler_view.
    missingId: {
      id = R.id.folders_recycler_view;
      RecyclerView foldersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (foldersRecyclerView == null) {
        break missingId;
      }

      // The list view was found.
      return new FragmentFolderBinding((LinearLayout) rootView, foldersRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
