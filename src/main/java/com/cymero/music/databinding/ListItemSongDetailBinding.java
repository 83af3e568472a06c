/*
 * Wraps the song detail list item layout so its child views can be used as typed fields. Either
 * inflate method builds the view tree and passes it to bind. bind finds eight child views by id
 * and keeps them, with the FrameLayout root, in final fields that are set once in the private
 * constructor. If any child is absent, bind throws a NullPointerException that names the first id
 * it could not find.
 */
package com.cymero.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.cymero.music.R;

public final class ListItemSongDetailBinding implements ViewBinding {
  /**
   * Kept private; callers reach the root through getRoot, which returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView dragView;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final MaterialCardView imageContainer;

  @NonNull
  public final MaterialTextView imageText;

  @NonNull
  public final AppCompatImageView optionsButton;

  @NonNull
  public final ConstraintLayout queueContainer;

  @NonNull
  public final MaterialTextView textArtist;

  @NonNull
  public final MaterialTextView title;

  private ListItemSongDetailBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView dragView, @NonNull ShapeableImageView image,
      @NonNull MaterialCardView imageContainer, @NonNull MaterialTextView imageText,
      @NonNull AppCompatImageView optionsButton, @NonNull ConstraintLayout queueContainer,
      @NonNull MaterialTextView textArtist, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.dragView = dragView;
    this.image = image;
    this.imageContainer = imageContainer;
    this.imageText = imageText;
    this.optionsButton = optionsButton;
    this.queueContainer = queueContainer;
    this.textArtist = textArtist;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static ListItemSongDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so the parent only supplies layout params; the root
   * is then added by hand when attachToParent is true, which requires parent to be non-null
   * because addView is called on it.
   */
  @NonNull
  public static ListItemSongDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_song_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSongDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    // The id is set before each lookup. If, say, imageContainer is absent, the drag_view and image
    // steps have already passed, id still equals R.id.imageContainer when the break leaves the
    // block, and that is the id the message reports.
    missingId: {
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

      id = R.id.imageContainer;
      MaterialCardView imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.imageText;
      MaterialTextView imageText = ViewBindings.findChildViewById(rootView, id);
      if (imageText == null) {
        break missingId;
      }

      id = R.id.optionsButton;
      AppCompatImageView optionsButton = ViewBindings.findChildViewById(rootView, id);
      if (optionsButton == null) {
        break missingId;
      }

      id = R.id.queue_container;
      ConstraintLayout queueContainer = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only after all eight lookups return non-null; the root is cast to FrameLayout
      // here, so a root of another type throws ClassCastException even when every child exists.
      return new ListItemSongDetailBinding((FrameLayout) rootView, dragView, image, imageContainer,
          imageText, optionsButton, queueContainer, textArtist, title);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // and throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
