/*
 * Binds the schedule repeat layout, which puts a modify button, a repeat switch, two text views
 * and hour and minute wheel pickers under one QMUILinearLayout root. inflate creates the layout
 * and hands the root to bind. bind resolves six ids below the root, stops at the first one that is
 * absent, and only then builds the holder. All view references are final, so the holder reflects
 * exactly the tree given to bind.
 */
package com.dalnelor.yeeandroid.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aigestudio.wheelpicker.WheelPicker;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ScheduleRepeatBinding implements ViewBinding {
  /**
   * Root cast from the argument of bind; it must be a QMUILinearLayout or the cast throws
   * ClassCastException.
   */
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnModify;

  @NonNull
  public final Switch switchRepeat;

  @NonNull
  public final TextView textStarttime;

  @NonNull
  public final TextView textWeekDay;

  @NonNull
  public final WheelPicker wheelHour;

  @NonNull
  public final WheelPicker wheelMinute;

  private ScheduleRepeatBinding(@NonNull QMUILinearLayout rootView,
      @NonNull QMUIRoundButton btnModify, @NonNull Switch switchRepeat,
      @NonNull TextView textStarttime, @NonNull TextView textWeekDay,
      @NonNull WheelPicker wheelHour, @NonNull WheelPicker wheelMinute) {
    this.rootView = rootView;
    this.btnModify = btnModify;
    this.switchRepeat = switchRepeat;
    this.textStarttime = textStarttime;
    this.textWeekDay = textWeekDay;
    this.wheelHour = wheelHour;
    this.wheelMinute = wheelMinute;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation; the explicit addView
    // attaches when asked and requires parent to be non-null.
    @NonNull
    View root = inflater.inflate(com.dalnelor.yeeandroid.R.layout.schedule_repeat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleRepeatBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is named in the exception.
    String missingId;
    // Ids are checked in field order. Example: if wheel_minute is missing, the first five lookups
    // succeed, missingId is wheelMinute, and the break reaches the throw.
    missing: {
      missingId = "btnModify";
      QMUIRoundButton btnModify = rootView.findViewById(com.dalnelor.yeeandroid.R.id.btn_modify);
      if (btnModify == null) {
        break missing;
      }

      missingId = "switchRepeat";
      Switch switchRepeat = rootView.findViewById(com.dalnelor.yeeandroid.R.id.switch_repeat);
      if (switchRepeat == null) {
        break missing;
      }

      missingId = "textStarttime";
      TextView textStarttime = rootView.findViewById(com.dalnelor.yeeandroid.R.id.text_starttime);
      if (textStarttime == null) {
        break missing;
      }

      missingId = "textWeekDay";
      TextView textWeekDay = rootView.findViewById(com.dalnelor.yeeandroid.R.id.text_week_day);
      if (textWeekDay == null) {
        break missing;
      }

      missingId = "wheelHour";
      WheelPicker wheelHour = rootView.findViewById(com.dalnelor.yeeandroid.R.id.wheel_hour);
      if (wheelHour == null) {
        break missing;
      }

      missingId = "wheelMinute";
      WheelPicker wheelMinute = rootView.findViewById(com.dalnelor.yeeandroid.R.id.wheel_minute);
      if (wheelMinute == null) {
        break missing;
      }

      // Reached only once all six references are non-null, which is what lets every field carry
      // @NonNull.
      return new ScheduleRepeatBinding((QMUILinearLayout) rootView, btnModify, switchRepeat,
          textStarttime, textWeekDay, wheelHour, wheelMinute);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
