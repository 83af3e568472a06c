/*
 * Gives typed access to the activity_main layout: its ConstraintLayout root, a fragment container
 * and a frame layout. Both inflate overloads funnel into bind, which looks up the two children by
 * id. bind returns a binding only if both are present and otherwise throws, naming the first one
 * absent. Callers use getRoot for the content view and the two fields for hosting fragments and
 * the play screen.
 */
package com.cymero.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymero.music.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is not exposed as a public field in this binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragmentActivityMain;

  @NonNull
  public final FrameLayout playScreenFrameLayout;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostFragmentActivityMain,
      @NonNull FrameLayout playScreenFrameLayout) {
    this.rootView = rootView;
    this.navHostFragmentActivityMain = navHostFragmentActivityMain;
    this.playScreenFrameLayout = playScreenFrameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens separately below. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so a break leaves it naming the first absent view. If the
    // fragment container is missing, the frame layout is never looked up.
    missingId: {
      id = R.id.nav_host_fragment_activity_main;
      FragmentContainerView navHostFragmentActivityMain = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentActivityMain == null) {
        break missingId;
      }

      id = R.id.play_screen_frame_layout;
      FrameLayout playScreenFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (playScreenFrameLayout == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeed. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ActivityMainBinding((ConstraintLayout) rootView, navHostFragmentActivityMain,
          playScreenFrameLayout);
    }
    // Turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
