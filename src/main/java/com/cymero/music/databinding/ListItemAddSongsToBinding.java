/*
 * Gives typed access to the five views of a song row that carries a check box, inside a
 * LinearLayout root. inflate loads the layout and passes it to bind. bind finds each view by id
 * under the root in a fixed order and returns a binding only when all are present; otherwise it
 * throws naming the first absent id.
 */
package com.cymero.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.cymero.music.R;

public final class ListItemAddSongsToBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox icCheckBox;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final LinearLayout queueContainer;

  @NonNull
  public final MaterialTextView textArtist;

  @NonNull
  public final MaterialTextView title;

  private ListItemAddSongsToBinding(@NonNull LinearLayout rootView, @NonNull CheckBox icCheckBox,
      @NonNull ShapeableImageView image, @NonNull LinearLayout queueContainer,
      @NonNull MaterialTextView textArtist, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.icCheckBox = icCheckBox;
    this.image = image;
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
  public static ListItemAddSongsToBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAddSongsToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The attach is done below with addView, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_add_songs_to, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAddSongsToBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // The lookups run in the written order. A layout lacking both ic_check_box and title reports
    // only ic_check_box, because the first null breaks out with id still set to it.
    missingId: {
      id = R.id.ic_check_box;
      // The found view is cast to CheckBox at this assignment. A view with this id of another
      // class throws ClassCastException instead of being reported as missing.
      CheckBox icCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (icCheckBox == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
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

      // The LinearLayout cast runs only after all five lookups succeed. A root of another class
      // throws ClassCastException at this point.
      return new ListItemAddSongsToBinding((LinearLayout) rootView, icCheckBox, image,
          queueContainer, textArtist, title);
    }
    // The last id assigned is the one that failed. Its resource name goes into the message, so the
    // failing view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
