/*
 * Binds the views of an evaluation dialog layout into one immutable holder: two buttons, a
 * container and three text views. inflate builds the layout and passes its root to bind. bind
 * looks up each child by id beneath that root and constructs the holder only when all six are
 * found; otherwise it throws, naming the first absent one. The holder exposes the children as
 * final public fields and the root through getRoot.
 */
package com.dalnelor.yeeandroid.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class EvaluationDialogBinding implements ViewBinding {
  /**
   * Root of the layout; bind requires the passed view itself to be a QMUILinearLayout because it
   * casts it directly.
   */
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnEnter;

  @NonNull
  public final QMUIRoundButton btnCancel;

  @NonNull
  public final QMUILinearLayout layoutEvaluation;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView textDur;

  @NonNull
  public final TextView textRight;

  private EvaluationDialogBinding(@NonNull QMUILinearLayout rootView,
      @NonNull QMUIRoundButton btnEnter, @NonNull QMUIRoundButton btnCancel,
      @NonNull QMUILinearLayout layoutEvaluation, @NonNull TextView textCount,
      @NonNull TextView textDur, @NonNull TextView textRight) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.btnCancel = btnCancel;
    this.layoutEvaluation = layoutEvaluation;
    this.textCount = textCount;
    this.textDur = textDur;
    this.textRight = textRight;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvaluationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; when attachToParent is true the root is
    // added afterwards, which needs a non-null parent.
    @NonNull
    View root = inflater.inflate(com.dalnelor.yeeandroid.R.layout.dialog_remind_exit_classroom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvaluationDialogBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is named in the exception.
    String missingId;
    // Lookups run in a different order from the constructor arguments: btnCancel is checked before
    // btnEnter, so if both are absent the message names btnCancel.
    missing: {
      missingId = "btnCancel";
      QMUIRoundButton btnCancel = rootView.findViewById(com.dalnelor.yeeandroid.R.id.btn_cancel);
      if (btnCancel == null) {
        break missing;
      }

      missingId = "btnEnter";
      QMUIRoundButton btnEnter = rootView.findViewById(com.dalnelor.yeeandroid.R.id.btn_enter);
      if (btnEnter == null) {
        break missing;
      }

      missingId = "layoutEvaluation";
      QMUILinearLayout layoutEvaluation = rootView.findViewById(com.dalnelor.yeeandroid.R.id.layout_evaluation);
      if (layoutEvaluation == null) {
        break missing;
      }

      missingId = "textCount";
      TextView textCount = rootView.findViewById(com.dalnelor.yeeandroid.R.id.text_count);
      if (textCount == null) {
        break missing;
      }

      missingId = "textDur";
      TextView textDur = rootView.findViewById(com.dalnelor.yeeandroid.R.id.text_dur);
      if (textDur == null) {
        break missing;
      }

      missingId = "textRight";
      TextView textRight = rootView.findViewById(com.dalnelor.yeeandroid.R.id.text_right);
      if (textRight == null) {
        break missing;
      }

      // Reached only after every lookup succeeded, so no field of the holder is null.
      return new EvaluationDialogBinding((QMUILinearLayout) rootView, btnEnter, btnCancel,
          layoutEvaluation, textCount, textDur, textRight);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
