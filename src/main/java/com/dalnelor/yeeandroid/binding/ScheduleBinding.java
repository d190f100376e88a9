/*
 * Wraps an already inflated tree whose root is a QMUILinearLayout and exposes its action button,
 * calendar, schedule container and start-time text. bind is the only factory: six ids must
 * resolve, in order, before it calls the private constructor. It reports the first missing one as
 * a NullPointerException. There is no inflate helper, so the caller supplies the root view.
 */
package com.dalnelor.yeeandroid.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.haibin.calendarview.CalendarView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalnelor.yeeandroid.R;

public final class ScheduleBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final QMUIRoundButton actionButton;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final LinearLayout scheduleLayout;

  @NonNull
  public final TextView startTimeText;

  private ScheduleBinding(@NonNull QMUILinearLayout rootLayout,
      @NonNull QMUIRoundButton actionButton, @NonNull CalendarView calendarView,
      @NonNull LinearLayout scheduleLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView startTimeText, @NonNull TextView stuNameText) {
    this.rootView = rootLayout;
    this.actionButton = actionButton;
    this.calendarView = calendarView;
    this.scheduleLayout = scheduleLayout;
    this.startTimeText = startTimeText;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  /**
   * The cast on rootView happens only after all six lookups succeed. A wrong root type therefore
   * shows up as ClassCastException and not as the missing-view message.
   */
  @NonNull
  public static ScheduleBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so that a missing view can be reported.
    String missingId;
    // A failed lookup breaks out of this labeled block, past the return, to the throw.
    missingId: {
      missingId = "btnAction";
      QMUIRoundButton actionButton = rootView.findViewById(R.id.btn_action);
      if (actionButton == null) {
        break missingId;
      }

      missingId = "calendarView";
      CalendarView calendarView = rootView.findViewById(R.id.calendar_view);
      if (calendarView == null) {
        break missingId;
      }

      missingId = "layoutSchedule";
      LinearLayout scheduleLayout = rootView.findViewById(R.id.layout_schedule);
      if (scheduleLayout == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "textStarttime";
      TextView startTimeText = rootView.findViewById(R.id.text_starttime);
      if (startTimeText == null) {
        break missingId;
      }

      missingId = "textStuName";
      TextView stuNameText = rootView.findViewById(R.id.text_stu_name);
      if (stuNameText == null) {
        break missingId;
      }

      return new ScheduleBinding((QMUILinearLayout) rootView, actionButton, calendarView,
          scheduleLayout, recyclerView, startTimeText, stuNameText);
    }
    // Lookup order decides the reported name. With both calendar_view and text_starttime absent,
    // the message names calendarView, because it is checked second.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
