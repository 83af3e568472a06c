/*
 * Binds the album art holder layout, whose LinearLayout root is kept twice, as rootView and as
 * parentLayout, next to its one child, songImage. inflate creates the tree and calls bind. bind
 * throws a NullPointerException naming songImage's id if that child is absent.
 */
package com.cymero.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cymero.music.R;

public final class MusicArtImageHolderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final ShapeableImageView songImage;

  private MusicArtImageHolderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout parentLayout, @NonNull ShapeableImageView songImage) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.songImage = songImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicArtImageHolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the root is added to parent after inflation, so parent must not be
   * null; otherwise parent only supplies layout params.
   */
  @NonNull
  public static MusicArtImageHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.music_art_image_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicArtImageHolderLayoutBinding bind(@NonNull View rootView) {
    // The root view itself is the parent layout.
    LinearLayout parentLayout = (LinearLayout) rootView;

    // The cast above runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException even when songImage exists.
    int id;
    missingId: {
      id = R.id.songImage;
      ShapeableImageView songImage = ViewBindings.findChildViewById(rootView, id);
      if (songImage == null) {
        break missingId;
      }

      // parentLayout and the first argument are the same object, so getRoot and parentLayout both
      // return that one view.
      return new MusicArtImageHolderLayoutBinding((LinearLayout) rootView, parentLayout, songImage);
    }
    // Reached only by the break, when id still holds R.id.songImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
