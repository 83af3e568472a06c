/*
 * Gives typed access to the six views of a row laid out in a LinearLayout root: a drag handle, an
 * image, an options button and three text views. inflate loads the layout and passes it to bind.
 * bind looks each view up by id below the root in a fixed order and either builds the binding from
 * all six or throws naming the first id it could not find.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cymero.music.R;

public final class ListItemArtistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView dragView;

  @NonNull
  public final ShapeableImageView imageMV;

  @NonNull
  public final ImageView optionsButton;

  @NonNull
  public final TextView songAlbumMV;

  @NonNull
  public final TextView songDuration;

  @NonNull
  public final TextView songNameMV;

  private ListItemArtistBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView dragView, @NonNull ShapeableImageView imageMV,
      @NonNull ImageView optionsButton, @NonNull TextView songAlbumMV,
      @NonNull TextView songDuration, @NonNull TextView songNameMV) {
    this.rootView = rootView;
    this.dragView = dragView;
    this.imageMV = imageMV;
    this.optionsButton = optionsButton;
    this.songAlbumMV = songAlbumMV;
    this.songDuration = songDuration;
    this.songNameMV = songNameMV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemArtistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build fitting layout params, while the attach is done by
    // addView below. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_artist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemArtistBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // Each lookup overwrites id before searching, so after a break it names the view that was
    // missing. Example: if songDuration is absent, songNameMV is never searched and the message
    // names songDuration.
    missingId: {
      id = R.id.drag_view;
      AppCompatImageView dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.imageMV;
      ShapeableImageView imageMV = ViewBindings.findChildViewById(rootView, id);
      if (imageMV == null) {
        break missingId;
      }

      id = R.id.options_button;
      // The options button is declared as a plain ImageView here. Any view with this id that is an
      // ImageView or a subclass of it is accepted; other classes throw ClassCastException.
      ImageView optionsButton = ViewBindings.findChildViewById(rootView, id);
      if (optionsButton == null) {
        break missingId;
      }

      id = R.id.songAlbumMV;
      TextView songAlbumMV = ViewBindings.findChildViewById(rootView, id);
      if (songAlbumMV == null) {
        break missingId;
      }

      id = R.id.songDuration;
      TextView songDuration = ViewBindings.findChildViewById(rootView, id);
      if (songDuration == null) {
        break missingId;
      }

      id = R.id.songNameMV;
      TextView songNameMV = ViewBindings.findChildViewById(rootView, id);
      if (songNameMV == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six views were found, so a wrong root type
      // shows up here as ClassCastException.
      return new ListItemArtistBinding((LinearLayout) rootView, dragView, imageMV, optionsButton,
          songAlbumMV, songDuration, songNameMV);
    }
    // The resource name of the failed id makes the message point to the view by its layout name
    // rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
