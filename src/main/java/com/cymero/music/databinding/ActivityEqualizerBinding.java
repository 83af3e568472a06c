/*
 * Gives typed access to the eleven child views of the activity_equalizer layout plus its
 * LinearLayout root. Both inflate overloads end in bind, and callers that already hold an inflated
 * tree can call bind directly. bind looks up each view by id in a fixed order and stops at the
 * first one missing. It then throws with that view's resource name, so a returned binding always
 * has every field set. Fields are final, so the binding reflects the tree as it was at bind time
 * and is not refreshed if views are later replaced.
 */
package com.cymero.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.cymero.music.R;

public final class ActivityEqualizerBinding implements ViewBinding {
  /**
   * Root LinearLayout returned by getRoot. It is a different view from mLinearLayout, which is
   * found below as a descendant by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChipGroup chipGroupEqualizerPreset;

  @NonNull
  public final LinearLayout linearLayoutEqualizerControls;

  @NonNull
  public final LinearLayout mLinearLayout;

  @NonNull
  public final SeekBar seekbarBassBoost;

  @NonNull
  public final SeekBar seekbarSurroundSound;

  @NonNull
  public final MaterialSwitch switchBassBoost;

  @NonNull
  public final MaterialSwitch switchEnableEqualizer;

  @NonNull
  public final MaterialSwitch switchSurroundSound;

  @NonNull
  public final MaterialToolbar topAppBarEqualizer;

  @NonNull
  public final View viewDisable;

  @NonNull
  public final View viewOverlay;

  /**
   * Private, so bind is the only way in. Every argument has already passed a null check there.
   */
  private ActivityEqualizerBinding(@NonNull LinearLayout rootView,
      @NonNull ChipGroup chipGroupEqualizerPreset,
      @NonNull LinearLayout linearLayoutEqualizerControls, @NonNull LinearLayout mLinearLayout,
      @NonNull SeekBar seekbarBassBoost, @NonNull SeekBar seekbarSurroundSound,
      @NonNull MaterialSwitch switchBassBoost, @NonNull MaterialSwitch switchEnableEqualizer,
      @NonNull MaterialSwitch switchSurroundSound, @NonNull MaterialToolbar topAppBarEqualizer,
      @NonNull View viewDisable, @NonNull View viewOverlay) {
    this.rootView = rootView;
    this.chipGroupEqualizerPreset = chipGroupEqualizerPreset;
    this.linearLayoutEqualizerControls = linearLayoutEqualizerControls;
    this.mLinearLayout = mLinearLayout;
    this.seekbarBassBoost = seekbarBassBoost;
    this.seekbarSurroundSound = seekbarSurroundSound;
    this.switchBassBoost = switchBassBoost;
    this.switchEnableEqualizer = switchEnableEqualizer;
    this.switchSurroundSound = switchSurroundSound;
    this.topAppBarEqualizer = topAppBarEqualizer;
    this.viewDisable = viewDisable;
    this.viewOverlay = viewOverlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEqualizerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEqualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, then adds the root by hand. attachToParent set to
    // true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_equalizer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEqualizerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The break target skips the constructor call and lands on the error path. The id variable
    // carries the failing id out of the block.
    missingId: {
      // Lookups run in this fixed order. If both the chip group and the toolbar are absent, the
      // error names only the chip group.
      id = R.id.chipGroup_equalizer_preset;
      ChipGroup chipGroupEqualizerPreset = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupEqualizerPreset == null) {
        break missingId;
      }

      id = R.id.linear_layout_equalizer_controls;
      LinearLayout linearLayoutEqualizerControls = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutEqualizerControls == null) {
        break missingId;
      }

      // Found as a descendant by id, so it is a separate view from the root even though both are
      // LinearLayouts.
      id = R.id.mLinearLayout;
      LinearLayout mLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (mLinearLayout == null) {
        break missingId;
      }

      id = R.id.seekbar_bass_boost;
      SeekBar seekbarBassBoost = ViewBindings.findChildViewById(rootView, id);
      if (seekbarBassBoost == null) {
        break missingId;
      }

      id = R.id.seekbar_surround_sound;
      SeekBar seekbarSurroundSound = ViewBindings.findChildViewById(rootView, id);
      if (seekbarSurroundSound == null) {
        break missingId;
      }

      id = R.id.switch_bass_boost;
      MaterialSwitch switchBassBoost = ViewBindings.findChildViewById(rootView, id);
      if (switchBassBoost == null) {
        break missingId;
      }

      id = R.id.switch_enable_equalizer;
      MaterialSwitch switchEnableEqualizer = ViewBindings.findChildViewById(rootView, id);
      if (switchEnableEqualizer == null) {
        break missingId;
      }

      id = R.id.switch_surround_sound;
      MaterialSwitch switchSurroundSound = ViewBindings.findChildViewById(rootView, id);
      if (switchSurroundSound == null) {
        break missingId;
      }

      id = R.id.top_app_bar_equalizer;
      MaterialToolbar topAppBarEqualizer = ViewBindings.findChildViewById(rootView, id);
      if (topAppBarEqualizer == null) {
        break missingId;
      }

      id = R.id.view_disable;
      // Typed as plain View, so any view type carrying this id satisfies the lookup.
      View viewDisable = ViewBindings.findChildViewById(rootView, id);
      if (viewDisable == null) {
        break missingId;
      }

      id = R.id.view_overlay;
      View viewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewOverlay == null) {
        break missingId;
      }

      // Root is cast to LinearLayout only after all eleven lookups succeed. A root of another type
      // throws ClassCastException here rather than the missing-view error.
      return new ActivityEqualizerBinding((LinearLayout) rootView, chipGroupEqualizerPreset,
          linearLayoutEqualizerControls, mLinearLayout, seekbarBassBoost, seekbarSurroundSound,
          switchBassBoost, switchEnableEqualizer, switchSurroundSound, topAppBarEqualizer,
          viewDisable, viewOverlay);
    }
    // Reached only through a break, so id holds the first id that had no matching view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
