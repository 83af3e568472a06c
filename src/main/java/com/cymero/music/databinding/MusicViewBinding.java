/*
 * Binds the music row layout: the LinearLayout root plus eight children, including two
 * ShapeableImageViews, a Lottie animation view, two AppCompatImageViews and three text views. The
 * two text fields songAlbumMV and songNameMV are typed as MaterialTextView, and songDuration as a
 * plain TextView. inflate builds the tree and hands it to bind. bind assigns each id, looks it up,
 * and on the first null leaves the block to throw with that id's name.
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
import com.google.android.material.textview.MaterialTextView;
import com.cymero.music.R;

public final class MusicViewBinding implements ViewBinding {
  /**
   * Private root, reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView coverColor;

  @NonNull
  public final AppCompatImageView dragView;

  @NonNull
  public final ShapeableImageView imageMV;

  /**
   * A LottieAnimationView, so callers control the animation playback through this field.
   */
  @NonNull
  public final LottieAnimationView musicAnim;

  @NonNull
  public final AppCompatImageView optionsButton;

  @NonNull
  public final MaterialTextView songAlbumMV;

  @NonNull
  public final TextView songDuration;

  @NonNull
  public final MaterialTextView songNameMV;

  private MusicViewBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView coverColor,
      @NonNull AppCompatImageView dragView, @NonNull ShapeableImageView imageMV,
      @NonNull LottieAnimationView musicAnim, @NonNull AppCompatImageView optionsButton,
      @NonNull MaterialTextView songAlbumMV, @NonNull TextView songDuration,
      @NonNull MaterialTextView songNameMV) {
    this.rootView = rootView;
    this.coverColor = coverColor;
    this.dragView = dragView;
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
   * Inflates with a null parent; the root is returned detached.
   */
  @NonNull
  public static MusicViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true calls parent.addView, so it needs a non-null parent; false leaves
   * attaching to the caller, for example a list adapter.
   */
  @NonNull
  public static MusicViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.music_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    // Lookup order runs from cover_color to songNameMV. If imageMV is absent, cover_color and
    // drag_view have already passed, id equals R.id.imageMV at the break, and that name is
    // reported.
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

      id = R.id.options_button;
      AppCompatImageView optionsButton = ViewBindings.findChildViewById(rootView, id);
      if (optionsButton == null) {
        break missingId;
      }

      id = R.id.songAlbumMV;
      // Held as a MaterialTextView; a view of another type under this id would fail at this
      // assignment with ClassCastException.
      MaterialTextView songAlbumMV = ViewBindings.findChildViewById(rootView, id);
      if (songAlbumMV == null) {
        break missingId;
      }

      id = R.id.songDuration;
      TextView songDuration = ViewBindings.findChildViewById(rootView, id);
      if (songDuration == null) {
        break missingId;
      }

      id = R.id.songNameMV;
      MaterialTextView songNameMV = ViewBindings.findChildViewById(rootView, id);
      if (songNameMV == null) {
        break missingId;
      }

      // Runs only when all eight views are non-null; the root must be a LinearLayout for this cast
      // to succeed.
      return new MusicViewBinding((LinearLayout) rootView, coverColor, dragView, imageMV, musicAnim,
          optionsButton, songAlbumMV, songDuration, songNameMV);
    }
    // getResourceName gives the full package:type/entry form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
