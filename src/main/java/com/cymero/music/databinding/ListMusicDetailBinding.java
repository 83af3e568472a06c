/*
 * Wraps the music detail list layout: it inflates or takes a LinearLayout root and binds ten child
 * views to public final fields. The child views include image views, several TextViews, a Lottie
 * animation view and two image buttons. inflate only creates the tree and defers to bind. bind
 * checks each id in a fixed order and stops at the first missing one, which becomes the subject of
 * a NullPointerException.
 */
package com.cymero.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.cymero.music.R;

public final class ListMusicDetailBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView coverColor;

  @NonNull
  public final TextView dot;

  @NonNull
  public final AppCompatImageView dragView;

  @NonNull
  public final TextView duration;

  /**
   * Looked up by R.id.imageMV, separate from coverColor, which is another ShapeableImageView with
   * its own id.
   */
  @NonNull
  public final ShapeableImageView imageMV;

  /**
   * Held as a LottieAnimationView, so callers can drive its animation playback through this
   * reference.
   */
  @NonNull
  public final LottieAnimationView musicAnim;

  @NonNull
  public final AppCompatImageView optionsButton;

  @NonNull
  public final TextView songAlbumMV;

  @NonNull
  public final TextView songDuration;

  @NonNull
  public final TextView songNameMV;

  private ListMusicDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView coverColor, @NonNull TextView dot,
      @NonNull AppCompatImageView dragView, @NonNull TextView duration,
      @NonNull ShapeableImageView imageMV, @NonNull LottieAnimationView musicAnim,
      @NonNull AppCompatImageView optionsButton, @NonNull TextView songAlbumMV,
      @NonNull TextView songDuration, @NonNull TextView songNameMV) {
    this.rootView = rootView;
    this.coverColor = coverColor;
    this.dot = dot;
    this.dragView = dragView;
    this.duration = duration;
    this.imageMV = imageMV;
    this.musicAnim = musicAnim;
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

  /**
   * Uses no parent, so the returned root is detached and has no container layout params.
   */
  @NonNull
  public static ListMusicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself; with attachToParent true the root is added through
   * parent.addView, so a null parent is not allowed in that case.
   */
  @NonNull
  public static ListMusicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_music_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMusicDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    // Ids are checked from cover_color to songNameMV. If dot and music_anim were both missing, the
    // break happens at dot, so id holds R.id.dot and only that id is reported.
    missingId: {
      id = R.id.cover_color;
      ShapeableImageView coverColor = ViewBindings.findChildViewById(rootView, id);
      if (coverColor == null) {
        break missingId;
      }

      id = R.id.dot;
      TextView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.drag_view;
      AppCompatImageView dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.imageMV;
      ShapeableImageView imageMV = ViewBindings.findChildViewById(rootView, id);
      if (imageMV == null) {
        break missingId;
      }

      id = R.id.music_anim;
      LottieAnimationView musicAnim = ViewBindings.findChildViewById(rootView, id);
      if (musicAnim == null) {
        break missingId;
      }

      // This layout's options view is looked up by R.id.options_button.
      id = R.id.options_button;
      AppCompatImageView optionsButton = ViewBindings.findChildViewById(rootView, id);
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

      // Runs only when all ten views were found; the cast requires the root to be a LinearLayout,
      // otherwise a ClassCastException is thrown.
      return new ListMusicDetailBinding((LinearLayout) rootView, coverColor, dot, dragView, duration,
          imageMV, musicAnim, optionsButton, songAlbumMV, songDuration, songNameMV);
    }
    // The full resource name of the failing id, as given by getResourceName, becomes part of the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
