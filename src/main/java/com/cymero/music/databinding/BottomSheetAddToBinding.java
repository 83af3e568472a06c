/*
 * Gives typed access to the views of the add-to bottom sheet layout: a drag handle, an image, a
 * playlist container, a queue container and a playlist RecyclerView, plus the LinearLayout root as
 * main. bind looks the five child views up in a fixed order and stops at the first one missing.
 * The exception therefore names only that id, even when several views are absent.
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

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.imageview.ShapeableImageView;
import com.cymero.music.R;

public final class BottomSheetAddToBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomSheetDragHandleView dragHandle;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LinearLayout playlistContainer;

  @NonNull
  public final LinearLayout queueContainer;

  /**
   * Found by id like the others. No adapter or layout manager is set on it in this class.
   */
  @NonNull
  public final RecyclerView recyclerViewPlaylist;

  private BottomSheetAddToBinding(@NonNull LinearLayout rootView,
      @NonNull BottomSheetDragHandleView dragHandle, @NonNull ShapeableImageView image,
      @NonNull LinearLayout main, @NonNull LinearLayout playlistContainer,
      @NonNull LinearLayout queueContainer, @NonNull RecyclerView recyclerViewPlaylist) {
    this.rootView = rootView;
    this.dragHandle = dragHandle;
    this.image = image;
    this.main = main;
    this.playlistContainer = playlistContainer;
    this.queueContainer = queueContainer;
    this.recyclerViewPlaylist = recyclerViewPlaylist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAddToBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no container: the returned root is unattached and has no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAddToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_add_to, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAddToBinding bind(@NonNull View rootView) {
    // On the first missing view, jump out with its id to report it below.
    int id;
    missingId: {
      id = R.id.drag_handle;
      BottomSheetDragHandleView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // main is the root itself, cast rather than looked up, so it can never be the reported
      // missing view. main and getRoot return the same object.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.playlist_container;
      LinearLayout playlistContainer = ViewBindings.findChildViewById(rootView, id);
      if (playlistContainer == null) {
        break missingId;
      }

      id = R.id.queue_container;
      LinearLayout queueContainer = ViewBindings.findChildViewById(rootView, id);
      if (queueContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view_playlist;
      RecyclerView recyclerViewPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPlaylist == null) {
        break missingId;
      }

      return new BottomSheetAddToBinding((LinearLayout) rootView, dragHandle, image, main,
          playlistContainer, queueContainer, recyclerViewPlaylist);
    }
    // Suppose the drag handle and image are found but playlist_container is absent. Then id was
    // last set to R.id.playlist_container, and the queue and RecyclerView lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
