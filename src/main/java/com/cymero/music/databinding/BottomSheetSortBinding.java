/*
 * Turns the bottom_sheet_sort layout into a typed holder for its views: an apply button, a drag
 * handle, seven radio buttons and two radio groups. Callers either inflate the layout through one
 * of the inflate overloads or pass an already inflated root to bind. Both paths end in bind, which
 * looks up every required view by id and only then calls the private constructor. The fields are
 * final, so each one keeps pointing at the same view for the binding's lifetime. A layout lacking
 * any required id fails inside bind, not later when a field is first used.
 */
package com.cymero.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.button.MaterialButton;
import com.cymero.music.R;

public final class BottomSheetSortBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the passed view to LinearLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnApply;

  @NonNull
  public final BottomSheetDragHandleView dragHandle;

  @NonNull
  public final RadioButton rAlbum;

  @NonNull
  public final RadioButton rArtist;

  @NonNull
  public final RadioButton rAsc;

  @NonNull
  public final RadioButton rDateAdded;

  @NonNull
  public final RadioButton rDes;

  @NonNull
  public final RadioButton rDuration;

  @NonNull
  public final RadioButton rTitle;

  @NonNull
  public final RadioGroup radioGroupAscDes;

  @NonNull
  public final RadioGroup radioGroupSort;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null.
   */
  private BottomSheetSortBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnApply,
      @NonNull BottomSheetDragHandleView dragHandle, @NonNull RadioButton rAlbum,
      @NonNull RadioButton rArtist, @NonNull RadioButton rAsc, @NonNull RadioButton rDateAdded,
      @NonNull RadioButton rDes, @NonNull RadioButton rDuration, @NonNull RadioButton rTitle,
      @NonNull RadioGroup radioGroupAscDes, @NonNull RadioGroup radioGroupSort) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.dragHandle = dragHandle;
    this.rAlbum = rAlbum;
    this.rArtist = rArtist;
    this.rAsc = rAsc;
    this.rDateAdded = rDateAdded;
    this.rDes = rDes;
    this.rDuration = rDuration;
    this.rTitle = rTitle;
    this.radioGroupAscDes = radioGroupAscDes;
    this.radioGroupSort = radioGroupSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching; the parent, when given, only supplies layout
    // parameters, and attaching is done explicitly afterwards.
    View root = inflater.inflate(R.layout.bottom_sheet_sort, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSortBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when a lookup returns null the break leaves
    // the labelled block with id naming exactly that view. For example, if r_asc is absent,
    // btn_apply, drag_handle, r_album and r_artist have already been found and are discarded, and
    // the error names r_asc. Later ids are never checked, so only the first missing one is
    // reported.
    missingId: {
      id = R.id.btn_apply;
      MaterialButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.drag_handle;
      BottomSheetDragHandleView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.r_album;
      RadioButton rAlbum = ViewBindings.findChildViewById(rootView, id);
      if (rAlbum == null) {
        break missingId;
      }

      id = R.id.r_artist;
      RadioButton rArtist = ViewBindings.findChildViewById(rootView, id);
      if (rArtist == null) {
        break missingId;
      }

      id = R.id.r_asc;
      RadioButton rAsc = ViewBindings.findChildViewById(rootView, id);
      if (rAsc == null) {
        break missingId;
      }

      id = R.id.r_date_added;
      RadioButton rDateAdded = ViewBindings.findChildViewById(rootView, id);
      if (rDateAdded == null) {
        break missingId;
      }

      id = R.id.r_des;
      RadioButton rDes = ViewBindings.findChildViewById(rootView, id);
      if (rDes == null) {
        break missingId;
      }

      id = R.id.r_duration;
      RadioButton rDuration = ViewBindings.findChildViewById(rootView, id);
      if (rDuration == null) {
        break missingId;
      }

      id = R.id.r_title;
      RadioButton rTitle = ViewBindings.findChildViewById(rootView, id);
      if (rTitle == null) {
        break missingId;
      }

      id = R.id.radioGroupAscDes;
      RadioGroup radioGroupAscDes = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupAscDes == null) {
        break missingId;
      }

      id = R.id.radioGroupSort;
      RadioGroup radioGroupSort = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupSort == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout, even when every
      // child id was found.
      return new BottomSheetSortBinding((LinearLayout) rootView, btnApply, dragHandle, rAlbum,
          rArtist, rAsc, rDateAdded, rDes, rDuration, rTitle, radioGroupAscDes, radioGroupSort);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
