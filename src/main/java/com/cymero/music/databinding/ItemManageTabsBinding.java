/*
 * Binds the item_manage_tabs row layout: a LinearLayout root holding a check box, a drag handle
 * image, an inner llControlView LinearLayout and a title text. bind resolves all four children by
 * id in a fixed order and builds the object only when every one is present, so each public field
 * is non-null once construction succeeds.
 */
package com.cymero.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymero.music.R;

public final class ItemManageTabsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView dragHandle;

  @NonNull
  public final LinearLayout llControlView;

  @NonNull
  public final TextView title;

  private ItemManageTabsBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ImageView dragHandle, @NonNull LinearLayout llControlView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.dragHandle = dragHandle;
    this.llControlView = llControlView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManageTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's own layout_ attributes get no layout params until
    // something adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManageTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_manage_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManageTabsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.checkBox;
      // findChildViewById is generic, so a view of another class under this id throws
      // ClassCastException at this assignment rather than returning null.
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.drag_handle;
      ImageView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.llControlView;
      LinearLayout llControlView = ViewBindings.findChildViewById(rootView, id);
      if (llControlView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast succeeds only when the layout root is a LinearLayout; any other root type throws
      // ClassCastException after all the lookups have passed.
      return new ItemManageTabsBinding((LinearLayout) rootView, checkBox, dragHandle,
          llControlView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
