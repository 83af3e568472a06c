/*
 * Wraps the item_search_header layout, a LinearLayout root with one MaterialTextView, and provides
 * that view as the titleHeaderSearch field.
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

import com.google.android.material.textview.MaterialTextView;
import com.cymero.music.R;

public final class ItemSearchHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView titleHeaderSearch;

  private ItemSearchHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView titleHeaderSearch) {
    this.rootView = rootView;
    this.titleHeaderSearch = titleHeaderSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the item root; addView attaches it only when
    // the caller asks.
    View root = inflater.inflate(R.layout.item_search_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With a single required view, the error path below can only report title_header_search.
    missingId: {
      id = R.id.title_header_search;
      MaterialTextView titleHeaderSearch = ViewBindings.findChildViewById(rootView, id);
      if (titleHeaderSearch == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top element is another view type
      // throws ClassCastException here.
      return new ItemSearchHeaderBinding((LinearLayout) rootView, titleHeaderSearch);
    }
    // getResourceName gives a name of the form package:id/title_header_search for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
