/*
 * Gives typed access to the seven views of a song row laid out in a LinearLayout. inflate loads
 * the layout and passes it to bind. bind looks up each view by id below the root, in a fixed
 * order, and stops at the first one that is missing, throwing with that view's resource name. A
 * binding is only built after all lookups succeed, so every public field holds a real view.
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

public final class ItemSongDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView coverColor;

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

  private ItemSongDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView coverColor, @NonNull ShapeableImageView image,
      @NonNull LottieAnimationView musicAnim, @NonNull AppCompatImageView optionsButton,
      @NonNull LinearLayout queueContainer, @NonNull MaterialTextView textArtist,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.coverColor = coverColor;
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
    return rootView;
  }

  @NonNull
  public static ItemSongDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not turned into layout params for any
    // container, and the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSongDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false lets the inflater create matching layout
    // params. The actual attach is the addView call below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_song_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSongDetailBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // A break leaves the labeled block at the first lookup that returns null, and id still holds
    // that view's id. Views after it are never searched. Example: if image is missing, id is
    // R.id.image, music_anim and the rest are skipped, and the message names image.
    missingId: {
      id = R.id.cover_color;
      // findChildViewById searches rootView's descendants and returns null when none has the id.
      // The result is cast to the declared type, so a view with this id but another class throws
      // ClassCastException.
      ShapeableImageView coverColor = ViewBindings.findChildViewById(rootView, id);
      if (coverColor == null) {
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

      // The root is cast only after every lookup succeeded. A root that is not a LinearLayout
      // therefore throws ClassCastException here rather than the missing-view error.
      return new ItemSongDetailBinding((LinearLayout) rootView, coverColor, image, musicAnim,
          optionsButton, queueContainer, textArtist, title);
    }
    // Turns the numeric id into its full resource name, for example "com.cymero.music:id/title",
    // so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // The message reads, for example, "Missing required view with ID: com.cymero.music:id/image"
    // when the image lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
