/*
 * Gives typed access to the views of the fragment_detail_folder layout: a LinearLayout root
 * holding recyclerViewFolderDetail and two MaterialToolbars, selectionToolbar and toolbar. inflate
 * creates the layout, optionally adds it to a parent, and passes its root to bind. bind resolves
 * the three children by id in order and constructs the binding only when all exist. The first
 * absent one raises NullPointerException with its resource name, so the layout must keep these ids
 * and view types.
 */
package com.cymero.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import com.cymero.music.R;

public final class FragmentDetailFolderBinding implements ViewBinding {
  /**
   * The inflated root. bind casts it to LinearLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewFolderDetail;

  @NonNull
  public final MaterialToolbar selectionToolbar;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentDetailFolderBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewFolderDetail,
      @NonNull MaterialToolbar selectionToolbar,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.recyclerViewFolderDetail = recyclerViewFolderDetail;
    this.selectionToolbar = selectionToolbar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params, then added explicitly.
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_detail_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailFolderBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being looked up, so leaving this block reports exactly which one was
    // missing.
    missingId: {
      id = R.id.recyclerViewFolderDetail;
      RecyclerView recyclerViewFolderDetail = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFolderDetail == null) {
        break missingId;
      }

      id = R.id.selectionToolbar;
      MaterialToolbar selectionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (selectionToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All three views were found.
      return new FragmentDetailFolderBinding((LinearLayout) rootView, recyclerViewFolderDetail, selectionToolbar, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
