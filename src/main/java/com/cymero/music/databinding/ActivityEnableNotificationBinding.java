/*
 * Gives typed access to the views of the activity_enable_notification layout, so callers avoid
 * repeated id lookups. Both inflate overloads end in bind, and callers that already hold the view
 * tree can call bind directly. bind resolves each required child by id and fills the private
 * constructor, so a caller only ever gets a fully populated instance. getRoot returns the root
 * CoordinatorLayout, and main also exposes that root.
 */
package com.cymero.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cymero.music.R;

public final class ActivityEnableNotificationBinding implements ViewBinding {
  /**
   * Root of the bound tree; main holds this same object, so the two fields can be used
   * interchangeably.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnNotificationNext;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CoordinatorLayout main;

  private ActivityEnableNotificationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnNotificationNext, @NonNull ImageView image,
      @NonNull CoordinatorLayout main) {
    this.rootView = rootView;
    this.btnNotificationNext = btnNotificationNext;
    this.image = image;
    this.main = main;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnableNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, and its own layout attributes have no container to
    // build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnableNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand below, so parent only supplies layout params
    // here. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_enable_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnableNotificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view. Later views are then never checked.
    missingId: {
      id = R.id.btnNotificationNext;
      MaterialButton btnNotificationNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNotificationNext == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // main is the root itself rather than a looked-up child. A root of another type fails here
      // with ClassCastException instead of the missing-view error.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      return new ActivityEnableNotificationBinding((CoordinatorLayout) rootView,
          btnNotificationNext, image, main);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the exact
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
