/*
 * Binds a toolbar layout rooted in a MaterialToolbar to typed fields for one LinearLayout and two
 * text views. inflate loads the layout and hands it to bind. bind resolves the three ids in order
 * and either returns a complete binding or throws naming the first id it could not find.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.cymero.music.R;

public final class LayoutToolbarBinding implements ViewBinding {
  @NonNull
  private final MaterialToolbar rootView;

  @NonNull
  public final LinearLayout proButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtPro;

  private LayoutToolbarBinding(@NonNull MaterialToolbar rootView, @NonNull LinearLayout proButton,
      @NonNull TextView title, @NonNull TextView txtPro) {
    this.rootView = rootView;
    this.proButton = proButton;
    this.title = title;
    this.txtPro = txtPro;
  }

  @Override
  @NonNull
  public MaterialToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through addView, so a true
    // attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // The order of the lookups decides which id gets reported. If both title and txt_pro are
    // missing, the loop breaks at title, txt_pro is never searched, and only title is named.
    missingId: {
      id = R.id.pro_button;
      LinearLayout proButton = ViewBindings.findChildViewById(rootView, id);
      if (proButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_pro;
      TextView txtPro = ViewBindings.findChildViewById(rootView, id);
      if (txtPro == null) {
        break missingId;
      }

      // The cast to MaterialToolbar comes after the three lookups, so a root of another class
      // passes them and then throws ClassCastException.
      return new LayoutToolbarBinding((MaterialToolbar) rootView, proButton, title, txtPro);
    }
    // getResourceName turns the last id tried into its full package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
