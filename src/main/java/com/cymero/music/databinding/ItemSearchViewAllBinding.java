/*
 * Wraps a layout whose root is itself the single text view, so one MaterialTextView is exposed
 * both as the root and as viewAllText. Both inflate overloads load the layout and hand the view to
 * bind, which checks it and casts it.
 */
package com.cymero.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.cymero.music.R;

public final class ItemSearchViewAllBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  @NonNull
  public final MaterialTextView viewAllText;

  private ItemSearchViewAllBinding(@NonNull MaterialTextView rootView,
      @NonNull MaterialTextView viewAllText) {
    this.rootView = rootView;
    this.viewAllText = viewAllText;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchViewAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchViewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it. Attaching is
    // done separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_view_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchViewAllBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Root and viewAllText are the same object. A root that is not a MaterialTextView throws
    // ClassCastException here.
    MaterialTextView viewAllText = (MaterialTextView) rootView;

    return new ItemSearchViewAllBinding((MaterialTextView) rootView, viewAllText);
  }
}
