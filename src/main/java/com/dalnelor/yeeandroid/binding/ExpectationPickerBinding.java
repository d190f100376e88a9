/*
 * Wraps the expectation picker layout, exposing its modify button and two wheel pickers as fields
 * alongside the root. inflate creates the layout under an optional parent and forwards its root to
 * bind. bind resolves views by id inside that root before any holder exists. Construction happens
 * only after all eight lookups succeed. A layout that lacks cardScore, divierScore or one of the
 * three label text views therefore fails just as one lacking a wheel would.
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

public final class ExpectationPickerBinding implements ViewBinding {
  /**
   * Root returned by getRoot; taken from the view passed to bind by a direct cast to
   * QMUILinearLayout.
   */
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnModify;

  @NonNull
  public final WheelPicker wheelExpectation;

  @NonNull
  public final WheelPicker wheelSubjectivity;

  private ExpectationPickerBinding(@NonNull QMUILinearLayout rootView,
      @NonNull QMUIRoundButton btnModify, @NonNull QMUILinearLayout cardScore,
      @NonNull View divierScore, @NonNull TextView textAfterExpectation,
      @NonNull TextView textBeforeExpectation, @NonNull TextView textBeforeSubjectivity,
      @NonNull WheelPicker wheelExpectation, @NonNull WheelPicker wheelSubjectivity) {
    this.rootView = rootView;
    this.btnModify = btnModify;
    this.wheelExpectation = wheelExpectation;
    this.wheelSubjectivity = wheelSubjectivity;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpectationPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the parent only shapes layout parameters; the optional
    // attach step follows and requires a non-null parent.
    @NonNull
    View root = inflater.inflate(com.dalnelor.yeeandroid.R.layout.expectation_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpectationPickerBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is named in the exception.
    String missingId;
    // Eight lookups guard the return, and the first null triggers the break while missingId still
    // names that view. Example: a layout without wheel_subjectivity passes seven checks, and the
    // exception message ends with wheelSubjectivity.
    missing: {
      missingId = "btnModify";
      QMUIRoundButton btnModify = rootView.findViewById(com.dalnelor.yeeandroid.R.id.btn_modify);
      if (btnModify == null) {
        break missing;
      }

      missingId = "cardScore";
      QMUILinearLayout cardScore = rootView.findViewById(com.dalnelor.yeeandroid.R.id.card_score);
      if (cardScore == null) {
        break missing;
      }

      missingId = "divierScore";
      View divierScore = rootView.findViewById(com.dalnelor.yeeandroid.R.id.divier_score);
      if (divierScore == null) {
        break missing;
      }

      missingId = "textAfterExpectation";
      TextView textAfterExpectation = rootView.findViewById(com.dalnelor.yeeandroid.R.id.text_after_expectation);
      if (textAfterExpectation == null) {
        break missing;
      }

      missingId = "textBeforeExpectation";
      TextView textBeforeExpectation = rootView.findViewById(com.dalnelor.yeeandroid.R.id.text_before_expectation);
      if (textBeforeExpectation == null) {
        break missing;
      }

      missingId = "textBeforeSubjectivity";
      TextView textBeforeSubjectivity = rootView.findViewById(com.dalnelor.yeeandroid.R.id.text_before_subjectivity);
      if (textBeforeSubjectivity == null) {
        break missing;
      }

      missingId = "wheelExpectation";
      WheelPicker wheelExpectation = rootView.findViewById(com.dalnelor.yeeandroid.R.id.wheel_expectation);
      if (wheelExpectation == null) {
        break missing;
      }

      missingId = "wheelSubjectivity";
      WheelPicker wheelSubjectivity = rootView.findViewById(com.dalnelor.yeeandroid.R.id.wheel_subjectivity);
      if (wheelSubjectivity == null) {
        break missing;
      }

      // Arguments follow the lookup order, matching the constructor's parameter list one to one.
      return new ExpectationPickerBinding((QMUILinearLayout) rootView, btnModify, cardScore,
          divierScore, textAfterExpectation, textBeforeExpectation, textBeforeSubjectivity,
          wheelExpectation, wheelSubjectivity);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
