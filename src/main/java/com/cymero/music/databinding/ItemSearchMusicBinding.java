/*
 * Connects the item_search_music row layout to code through six typed fields: two shaped images, a
 * Lottie animation, an options button, and artist and title texts, all inside a LinearLayout root.
 * Callers create it with inflate or wrap an existing tree with bind. Either way, bind runs the
 * same ordered id checks and builds the object only when all six succeed.
 */
package com.cymero.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.cymero.music.R;

public final class ItemSearchMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView coverColor;

  @NonNull
  public final ShapeableImageView imageSearch;

  @NonNull
  public final LottieAnimationView musicAnim;

  @NonNull
  public final ImageView searchOptionsButton;

  @NonNull
  public final MaterialTextView textArtistSearch;

  @NonNull
  public final MaterialTextView titleSearch;

  /**
   * Only bind calls this, after every argument has been found. coverColor and imageSearch share a
   * type, so their order here and in bind must stay aligned.
   */
  private ItemSearchMusicBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView coverColor, @NonNull ShapeableImageView imageSearch,
      @NonNull LottieAnimationView musicAnim, @NonNull ImageView searchOptionsButton,
      @NonNull MaterialTextView textArtistSearch, @NonNull MaterialTextView titleSearch) {
    this.rootView = rootView;
    this.coverColor = coverColor;
    this.imageSearch = imageSearch;
    this.musicAnim = musicAnim;
    this.searchOptionsButton = searchOptionsButton;
    this.textArtistSearch = textArtistSearch;
    this.titleSearch = titleSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. attachToRoot stays false so the return value is the
    // item root, which the next lines attach on request.
    View root = inflater.inflate(R.layout.item_search_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchMusicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run cover_color, image_search, music_anim, searchOptionsButton, text_artist_search,
    // then title_search. If cover_color and music_anim are both absent, only cover_color is
    // reported.
    missingId: {
      id = R.id.cover_color;
      ShapeableImageView coverColor = ViewBindings.findChildViewById(rootView, id);
      if (coverColor == null) {
        break missingId;
      }

      id = R.id.image_search;
      ShapeableImageView imageSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageSearch == null) {
        break missingId;
      }

      id = R.id.music_anim;
      LottieAnimationView musicAnim = ViewBindings.findChildViewById(rootView, id);
      if (musicAnim == null) {
        break missingId;
      }

      id = R.id.searchOptionsButton;
      ImageView searchOptionsButton = ViewBindings.findChildViewById(rootView, id);
      if (searchOptionsButton == null) {
        break missingId;
      }

      id = R.id.text_artist_search;
      MaterialTextView textArtistSearch = ViewBindings.findChildViewById(rootView, id);
      if (textArtistSearch == null) {
        break missingId;
      }

      id = R.id.title_search;
      MaterialTextView titleSearch = ViewBindings.findChildViewById(rootView, id);
      if (titleSearch == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views. The cast to LinearLayout throws
      // ClassCastException if the root is another type.
      return new ItemSearchMusicBinding((LinearLayout) rootView, coverColor, imageSearch, musicAnim,
          searchOptionsButton, textArtistSearch, titleSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
