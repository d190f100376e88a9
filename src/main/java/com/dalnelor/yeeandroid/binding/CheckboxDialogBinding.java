/*
 * Holds typed references to the views of the checkbox dialog layout so callers avoid repeated
 * findViewById calls. inflate creates the layout and hands its root to bind, which looks up the
 * enter button, the checkbox and the link text beneath that root before building the immutable
 * holder. getRoot then returns that same root for use as content. Either path fails with an
 * exception instead of returning a partly filled holder.
 */
package com.dalnelor.yeeandroid.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.aliyun.player.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

public final class CheckboxDialogBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the given view straight to QMUILinearLayout, so a root
   * of any other type fails with ClassCastException.
   */
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnEnter;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final QMUISpanTouchFixTextView textLink;

  private CheckboxDialogBinding(@NonNull QMUILinearLayout rootView,
      @NonNull QMUIRoundButton btnEnter, @NonNull AppCompatCheckBox checkbox,
      @NonNull QMUISpanTouchFixTextView textLink) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.checkbox = checkbox;
    this.textLink = textLink;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckboxDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout parameters; attaching
    // is a separate step, and parent must be non-null when attachToParent is true because addView
    // is called on it.
    @NonNull
    View root = inflater.inflate(com.dalnelor.yeeandroid.R.layout.checkbox_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckboxDialogBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is named in the exception.
    String missingId;
    // A break jumps past the return to the throw, with missingId naming the lookup that failed;
    // the return is reached only when all three views exist.
    missing: {
      missingId = "btnEnter";
      QMUIRoundButton btnEnter = rootView.findViewById(com.dalnelor.yeeandroid.R.id.btn_enter);
      if (btnEnter == null) {
        break missing;
      }

      missingId = "checkbox";
      AppCompatCheckBox checkbox = rootView.findViewById(R.id.checkbox);
      if (checkbox == null) {
        break missing;
      }

      missingId = "textLink";
      QMUISpanTouchFixTextView textLink = rootView.findViewById(com.dalnelor.yeeandroid.R.id.text_link);
      if (textLink == null) {
        break missing;
      }

      return new CheckboxDialogBinding((QMUILinearLayout) rootView, btnEnter, checkbox, textLink);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
