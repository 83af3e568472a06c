/*
 * Gives typed access to the views of the fragment_library layout: a LinearLayout root holding
 * selectionToolbar, tabs, topAppBarLib and viewPager. inflate creates the layout, optionally
 * attaches it to a parent, and passes its root to bind. bind resolves the four children in a fixed
 * order and returns a binding only when every lookup succeeds. The first missing id becomes a
 * NullPointerException carrying its resource name, so each of these ids must stay in the layout
 * with the view type declared here.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import com.cymero.music.R;

public final class FragmentLibraryBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts it to LinearLayout, so a different root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar selectionToolbar;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final MaterialToolbar topAppBarLib;

  @NonNull
  public final ViewPager viewPager;

  private FragmentLibraryBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar selectionToolbar,
      @NonNull TabLayout tabs,
      @NonNull MaterialToolbar topAppBarLib,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.selectionToolbar = selectionToolbar;
    this.tabs = tabs;
    this.topAppBarLib = topAppBarLib;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only provides layout params; adding is explicit below, and
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLibraryBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each of the four lookups, so a break reports the view that was not
    // found.
    missingId: {
      id = R.id.selectionToolbar;
      MaterialToolbar selectionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (selectionToolbar == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.top_app_bar_lib;
      MaterialToolbar topAppBarLib = ViewBindings.findChildViewById(rootView, id);
      if (topAppBarLib == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all four views were found.
      return new FragmentLibraryBinding((LinearLayout) rootView, selectionToolbar, tabs, topAppBarLib, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
