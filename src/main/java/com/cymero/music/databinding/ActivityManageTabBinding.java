/*
 * Gives typed access to the activity_manage_tab layout: a LinearLayout root holding a RecyclerView
 * and a toolbar. The inflate overloads inflate the layout and pass the root to bind. bind looks up
 * both children by id and builds the binding, or throws with the first missing id's resource name.
 * Callers then configure the list and toolbar through the public fields.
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

public final class ActivityManageTabBinding implements ViewBinding {
  /**
   * Root returned by getRoot; not duplicated as a public field here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView tabsListView;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityManageTabBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView tabsListView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.tabsListView = tabsListView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageTabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, no attach; the returned root has no container until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching is done by hand below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_manage_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The list is checked before the toolbar. If both are missing, only tabs_listView is reported.
    missingId: {
      id = R.id.tabs_listView;
      RecyclerView tabsListView = ViewBindings.findChildViewById(rootView, id);
      if (tabsListView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after both lookups succeed. Another root type
      // throws ClassCastException.
      return new ActivityManageTabBinding((LinearLayout) rootView, tabsListView, toolbar);
    }
    // id still holds the failing lookup's id, which is resolved to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
