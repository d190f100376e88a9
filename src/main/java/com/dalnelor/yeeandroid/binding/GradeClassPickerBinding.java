/*
 * Gives typed access to the grade and class picker layout: a modify button, a summary text view
 * and two wheel pickers. inflate produces the layout and delegates to bind. bind checks the four
 * ids beneath the root one after another and builds the holder only when all are present. getRoot
 * hands back the root so callers can add the whole layout to a container.
 */
package com.dalnelor.yeeandroid.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aigestudio.wheelpicker.WheelPicker;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class GradeClassPickerBinding implements ViewBinding {
  /**
   * bind obtains this by casting the supplied view, so the layout's top element must be a
   * QMUILinearLayout.
   */
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnModify;

  @NonNull
  public final TextView textGradeAndClass;

  @NonNull
  public final WheelPicker wheelClass;

  @NonNull
  public final WheelPicker wheelGrade;

  private GradeClassPickerBinding(@NonNull QMUILinearLayout rootView,
      @NonNull QMUIRoundButton btnModify, @NonNull TextView textGradeAndClass,
      @NonNull WheelPicker wheelClass, @NonNull WheelPicker wheelGrade) {
    this.rootView = rootView;
    this.btnModify = btnModify;
    this.textGradeAndClass = textGradeAndClass;
    this.wheelClass = wheelClass;
    this.wheelGrade = wheelGrade;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GradeClassPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it set the root's layout parameters; the addView
    // below is the only attach step, and it needs parent to be non-null.
    @NonNull
    View root = inflater.inflate(com.dalnelor.yeeandroid.R.layout.grade_class_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GradeClassPickerBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is named in the exception.
    String missingId;
    // Example: if wheel_class is absent, the btnModify and textGradeAndClass checks pass.
    // missingId becomes wheelClass, the break skips the return, and the message ends with
    // wheelClass.
    missing: {
      missingId = "btnModify";
      QMUIRoundButton btnModify = rootView.findViewById(com.dalnelor.yeeandroid.R.id.btn_modify);
      if (btnModify == null) {
        break missing;
      }

      missingId = "textGradeAndClass";
      TextView textGradeAndClass = rootView.findViewById(com.dalnelor.yeeandroid.R.id.text_grade_and_class);
      if (textGradeAndClass == null) {
        break missing;
      }

      missingId = "wheelClass";
      WheelPicker wheelClass = rootView.findViewById(com.dalnelor.yeeandroid.R.id.wheel_class);
      if (wheelClass == null) {
        break missing;
      }

      missingId = "wheelGrade";
      WheelPicker wheelGrade = rootView.findViewById(com.dalnelor.yeeandroid.R.id.wheel_grade);
      if (wheelGrade == null) {
        break missing;
      }

      return new GradeClassPickerBinding((QMUILinearLayout) rootView, btnModify, textGradeAndClass,
          wheelClass, wheelGrade);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
