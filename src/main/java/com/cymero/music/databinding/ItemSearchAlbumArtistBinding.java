/*
 * Exposes the views of the item_search_album_artist row: a shaped image, an options image, and a
 * title and subtitle text, all under a LinearLayout root. inflate builds the tree and bind checks
 * the four ids in turn, throwing on the first absent one, so a returned binding has all fields
 * set.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.cymero.music.R;

public final class ItemSearchAlbumArtistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView imageSearchAlbumArtist;

  @NonNull
  public final ImageView optionsButton;

  @NonNull
  public final MaterialTextView textSubTitleSearchAlbumArtist;

  @NonNull
  public final MaterialTextView titleSearchAlbumArtist;

  /**
   * Receives views that bind has already checked; the constructor itself does no validation.
   */
  private ItemSearchAlbumArtistBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView imageSearchAlbumArtist, @NonNull ImageView optionsButton,
      @NonNull MaterialTextView textSubTitleSearchAlbumArtist,
      @NonNull MaterialTextView titleSearchAlbumArtist) {
    this.rootView = rootView;
    this.imageSearchAlbumArtist = imageSearchAlbumArtist;
    this.optionsButton = optionsButton;
    this.textSubTitleSearchAlbumArtist = textSubTitleSearchAlbumArtist;
    this.titleSearchAlbumArtist = titleSearchAlbumArtist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchAlbumArtistBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout root's layout_ attributes are not turned into layout params
    // here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchAlbumArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView attaches the view after inflation instead of the inflater, so the returned root is
    // the item view either way. With attachToParent true, a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_search_album_artist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchAlbumArtistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.image_search_album_artist;
      // findChildViewById returns null for an absent id, which triggers the break. A view of the
      // wrong class instead throws ClassCastException on assignment.
      ShapeableImageView imageSearchAlbumArtist = ViewBindings.findChildViewById(rootView, id);
      if (imageSearchAlbumArtist == null) {
        break missingId;
      }

      id = R.id.options_button;
      ImageView optionsButton = ViewBindings.findChildViewById(rootView, id);
      if (optionsButton == null) {
        break missingId;
      }

      id = R.id.text_sub_title_search_album_artist;
      MaterialTextView textSubTitleSearchAlbumArtist = ViewBindings.findChildViewById(rootView, id);
      if (textSubTitleSearchAlbumArtist == null) {
        break missingId;
      }

      id = R.id.title_search_album_artist;
      MaterialTextView titleSearchAlbumArtist = ViewBindings.findChildViewById(rootView, id);
      if (titleSearchAlbumArtist == null) {
        break missingId;
      }

      return new ItemSearchAlbumArtistBinding((LinearLayout) rootView, imageSearchAlbumArtist,
          optionsButton, textSubTitleSearchAlbumArtist, titleSearchAlbumArtist);
    }
    // With image_search_album_artist and options_button present but
    // text_sub_title_search_album_artist absent, id holds the subtitle id here and its resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
