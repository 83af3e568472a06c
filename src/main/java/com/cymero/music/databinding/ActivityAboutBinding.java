/*
 * Gives typed access to the about screen's views: version text, app icon, app bar, toolbar and the
 * root layout. inflate() builds the layout without attaching it, optionally adds it to a parent,
 * and then calls bind(). bind() finds each child by ID and throws a NullPointerException naming
 * the first one that is missing.
 */
package com.cymero.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.cymero.music.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final AppBarLayout exOneAppBarLayout;

  @NonNull
  public final ImageView iconApp;

  @NonNull
  public final LinearLayout mainSetting;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView appVersion,
      @NonNull AppBarLayout exOneAppBarLayout, @NonNull ImageView iconApp,
      @NonNull LinearLayout mainSetting, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.exOneAppBarLayout = exOneAppBarLayout;
    this.iconApp = iconApp;
    this.mainSetting = mainSetting;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the same LinearLayout instance as mainSetting.
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller must insert getRoot() into the view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so on a break it identifies the missing view. For
    // example, with app_version and exOneAppBarLayout present but icon_app absent, the message
    // names icon_app.
    missingId: {
      id = R.id.app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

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

      // The root serves as mainSetting without a lookup, so no null check applies. A root that is
      // not a LinearLayout throws ClassCastException here.
      LinearLayout mainSetting = (LinearLayout) rootView;

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityAboutBinding((LinearLayout) rootView, appVersion, exOneAppBarLayout,
          iconApp, mainSetting, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
