/*
 * Binds the student info item layout to typed fields: a content layout, a QMUIRadiusImageView and
 * five TextViews. bind searches the root for each view in turn and throws on the first absent one.
 * Otherwise it returns a binding whose root is the QMUILinearLayout it was given.
 */
package com.dalnelor.yeeandroid.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dalnelor.yeeandroid.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * Holds the views of R.layout.item_student_info (views.items.StudentInfoItem).
 */
public final class ItemStudentInfoBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final QMUIRadiusImageView imgAvatar;

  @NonNull
  public final TextView textStuName;

  @NonNull
  public final TextView textStuClass;

  @NonNull
  public final TextView stageText;

  @NonNull
  public final TextView currentText;

  @NonNull
  public final TextView expectationText;

  private ItemStudentInfoBinding(@NonNull QMUILinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull QMUIRadiusImageView imgAvatar,
      @NonNull TextView textStuName, @NonNull TextView textStuClass, @NonNull TextView stageText,
      @NonNull TextView currentText, @NonNull TextView expectationText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imgAvatar = imgAvatar;
    this.textStuName = textStuName;
    this.textStuClass = textStuClass;
    this.stageText = stageText;
    this.currentText = currentText;
    this.expectationText = expectationText;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentInfoBinding bind(@NonNull View rootView) {
    String missingId;
    // The reported names follow the view ids, not the field names. A missing text_stage reports
    // textStage although the field is stageText, and a missing layout_content reports
    // layoutContent for contentLayout.
    missingId: {
      missingId = "layoutContent";
      LinearLayout contentLayout = rootView.findViewById(R.id.layout_content);
      if (contentLayout == null) {
        break missingId;
      }

      missingId = "imgAvatar";
      QMUIRadiusImageView imgAvatar = rootView.findViewById(R.id.img_avatar);
      if (imgAvatar == null) {
        break missingId;
      }

      missingId = "textStuName";
      TextView textStuName = rootView.findViewById(R.id.text_stu_name);
      if (textStuName == null) {
        break missingId;
      }

      missingId = "textStuClass";
      TextView textStuClass = rootView.findViewById(R.id.text_stu_class);
      if (textStuClass == null) {
        break missingId;
      }

      missingId = "textStage";
      TextView stageText = rootView.findViewById(R.id.text_stage);
      if (stageText == null) {
        break missingId;
      }

      missingId = "textCurrent";
      TextView currentText = rootView.findViewById(R.id.text_current);
      if (currentText == null) {
        break missingId;
      }

      missingId = "textExpectation";
      TextView expectationText = rootView.findViewById(R.id.text_expectation);
      if (expectationText == null) {
        break missingId;
      }

      // After all seven lookups succeed, the root must be a QMUILinearLayout, or this cast throws
      // ClassCastException.
      return new ItemStudentInfoBinding((QMUILinearLayout) rootView, contentLayout, imgAvatar,
          textStuName, textStuClass, stageText, currentText, expectationText);
    }
    // Only a break reaches this line, with missingId holding the name of the first view not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
