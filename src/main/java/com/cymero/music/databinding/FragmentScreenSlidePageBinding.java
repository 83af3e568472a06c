/*
 * Gives typed access to the fragment_screen_slide_page layout: a FrameLayout root holding one
 * ShapeableImageView. inflate inflates the layout and passes the root to bind. bind finds the
 * image by ID and throws if it is absent.
 */
package com.cymero.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cymero.music.R;

public final class FragmentScreenSlidePageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView songImage;

  /**
   * Reached only from bind after songImage was found, so songImage is never null.
   */
  private FragmentScreenSlidePageBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView songImage) {
    this.rootView = rootView;
    this.songImage = songImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScreenSlidePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScreenSlidePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent without
    // attaching it. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_screen_slide_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScreenSlidePageBinding bind(@NonNull View rootView) {
    // Looks up the required child view; if missing, it is reported by its ID.
    int id;
    missingId: {
      id = R.id.songImage;
      ShapeableImageView songImage = ViewBindings.findChildViewById(rootView, id);
      if (songImage == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException. A missing
      // songImage is reported first, because that check runs before the cast.
      return new FragmentScreenSlidePageBinding((FrameLayout) rootView, songImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the resource, for example one ending in id/songImage.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
