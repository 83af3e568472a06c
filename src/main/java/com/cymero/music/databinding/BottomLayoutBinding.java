/*
 * Gives typed access to the mini_player_space frame of the bottom_layout layout, whose root must
 * be a LinearLayout. The inflate methods hand the inflated tree to bind, which throws
 * NullPointerException naming that id if the frame is absent.
 */
package com.cymero.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymero.music.R;

public final class BottomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout miniPlayerSpace;

  private BottomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout miniPlayerSpace) {
    this.rootView = rootView;
    this.miniPlayerSpace = miniPlayerSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_layout, parent, false);
    if (attachToParent) {
      // addView places the root after parent's existing children, and parent must not be null on
      // this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, jump out with its id to report it below.
    int id;
    missingId: {
      id = R.id.mini_player_space;
      FrameLayout miniPlayerSpace = ViewBindings.findChildViewById(rootView, id);
      if (miniPlayerSpace == null) {
        break missingId;
      }

      // Only one child lookup is needed, so reaching this line means the frame was found. The cast
      // requires the root to be a LinearLayout.
      return new BottomLayoutBinding((LinearLayout) rootView, miniPlayerSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
