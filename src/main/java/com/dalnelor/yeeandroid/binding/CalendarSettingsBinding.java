/*
 * Holds typed references to the views of the calendar_settings layout, whose root must be a
 * LinearLayout. Callers get an instance either from inflate, which builds the layout and then
 * hands it to bind, or from bind directly on an existing tree; the constructor is private. bind
 * checks seven ids in order and throws on the first one it cannot find. Every one of those ids,
 * recyclerView among them, must therefore exist in the layout.
 */
package com.dalnelor.yeeandroid.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.haibin.calendarview.CalendarView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalnelor.yeeandroid.R;

public final class CalendarSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton modifyButton;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView tweakTimeText;

  @NonNull
  public final TextView yearMonthText;

  @NonNull
  public final Toolbar toolbar;

  private CalendarSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton modifyButton, @NonNull CalendarView calendarView,
      @NonNull RecyclerView listView, @NonNull RecyclerView recyclerView,
      @NonNull TextView tweakTimeText, @NonNull TextView yearMonthText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.modifyButton = modifyButton;
    this.calendarView = calendarView;
    this.listView = listView;
    this.tweakTimeText = tweakTimeText;
    this.yearMonthText = yearMonthText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, so the returned view is the layout's own root and not parent,
   * which LayoutInflater returns when it attaches. parent still supplies the root's layout params.
   * The root is added by hand only when attachToParent is true, and bind always receives the
   * layout root.
   */
  @NonNull
  public static CalendarSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calendar_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first id, in lookup order, that findViewById cannot
   * find in rootView or its descendants. Throws ClassCastException if rootView is not a
   * LinearLayout.
   */
  @NonNull
  public static CalendarSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so that a missing view can be reported.
    String missingId;
    // Breaking out of this block skips the return and lands on the throw. Because each name is
    // assigned before its lookup, missingId always holds the name of the lookup that failed.
    missingId: {
      missingId = "btnModify";
      QMUIRoundButton modifyButton = rootView.findViewById(R.id.btn_modify);
      if (modifyButton == null) {
        break missingId;
      }

      missingId = "calendarView";
      CalendarView calendarView = rootView.findViewById(R.id.calendar_view);
      if (calendarView == null) {
        break missingId;
      }

      missingId = "list";
      RecyclerView listView = rootView.findViewById(R.id.list);
      if (listView == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "textTweaktime";
      TextView tweakTimeText = rootView.findViewById(R.id.text_tweaktime);
      if (tweakTimeText == null) {
        break missingId;
      }

      missingId = "textYearMonth";
      TextView yearMonthText = rootView.findViewById(R.id.text_year_month);
      if (yearMonthText == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      return new CalendarSettingsBinding((LinearLayout) rootView, modifyButton, calendarView,
          listView, recyclerView, tweakTimeText, yearMonthText, toolbar);
    }
    // For example, if only the toolbar is absent, six lookups succeed and the message ends with
    // "toolbar".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
