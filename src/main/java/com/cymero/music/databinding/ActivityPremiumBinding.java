/*
 * Gives typed access to the activity_premium layout: two buttons, an app bar, an icon, a
 * RecyclerView and a toolbar under a LinearLayout root. The inflate overloads inflate the layout
 * and delegate to bind. bind looks up six children by id in a fixed order and takes main as the
 * root itself. A binding is returned only when all six are found; otherwise bind throws, naming
 * the first missing id. getRoot and main return the same view.
 */
package com.cymero.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.cymero.music.R;

public final class ActivityPremiumBinding implements ViewBinding {
  /**
   * Root of the bound tree; main refers to the same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnPremium;

  @NonNull
  public final MaterialButton btnRestore;

  @NonNull
  public final AppBarLayout exOneAppBarLayout;

  @NonNull
  public final ImageView iconApp;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so instances come only from bind. bind has already null-checked every argument, which
   * is why each field can be marked non-null.
   */
  private ActivityPremiumBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnPremium, @NonNull MaterialButton btnRestore,
      @NonNull AppBarLayout exOneAppBarLayout, @NonNull ImageView iconApp,
      @NonNull LinearLayout main, @NonNull RecyclerView rcList, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnPremium = btnPremium;
    this.btnRestore = btnRestore;
    this.exOneAppBarLayout = exOneAppBarLayout;
    this.iconApp = iconApp;
    this.main = main;
    this.rcList = rcList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches separately below. parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go in this order. For example, if the restore button and the list are both missing,
    // only the restore button's id is reported, because the search stops at the first failure.
    missingId: {
      id = R.id.btnPremium;
      MaterialButton btnPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnPremium == null) {
        break missingId;
      }

      id = R.id.btnRestore;
      MaterialButton btnRestore = ViewBindings.findChildViewById(rootView, id);
      if (btnRestore == null) {
        break missingId;
      }

      // Each check sets id before searching, which is what lets the error path report the exact
      // view that failed.
      id = R.id.exOneAppBarLayout;
      AppBarLayout exOneAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (exOneAppBarLayout == null) {
        break missingId;
      }

      id = R.id.icon_app;
      ImageView iconApp = ViewBindings.findChildViewById(rootView, id);
      if (iconApp == null) {
        break missingId;
      }

      // The root cast falls between lookups and cannot break out. A non-LinearLayout root throws
      // ClassCastException before rc_list and the toolbar are searched.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rc_list;
      RecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root is passed twice: as rootView and as
      // main.
      return new ActivityPremiumBinding((LinearLayout) rootView, btnPremium, btnRestore,
          exOneAppBarLayout, iconApp, main, rcList, toolbar);
    }
    // id holds the lookup that broke out, and getResourceName expands it to package:type/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
