/*
 * Holds typed references to the dialog_create_playlist layout: a root LinearLayout, a
 * TextInputLayout and the TextInputEditText for the playlist name. Both inflate overloads funnel
 * into bind, which resolves both text views by id before the private constructor runs, so a
 * returned binding always has non-null fields.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cymero.music.R;

public final class DialogCreatePlaylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText editTextPlaylistName;

  @NonNull
  public final TextInputLayout textField;

  private DialogCreatePlaylistBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText editTextPlaylistName, @NonNull TextInputLayout textField) {
    this.rootView = rootView;
    this.editTextPlaylistName = editTextPlaylistName;
    this.textField = textField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreatePlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreatePlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout parameters here; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_create_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreatePlaylistBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so on a failed lookup the break leaves the block holding
    // the id of the view that was not found. If textField is absent, the already found edit text
    // is dropped and textField is named in the error.
    missingId: {
      id = R.id.editTextPlaylistName;
      TextInputEditText editTextPlaylistName = ViewBindings.findChildViewById(rootView, id);
      if (editTextPlaylistName == null) {
        break missingId;
      }

      id = R.id.textField;
      TextInputLayout textField = ViewBindings.findChildViewById(rootView, id);
      if (textField == null) {
        break missingId;
      }

      return new DialogCreatePlaylistBinding((LinearLayout) rootView, editTextPlaylistName,
          textField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
