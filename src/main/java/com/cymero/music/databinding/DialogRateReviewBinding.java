/*
 * Binds the dialog_rate_review layout: three MaterialButtons, an ImageView and a Lottie animation
 * view beneath a LinearLayout root. Callers get an instance only through the inflate overloads or
 * bind. inflate inflates the layout detached, adds it to the given parent if asked, and then
 * delegates to bind. bind resolves each of the five children by id in a fixed order and builds the
 * binding only when all are present.
 */
package com.cymero.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.cymero.music.R;

public final class DialogRateReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnRateNo;

  @NonNull
  public final MaterialButton btnRateYes;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final MaterialButton neverShow;

  /**
   * Typed as LottieAnimationView, so callers can work with the animation directly without casting.
   */
  @NonNull
  public final LottieAnimationView starAnim;

  private DialogRateReviewBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnRateNo, @NonNull MaterialButton btnRateYes,
      @NonNull ImageView imageIcon, @NonNull MaterialButton neverShow,
      @NonNull LottieAnimationView starAnim) {
    this.rootView = rootView;
    this.btnRateNo = btnRateNo;
    this.btnRateYes = btnRateYes;
    this.imageIcon = imageIcon;
    this.neverShow = neverShow;
    this.starAnim = starAnim;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching; attaching is done by addView below, so the
    // returned root is the layout's top view in either case.
    View root = inflater.inflate(R.layout.dialog_rate_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateReviewBinding bind(@NonNull View rootView) {
    int id;
    // On each null result the break skips construction with id still holding the view just
    // searched for. With btn_rate_no and btn_rate_yes present but imageIcon absent, the exception
    // names imageIcon, and never_show and star_anim are never checked.
    missingId: {
      id = R.id.btn_rate_no;
      MaterialButton btnRateNo = ViewBindings.findChildViewById(rootView, id);
      if (btnRateNo == null) {
        break missingId;
      }

      id = R.id.btn_rate_yes;
      MaterialButton btnRateYes = ViewBindings.findChildViewById(rootView, id);
      if (btnRateYes == null) {
        break missingId;
      }

      id = R.id.imageIcon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.never_show;
      MaterialButton neverShow = ViewBindings.findChildViewById(rootView, id);
      if (neverShow == null) {
        break missingId;
      }

      id = R.id.star_anim;
      LottieAnimationView starAnim = ViewBindings.findChildViewById(rootView, id);
      if (starAnim == null) {
        break missingId;
      }

      return new DialogRateReviewBinding((LinearLayout) rootView, btnRateNo, btnRateYes, imageIcon,
          neverShow, starAnim);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
