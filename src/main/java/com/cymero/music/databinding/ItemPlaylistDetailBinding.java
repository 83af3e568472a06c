/*
 * Holds references into the item_playlist_detail row: cover images, a drag handle, a Lottie
 * animation view, an options button, a container and two Material text views for artist and title.
 * A caller gets an instance from inflate, which creates the view tree, or from bind, which works
 * on a tree that already exists. Both paths end in the same id checks. Instances share no state,
 * and the fields never change after the private constructor sets them.
 */
package com.cymero.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.cymero.music.R;

public final class ItemPlaylistDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView coverColor;

  @NonNull
  public final AppCompatImageView dragView;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final LottieAnimationView musicAnim;

  @NonNull
  public final AppCompatImageView optionsButton;

  @NonNull
  public final LinearLayout queueContainer;

  @NonNull
  public final MaterialTextView textArtist;

  @NonNull
  public final MaterialTextView title;

  /**
   * Private so that every instance comes from bind, which has already checked that none of these
   * views is null.
   */
  private ItemPlaylistDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView coverColor, @NonNull AppCompatImageView dragView,
      @NonNull ShapeableImageView image, @NonNull LottieAnimationView musicAnim,
      @NonNull AppCompatImageView optionsButton, @NonNull LinearLayout queueContainer,
      @NonNull MaterialTextView textArtist, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.coverColor = coverColor;
    this.dragView = dragView;
    this.image = image;
    this.musicAnim = musicAnim;
    this.optionsButton = optionsButton;
    this.queueContainer = queueContainer;
    this.textArtist = textArtist;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received, typed as LinearLayout rather than the plain
    // View the ViewBinding interface declares.
    return rootView;
  }

  @NonNull
  public static ItemPlaylistDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaylistDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot false gives the root layout params suited to the
    // parent type, yet returns the root itself, so bind receives the item view and not the
    // container.
    View root = inflater.inflate(R.layout.item_playlist_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaylistDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The eight lookups run in declaration order and the first null one stops the rest, so when
    // both image and title are absent only image is reported.
    missingId: {
      id = R.id.cover_color;
      ShapeableImageView coverColor = ViewBindings.findChildViewById(rootView, id);
      if (coverColor == null) {
        break missingId;
      }

      id = R.id.drag_view;
      AppCompatImageView dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.music_anim;
      LottieAnimationView musicAnim = ViewBindings.findChildViewById(rootView, id);
      if (musicAnim == null) {
        break missingId;
      }

      id = R.id.optionsButton;
      AppCompatImageView optionsButton = ViewBindings.findChildViewById(rootView, id);
      if (optionsButton == null) {
        break missingId;
      }

      id = R.id.queue_container;
      LinearLayout queueContainer = ViewBindings.findChildViewById(rootView, id);
      if (queueContainer == null) {
        break missingId;
      }

      id = R.id.text_artist;
      MaterialTextView textArtist = ViewBindings.findChildViewById(rootView, id);
      if (textArtist == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemPlaylistDetailBinding((LinearLayout) rootView, coverColor, dragView, image,
          musicAnim, optionsButton, queueContainer, textArtist, title);
    }
    // getResourceName turns the integer id into a readable name such as package:id/music_anim
    // before it goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
