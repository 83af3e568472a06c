/*
 * Gives typed access to the nine views of an artist detail layout rooted in a ConstraintLayout,
 * including two buttons, a RecyclerView and an image. inflate loads the layout and passes it to
 * bind. bind searches the root's descendants for each id in a fixed order and, at the first view
 * not found, throws naming it; a binding is only created once all nine are present. The binding
 * sets no adapter or listeners, it only finds the views.
 */
package com.cymero.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.cymero.music.R;

public final class ListItemArtistDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView artistName;

  @NonNull
  public final MaterialButton btnPlayAll;

  @NonNull
  public final MaterialButton btnShuffle;

  @NonNull
  public final TextView description;

  @NonNull
  public final ShapeableImageView imgAlbumDetail;

  @NonNull
  public final RecyclerView musicRV;

  @NonNull
  public final LinearLayout playerControl;

  @NonNull
  public final TextView songDuration;

  @NonNull
  public final LinearLayout songInfo;

  private ListItemArtistDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView artistName, @NonNull MaterialButton btnPlayAll,
      @NonNull MaterialButton btnShuffle, @NonNull TextView description,
      @NonNull ShapeableImageView imgAlbumDetail, @NonNull RecyclerView musicRV,
      @NonNull LinearLayout playerControl, @NonNull TextView songDuration,
      @NonNull LinearLayout songInfo) {
    this.rootView = rootView;
    this.artistName = artistName;
    this.btnPlayAll = btnPlayAll;
    this.btnShuffle = btnShuffle;
    this.description = description;
    this.imgAlbumDetail = imgAlbumDetail;
    this.musicRV = musicRV;
    this.playerControl = playerControl;
    this.songDuration = songDuration;
    this.songInfo = songInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemArtistDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemArtistDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. The addView call below performs the attach and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_artist_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemArtistDetailBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // With nine lookups the order matters for diagnosis: only the first missing id is reported.
    // Example: a layout lacking both musicRV and song_info stops at musicRV, and song_info is
    // never searched.
    missingId: {
      id = R.id.artist_name;
      TextView artistName = ViewBindings.findChildViewById(rootView, id);
      if (artistName == null) {
        break missingId;
      }

      id = R.id.btn_play_all;
      MaterialButton btnPlayAll = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayAll == null) {
        break missingId;
      }

      id = R.id.btn_shuffle;
      MaterialButton btnShuffle = ViewBindings.findChildViewById(rootView, id);
      if (btnShuffle == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.imgAlbumDetail;
      ShapeableImageView imgAlbumDetail = ViewBindings.findChildViewById(rootView, id);
      if (imgAlbumDetail == null) {
        break missingId;
      }

      id = R.id.musicRV;
      // The view with this id is cast to RecyclerView on assignment. Any other class throws
      // ClassCastException instead of the missing-view message.
      RecyclerView musicRV = ViewBindings.findChildViewById(rootView, id);
      if (musicRV == null) {
        break missingId;
      }

      id = R.id.player_control;
      LinearLayout playerControl = ViewBindings.findChildViewById(rootView, id);
      if (playerControl == null) {
        break missingId;
      }

      // The id here is R.id.song_duration, while other rows bind a field of the same name from
      // R.id.songDuration. These are different resource ids, so each layout must use the form its
      // binding looks up.
      id = R.id.song_duration;
      TextView songDuration = ViewBindings.findChildViewById(rootView, id);
      if (songDuration == null) {
        break missingId;
      }

      id = R.id.song_info;
      LinearLayout songInfo = ViewBindings.findChildViewById(rootView, id);
      if (songInfo == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all nine lookups pass, so a root of
      // another class fails here with ClassCastException.
      return new ListItemArtistDetailBinding((ConstraintLayout) rootView, artistName, btnPlayAll,
          btnShuffle, description, imgAlbumDetail, musicRV, playerControl, songDuration, songInfo);
    }
    // id is left at the lookup that returned null, so the resource name in the message identifies
    // exactly which of the nine views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
