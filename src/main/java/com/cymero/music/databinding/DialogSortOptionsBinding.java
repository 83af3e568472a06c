/*
 * Gives typed access to the dialog_sort_options layout: a RadioGroup and five RadioButtons under a
 * LinearLayout root. Both inflate overloads always inflate detached, may then add the root to a
 * parent, and end in bind. bind searches for every required id below the root and constructs the
 * binding only when all six are found. Otherwise it throws, naming the first absent id.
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

import com.cymero.music.R;

public final class DialogSortOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton albumSortBy;

  @NonNull
  public final RadioButton artistSortBy;

  @NonNull
  public final RadioButton dateSortBy;

  @NonNull
  public final RadioButton durationSortBy;

  /**
   * The group and its buttons are held as separate fields, so a caller can read the group's
   * checked id or touch a single button without another lookup.
   */
  @NonNull
  public final RadioGroup sortByGroup;

  @NonNull
  public final RadioButton titleSortBy;

  private DialogSortOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton albumSortBy, @NonNull RadioButton artistSortBy,
      @NonNull RadioButton dateSortBy, @NonNull RadioButton durationSortBy,
      @NonNull RadioGroup sortByGroup, @NonNull RadioButton titleSortBy) {
    this.rootView = rootView;
    this.albumSortBy = albumSortBy;
    this.artistSortBy = artistSortBy;
    this.dateSortBy = dateSortBy;
    this.durationSortBy = durationSortBy;
    this.sortByGroup = sortByGroup;
    this.titleSortBy = titleSortBy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSortOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root has no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSortOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sort_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSortOptionsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of the field names, so the id in an error depends on that
    // sequence. If both dateSortBy and titleSortBy are missing, dateSortBy is reported because it
    // is searched first and the break stops further searching.
    missingId: {
      id = R.id.albumSortBy;
      RadioButton albumSortBy = ViewBindings.findChildViewById(rootView, id);
      if (albumSortBy == null) {
        break missingId;
      }

      id = R.id.artistSortBy;
      RadioButton artistSortBy = ViewBindings.findChildViewById(rootView, id);
      if (artistSortBy == null) {
        break missingId;
      }

      id = R.id.dateSortBy;
      RadioButton dateSortBy = ViewBindings.findChildViewById(rootView, id);
      if (dateSortBy == null) {
        break missingId;
      }

      id = R.id.durationSortBy;
      RadioButton durationSortBy = ViewBindings.findChildViewById(rootView, id);
      if (durationSortBy == null) {
        break missingId;
      }

      id = R.id.sortByGroup;
      RadioGroup sortByGroup = ViewBindings.findChildViewById(rootView, id);
      if (sortByGroup == null) {
        break missingId;
      }

      id = R.id.titleSortBy;
      RadioButton titleSortBy = ViewBindings.findChildViewById(rootView, id);
      if (titleSortBy == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException if the view passed to bind has another
      // type.
      return new DialogSortOptionsBinding((LinearLayout) rootView, albumSortBy, artistSortBy,
          dateSortBy, durationSortBy, sortByGroup, titleSortBy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
