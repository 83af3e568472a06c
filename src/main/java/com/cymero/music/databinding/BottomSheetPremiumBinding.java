/*
 * Wraps the premium bottom sheet layout, whose only bound view is its ConstraintLayout root.
 * Inflating goes through bind like the other bindings, but with no child ids to look up, bind only
 * checks the root for null and casts it.
 */
package com.cymero.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cymero.music.R;

public final class BottomSheetPremiumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private BottomSheetPremiumBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPremiumBinding bind(@NonNull View rootView) {
    // Takes the place of the id lookups the other bindings use: with no child to find, a null root
    // is reported here with the message rootView instead of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BottomSheetPremiumBinding((ConstraintLayout) rootView);
  }
}
