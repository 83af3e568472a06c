/*
 * Gives typed access to the activity_permission_storage layout: a ConstraintLayout root with a
 * button and an image. Both inflate overloads end in bind, which finds the two children by id and
 * builds the binding through the private constructor. A missing child stops bind with an exception
 * naming it. getRoot and main return the same root object.
 */
package com.cymero.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cymero.music.R;

public final class ActivityPermissionStorageBinding implements ViewBinding {
  /**
   * Root of the bound tree; main refers to this same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonAccessStorage;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout main;

  private ActivityPermissionStorageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonAccessStorage, @NonNull ImageView image,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.buttonAccessStorage = buttonAccessStorage;
    this.image = image;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionStorageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container-derived layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; the root is added manually below. A true
    // attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_permission_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionStorageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each lookup lets the error path name whichever view was missing first.
    // Views after it are not checked.
    missingId: {
      id = R.id.button_access_storage;
      MaterialButton buttonAccessStorage = ViewBindings.findChildViewById(rootView, id);
      if (buttonAccessStorage == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // main is the root cast to ConstraintLayout, not a child lookup. A root of another type
      // throws ClassCastException here rather than the missing-view error.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityPermissionStorageBinding((ConstraintLayout) rootView, buttonAccessStorage,
          image, main);
    }
    // Builds the message from the full package:type/entry resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
