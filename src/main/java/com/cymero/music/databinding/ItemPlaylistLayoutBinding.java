/*
 * Gives typed access to the six child views of the item_playlist_layout list item, whose root is a
 * LinearLayout: a shaped image, an inner llSong LinearLayout, a more image and three text views
 * for playlist, name and total songs. The static inflate overloads create the views and pass them
 * to bind, which checks every id before the private constructor stores the references.
 */
package com.cymero.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cymero.music.R;

public final class ItemPlaylistLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, while the child views are public final fields
   * set once in the constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView imageMV;

  @NonNull
  public final LinearLayout llSong;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView playlist;

  @NonNull
  public final TextView playlistName;

  @NonNull
  public final TextView totalSongs;

  private ItemPlaylistLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView imageMV, @NonNull LinearLayout llSong, @NonNull ImageView more,
      @NonNull TextView playlist, @NonNull TextView playlistName, @NonNull TextView totalSongs) {
    this.rootView = rootView;
    this.imageMV = imageMV;
    this.llSong = llSong;
    this.more = more;
    this.playlist = playlist;
    this.playlistName = playlistName;
    this.totalSongs = totalSongs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaylistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and false, so the caller must
    // attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaylistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_playlist_layout, parent, false);
    // Inflating unattached and then adding by hand means this method returns a binding for the
    // item in both cases. With attachToParent false, the view is built but left outside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaylistLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageMV;
      ShapeableImageView imageMV = ViewBindings.findChildViewById(rootView, id);
      if (imageMV == null) {
        break missingId;
      }

      id = R.id.llSong;
      LinearLayout llSong = ViewBindings.findChildViewById(rootView, id);
      if (llSong == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.playlist;
      TextView playlist = ViewBindings.findChildViewById(rootView, id);
      if (playlist == null) {
        break missingId;
      }

      id = R.id.playlist_name;
      TextView playlistName = ViewBindings.findChildViewById(rootView, id);
      if (playlistName == null) {
        break missingId;
      }

      id = R.id.total_songs;
      TextView totalSongs = ViewBindings.findChildViewById(rootView, id);
      if (totalSongs == null) {
        break missingId;
      }

      return new ItemPlaylistLayoutBinding((LinearLayout) rootView, imageMV, llSong, more, playlist,
          playlistName, totalSongs);
    }
    // Reached only by break. id names the first failed lookup, for example R.id.more when imageMV
    // and llSong were found but more was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
