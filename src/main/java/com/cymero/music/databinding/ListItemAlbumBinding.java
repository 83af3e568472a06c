/*
 * Gives typed access to the five views of an album row with a LinearLayout root. inflate loads the
 * layout and hands it to bind. bind resolves the ids in order below the root, breaking out at the
 * first one not found and throwing with its resource name; only a full set of views produces a
 * binding.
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

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;
import com.cymero.music.R;

public final class ListItemAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final ShapeableImageView imgAlbum;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final TextView txtArtist;

  @NonNull
  public final TextView txtTitleSong;

  private ListItemAlbumBinding(@NonNull LinearLayout rootView, @NonNull MaterialCheckBox checkBox,
      @NonNull ShapeableImageView imgAlbum, @NonNull ImageView moreIcon,
      @NonNull TextView txtArtist, @NonNull TextView txtTitleSong) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.imgAlbum = imgAlbum;
    this.moreIcon = moreIcon;
    this.txtArtist = txtArtist;
    this.txtTitleSong = txtTitleSong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false. The addView call below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAlbumBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // The ids are used exactly as they appear in the layout, with camelCase ones like
    // R.id.txtArtist next to snake_case R.id.more_icon, so renaming an id there must be matched
    // here. The first null breaks out with id set to that view.
    missingId: {
      id = R.id.checkBox;
      // The result is cast to MaterialCheckBox on assignment. A view with this id of a different
      // class throws ClassCastException rather than the missing-view error.
      MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.imgAlbum;
      ShapeableImageView imgAlbum = ViewBindings.findChildViewById(rootView, id);
      if (imgAlbum == null) {
        break missingId;
      }

      id = R.id.more_icon;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.txtArtist;
      TextView txtArtist = ViewBindings.findChildViewById(rootView, id);
      if (txtArtist == null) {
        break missingId;
      }

      id = R.id.txtTitleSong;
      TextView txtTitleSong = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleSong == null) {
        break missingId;
      }

      // Casting the root to LinearLayout after all lookups means a root of another type passes the
      // checks above and fails only here.
      return new ListItemAlbumBinding((LinearLayout) rootView, checkBox, imgAlbum, moreIcon,
          txtArtist, txtTitleSong);
    }
    // id still holds the failed lookup's value. Example: if more_icon is absent, the checks stop
    // after imgAlbum and the message names more_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
