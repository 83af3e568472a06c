/*
 * Binds the item_queue row, a LinearLayout with a delete button, cover and artwork images, a drag
 * view, a Lottie animation, an inner container and artist and title texts. The path runs inflate,
 * then bind, then the private constructor, and bind is the only caller of the constructor, so an
 * instance exists only when all eight views were found. Calling bind again on the same root yields
 * a new object with fresh lookups.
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

public final class ItemQueueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView buttonDelete;

  @NonNull
  public final ShapeableImageView coverColor;

  @NonNull
  public final AppCompatImageView dragView;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final LottieAnimationView musicAnim;

  @NonNull
  public final LinearLayout queueContainer;

  @NonNull
  public final MaterialTextView textArtist;

  @NonNull
  public final MaterialTextView title;

  /**
   * Parameter order matches the field order and the argument order in bind. Changing one without
   * the others would swap views of the same type, such as coverColor and image, and still compile.
   */
  private ItemQueueBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView buttonDelete, @NonNull ShapeableImageView coverColor,
      @NonNull AppCompatImageView dragView, @NonNull ShapeableImageView image,
      @NonNull LottieAnimationView musicAnim, @NonNull LinearLayout queueContainer,
      @NonNull MaterialTextView textArtist, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.coverColor = coverColor;
    this.dragView = dragView;
    this.image = image;
    this.musicAnim = musicAnim;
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
  public static ItemQueueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attachToRoot, because true would make inflate return
    // parent instead of the item root that bind needs.
    View root = inflater.inflate(R.layout.item_queue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQueueBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets every failed lookup jump to the single error path below without
    // nested ifs or repeated throw statements.
    missingId: {
      id = R.id.button_delete;
      AppCompatImageView buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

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

      // The cast holds only while the item_queue root element is a LinearLayout; otherwise
      // ClassCastException follows the successful lookups.
      return new ItemQueueBinding((LinearLayout) rootView, buttonDelete, coverColor, dragView, image,
          musicAnim, queueContainer, textArtist, title);
    }
    // For example, a layout without button_delete fails on the first lookup, so the message names
    // button_delete even if other views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
