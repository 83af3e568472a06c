/*
 * Holds typed references to the four child views of the item_genre layout, whose root is a
 * LinearLayout. Both inflate overloads end in the three-argument one, which inflates the layout,
 * adds the root to the parent only on request and passes the root to bind. bind looks up the
 * children by id in a fixed order and builds the binding only when all of them are found;
 * otherwise it throws, naming the first id that was missing.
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

public final class ItemGenreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView genreImg;

  @NonNull
  public final TextView genreName;

  @NonNull
  public final TextView genreSongsCount;

  @NonNull
  public final ImageView optionsGenre;

  private ItemGenreBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView genreImg,
      @NonNull TextView genreName,
      @NonNull TextView genreSongsCount,
      @NonNull ImageView optionsGenre) {
    this.rootView = rootView;
    this.genreImg = genreImg;
    this.genreName = genreName;
    this.genreSongsCount = genreSongsCount;
    this.optionsGenre = optionsGenre;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGenreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the row itself rather than the parent, while the parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.item_genre, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGenreBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labeled block with id still holding the failing id,
    // which skips the constructor.
    missingId: {
      id = R.id.genre_img;
      ShapeableImageView genreImg = ViewBindings.findChildViewById(rootView, id);
      if (genreImg == null) {
        break missingId;
      }

      id = R.id.genreName;
      TextView genreName = ViewBindings.findChildViewById(rootView, id);
      if (genreName == null) {
        break missingId;
      }

      id = R.id.genreSongsCount;
      TextView genreSongsCount = ViewBindings.findChildViewById(rootView, id);
      if (genreSongsCount == null) {
        break missingId;
      }

      id = R.id.options_genre;
      ImageView optionsGenre = ViewBindings.findChildViewById(rootView, id);
      if (optionsGenre == null) {
        break missingId;
      }

      return new ItemGenreBinding((LinearLayout) rootView, genreImg, genreName, genreSongsCount, optionsGenre);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
