/*
 * Gives typed access to the eighteen views of the sleep timer bottom sheet. These are radio
 * buttons named for 5, 15 and 30 minutes, one hour, end of song and custom, plus a radio group,
 * hour and minute number pickers, a custom time EditText and its containers, confirm and stop
 * buttons, a drag handle and two TextViews. bind looks each view up in the constructor's parameter
 * order and throws NullPointerException naming the first missing id. A returned binding therefore
 * has all eighteen fields set.
 */
package com.cymero.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.button.MaterialButton;
import com.cymero.music.R;

public final class BottomSheetSleepTimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final LinearLayout countTime;

  @NonNull
  public final LinearLayout customTimeContainer;

  @NonNull
  public final LinearLayout customTimeLayout;

  @NonNull
  public final BottomSheetDragHandleView dragHandle;

  /**
   * Bound alongside the pickers. This class reads no value from it, so turning its text into a
   * time is left to callers.
   */
  @NonNull
  public final EditText editTextCustomTime;

  /**
   * No range or value is set on either picker here.
   */
  @NonNull
  public final NumberPicker numberPickerHours;

  @NonNull
  public final NumberPicker numberPickerMinutes;

  /**
   * Each radio button is bound as its own field. bind does not check whether a button sits inside
   * radioGroupSleepTimer, so group-level selection depends on the layout.
   */
  @NonNull
  public final RadioButton radio15Minutes;

  @NonNull
  public final RadioButton radio1Hour;

  @NonNull
  public final RadioButton radio30Minutes;

  @NonNull
  public final RadioButton radio5Minutes;

  @NonNull
  public final RadioButton radioCustom;

  @NonNull
  public final RadioButton radioEndOfSong;

  @NonNull
  public final RadioGroup radioGroupSleepTimer;

  @NonNull
  public final MaterialButton stopButton;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView title;

  /**
   * Takes nineteen parameters: the root, then the eighteen views in field order. Swapping two
   * arguments of the same type, such as two radio buttons, would still compile, so the order must
   * match the field list.
   */
  private BottomSheetSleepTimerBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull LinearLayout countTime,
      @NonNull LinearLayout customTimeContainer, @NonNull LinearLayout customTimeLayout,
      @NonNull BottomSheetDragHandleView dragHandle, @NonNull EditText editTextCustomTime,
      @NonNull NumberPicker numberPickerHours, @NonNull NumberPicker numberPickerMinutes,
      @NonNull RadioButton radio15Minutes, @NonNull RadioButton radio1Hour,
      @NonNull RadioButton radio30Minutes, @NonNull RadioButton radio5Minutes,
      @NonNull RadioButton radioCustom, @NonNull RadioButton radioEndOfSong,
      @NonNull RadioGroup radioGroupSleepTimer, @NonNull MaterialButton stopButton,
      @NonNull TextView textView, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.countTime = countTime;
    this.customTimeContainer = customTimeContainer;
    this.customTimeLayout = customTimeLayout;
    this.dragHandle = dragHandle;
    this.editTextCustomTime = editTextCustomTime;
    this.numberPickerHours = numberPickerHours;
    this.numberPickerMinutes = numberPickerMinutes;
    this.radio15Minutes = radio15Minutes;
    this.radio1Hour = radio1Hour;
    this.radio30Minutes = radio30Minutes;
    this.radio5Minutes = radio5Minutes;
    this.radioCustom = radioCustom;
    this.radioEndOfSong = radioEndOfSong;
    this.radioGroupSleepTimer = radioGroupSleepTimer;
    this.stopButton = stopButton;
    this.textView = textView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSleepTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to resolve against, and the
    // root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSleepTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_sleep_timer, parent, false);
    // Attaching happens only after inflating with attach set to false. Because of that, bind still
    // receives the layout's own root rather than the parent that inflate would otherwise return.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSleepTimerBinding bind(@NonNull View rootView) {
    // On the first missing view, jump out with its id to report it below.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.count_time;
      LinearLayout countTime = ViewBindings.findChildViewById(rootView, id);
      if (countTime == null) {
        break missingId;
      }

      id = R.id.customTimeContainer;
      LinearLayout customTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (customTimeContainer == null) {
        break missingId;
      }

      id = R.id.customTimeLayout;
      LinearLayout customTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (customTimeLayout == null) {
        break missingId;
      }

      id = R.id.drag_handle;
      BottomSheetDragHandleView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.editTextCustomTime;
      EditText editTextCustomTime = ViewBindings.findChildViewById(rootView, id);
      if (editTextCustomTime == null) {
        break missingId;
      }

      id = R.id.number_picker_hours;
      NumberPicker numberPickerHours = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerHours == null) {
        break missingId;
      }

      id = R.id.number_picker_minutes;
      NumberPicker numberPickerMinutes = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerMinutes == null) {
        break missingId;
      }

      // The radio button lookups run only after both pickers are found. A layout lacking
      // number_picker_hours fails at that step even if every radio button exists.
      id = R.id.radio_15_minutes;
      RadioButton radio15Minutes = ViewBindings.findChildViewById(rootView, id);
      if (radio15Minutes == null) {
        break missingId;
      }

      id = R.id.radio_1_hour;
      RadioButton radio1Hour = ViewBindings.findChildViewById(rootView, id);
      if (radio1Hour == null) {
        break missingId;
      }

      id = R.id.radio_30_minutes;
      RadioButton radio30Minutes = ViewBindings.findChildViewById(rootView, id);
      if (radio30Minutes == null) {
        break missingId;
      }

      id = R.id.radio_5_minutes;
      RadioButton radio5Minutes = ViewBindings.findChildViewById(rootView, id);
      if (radio5Minutes == null) {
        break missingId;
      }

      id = R.id.radio_custom;
      RadioButton radioCustom = ViewBindings.findChildViewById(rootView, id);
      if (radioCustom == null) {
        break missingId;
      }

      id = R.id.radio_end_of_song;
      RadioButton radioEndOfSong = ViewBindings.findChildViewById(rootView, id);
      if (radioEndOfSong == null) {
        break missingId;
      }

      // The group is looked up after its six buttons. If the earlier views are present, a layout
      // missing both radio_custom and the group reports only radio_custom.
      id = R.id.radioGroupSleepTimer;
      RadioGroup radioGroupSleepTimer = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupSleepTimer == null) {
        break missingId;
      }

      id = R.id.stopButton;
      MaterialButton stopButton = ViewBindings.findChildViewById(rootView, id);
      if (stopButton == null) {
        break missingId;
      }

      // textView and title are both plain TextViews, and bind tells them apart only by id.
      // Swapping the ids in the layout swaps the fields.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed. The root is then cast to LinearLayout,
      // which throws ClassCastException for any other root type.
      return new BottomSheetSleepTimerBinding((LinearLayout) rootView, btnConfirm, countTime,
          customTimeContainer, customTimeLayout, dragHandle, editTextCustomTime, numberPickerHours,
          numberPickerMinutes, radio15Minutes, radio1Hour, radio30Minutes, radio5Minutes,
          radioCustom, radioEndOfSong, radioGroupSleepTimer, stopButton, textView, title);
    }
    // id is the last id assigned before the break. If everything through stopButton is found but
    // textView is missing, id is R.id.textView, getResourceName expands it to its full name, and
    // title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
