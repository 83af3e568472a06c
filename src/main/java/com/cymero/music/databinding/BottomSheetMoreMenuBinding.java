/*
 * Gives typed access to the more-menu bottom sheet layout: nine LinearLayout rows such as about,
 * equalizer, share, sleepTimer and theme, plus two TextViews, themeTitle and txtRemoveAds. bind
 * checks all eleven ids in the same order as the constructor parameters and throws
 * NullPointerException naming the first one missing. Only a tree holding all eleven views yields a
 * binding.
 */
package com.cymero.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymero.music.R;

public final class BottomSheetMoreMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each row field is final and set once by the constructor, so the binding does not follow later
   * changes to the view tree.
   */
  @NonNull
  public final LinearLayout about;

  @NonNull
  public final LinearLayout equalizer;

  @NonNull
  public final LinearLayout manageTabs;

  @NonNull
  public final LinearLayout rate;

  @NonNull
  public final LinearLayout removeAd;

  @NonNull
  public final LinearLayout sendFeedBack;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final LinearLayout sleepTimer;

  @NonNull
  public final LinearLayout theme;

  /**
   * Unlike the rows, this field is typed TextView, so callers get setText without a cast.
   */
  @NonNull
  public final TextView themeTitle;

  @NonNull
  public final TextView txtRemoveAds;

  /**
   * Takes twelve parameters in the same order as the fields. Because the constructor is private,
   * bind is the only way to get an instance, and only after all lookups succeed.
   */
  private BottomSheetMoreMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout about,
      @NonNull LinearLayout equalizer, @NonNull LinearLayout manageTabs, @NonNull LinearLayout rate,
      @NonNull LinearLayout removeAd, @NonNull LinearLayout sendFeedBack,
      @NonNull LinearLayout share, @NonNull LinearLayout sleepTimer, @NonNull LinearLayout theme,
      @NonNull TextView themeTitle, @NonNull TextView txtRemoveAds) {
    this.rootView = rootView;
    this.about = about;
    this.equalizer = equalizer;
    this.manageTabs = manageTabs;
    this.rate = rate;
    this.removeAd = removeAd;
    this.sendFeedBack = sendFeedBack;
    this.share = share;
    this.sleepTimer = sleepTimer;
    this.theme = theme;
    this.themeTitle = themeTitle;
    this.txtRemoveAds = txtRemoveAds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMoreMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMoreMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only. With attachToParent false, the root comes back
    // detached and the caller must add it wherever it is shown.
    View root = inflater.inflate(R.layout.bottom_sheet_more_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMoreMenuBinding bind(@NonNull View rootView) {
    // On the first missing view, jump out with its id to report it below.
    int id;
    missingId: {
      id = R.id.about;
      LinearLayout about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.equalizer;
      LinearLayout equalizer = ViewBindings.findChildViewById(rootView, id);
      if (equalizer == null) {
        break missingId;
      }

      id = R.id.manage_tabs;
      LinearLayout manageTabs = ViewBindings.findChildViewById(rootView, id);
      if (manageTabs == null) {
        break missingId;
      }

      id = R.id.rate;
      LinearLayout rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.remove_ad;
      LinearLayout removeAd = ViewBindings.findChildViewById(rootView, id);
      if (removeAd == null) {
        break missingId;
      }

      id = R.id.send_feedBack;
      LinearLayout sendFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (sendFeedBack == null) {
        break missingId;
      }

      id = R.id.share;
      LinearLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.sleepTimer;
      LinearLayout sleepTimer = ViewBindings.findChildViewById(rootView, id);
      if (sleepTimer == null) {
        break missingId;
      }

      id = R.id.theme;
      LinearLayout theme = ViewBindings.findChildViewById(rootView, id);
      if (theme == null) {
        break missingId;
      }

      id = R.id.themeTitle;
      TextView themeTitle = ViewBindings.findChildViewById(rootView, id);
      if (themeTitle == null) {
        break missingId;
      }

      // This is the last lookup; once it passes, no path remains that reaches the throw below.
      id = R.id.txt_remove_ads;
      TextView txtRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (txtRemoveAds == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. The cast then requires the root to
      // be a LinearLayout.
      return new BottomSheetMoreMenuBinding((LinearLayout) rootView, about, equalizer, manageTabs,
          rate, removeAd, sendFeedBack, share, sleepTimer, theme, themeTitle, txtRemoveAds);
    }
    // id holds the last id tried. If about through remove_ad are found but send_feedBack is
    // absent, id is R.id.send_feedBack and the five later lookups never run, so other missing
    // views go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
