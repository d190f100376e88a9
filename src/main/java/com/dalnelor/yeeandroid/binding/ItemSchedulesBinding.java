/*
 * Binds the schedules item layout to typed fields. bind finds a content LinearLayout, a
 * CalendarView, a start-time TextView and a QMUIRoundButton under the root, and fails on the first
 * one that is absent. The caller inflates the layout, calls bind on it and then works with the
 * public fields.
 */
package com.dalnelor.yeeandroid.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.haibin.calendarview.CalendarView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalnelor.yeeandroid.R;

/**
 * Holds the views of R.layout.item_schedules (views.items.ScheduleItem).
 */
public final class ItemSchedulesBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final TextView textStarttime;

  @NonNull
  public final QMUIRoundButton btnAction;

  private ItemSchedulesBinding(@NonNull QMUILinearLayout rootView, @NonNull LinearLayout layoutContent,
      @NonNull CalendarView calendarView, @NonNull TextView textStarttime,
      @NonNull QMUIRoundButton btnAction) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.calendarView = calendarView;
    this.textStarttime = textStarttime;
    this.btnAction = btnAction;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSchedulesBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookup order only decides which name is reported. If both calendar_view and btn_action are
    // missing, the message names calendarView, because it is searched first.
    missingId: {
      missingId = "layoutContent";
      LinearLayout layoutContent = rootView.findViewById(R.id.layout_content);
      if (layoutContent == null) {
        break missingId;
      }

      missingId = "calendarView";
      CalendarView calendarView = rootView.findViewById(R.id.calendar_view);
      if (calendarView == null) {
        break missingId;
      }

      missingId = "textStarttime";
      TextView textStarttime = rootView.findViewById(R.id.text_starttime);
      if (textStarttime == null) {
        break missingId;
      }

      missingId = "btnAction";
      QMUIRoundButton btnAction = rootView.findViewById(R.id.btn_action);
      if (btnAction == null) {
        break missingId;
      }

      // All four lookups succeeded. The root must still be a QMUILinearLayout, or this cast throws
      // ClassCastException.
      return new ItemSchedulesBinding((QMUILinearLayout) rootView, layoutContent, calendarView,
          textStarttime, btnAction);
    }
    // Only a break reaches this line, so the exception always names exactly one missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
