/*
 * Exposes the avatar, the content container and five text views of a card whose root is a
 * QMUILinearLayout. Instances come only from bind, which resolves seven ids under the given root
 * in a fixed order and passes all of them to the private constructor. The first id that resolves
 * to null stops the process with a NullPointerException carrying its name. Callers inflate the
 * layout themselves.
 */
package com.dalnelor.yeeandroid.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.dalnelor.yeeandroid.R;

public final class StudentCardBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final QMUIRadiusImageView avatarImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView currentText;

  @NonNull
  public final TextView expectationText;

  @NonNull
  public final TextView stageText;

  @NonNull
  public final TextView classText;

  @NonNull
  public final TextView nameText;

  /**
   * Only stores references and changes no view, so binding twice to the same tree gives two
   * objects that point at the same views.
   */
  private StudentCardBinding(@NonNull QMUILinearLayout rootLayout,
      @NonNull QMUIRadiusImageView avatarImage, @NonNull LinearLayout contentLayout,
      @NonNull TextView currentText, @NonNull TextView expectationText,
      @NonNull TextView stageText, @NonNull TextView classText,
      @NonNull TextView nameText) {
    this.rootView = rootLayout;
    this.avatarImage = avatarImage;
    this.contentLayout = contentLayout;
    this.currentText = currentText;
    this.expectationText = expectationText;
    this.stageText = stageText;
    this.classText = classText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  /**
   * findViewById returns the first view in rootView's subtree that has the id, so a nested view
   * reusing an id such as text_stu_name could be the one bound. An id that maps to a view of
   * another type fails with ClassCastException at the assignment.
   */
  @NonNull
  public static StudentCardBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so that a missing view can be reported.
    String missingId;
    // Breaking here skips the return, and missingId then names the lookup that failed.
    missingId: {
      missingId = "imgAvatar";
      QMUIRadiusImageView avatarImage = rootView.findViewById(R.id.img_avatar);
      if (avatarImage == null) {
        break missingId;
      }

      missingId = "layoutContent";
      LinearLayout contentLayout = rootView.findViewById(R.id.layout_content);
      if (contentLayout == null) {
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

      missingId = "textStage";
      TextView stageText = rootView.findViewById(R.id.text_stage);
      if (stageText == null) {
        break missingId;
      }

      missingId = "textStuClass";
      TextView classText = rootView.findViewById(R.id.text_stu_class);
      if (classText == null) {
        break missingId;
      }

      missingId = "textStuName";
      TextView nameText = rootView.findViewById(R.id.text_stu_name);
      if (nameText == null) {
        break missingId;
      }

      return new StudentCardBinding((QMUILinearLayout) rootView, avatarImage, contentLayout,
          currentText, expectationText, stageText, classText, nameText);
    }
    // For example, a layout that lacks both text_stage and text_stu_class reports textStage,
    // because it is looked up first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
