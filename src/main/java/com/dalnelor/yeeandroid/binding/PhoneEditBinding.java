/*
 * Collects the views of the phone editing layout: a captcha button, a modify button, two input
 * fields and a text view. inflate builds the layout and passes its root to bind. bind finds the
 * five children by id and creates the holder only when every one exists. The fields are final and
 * set once, so a holder stays tied to the view tree it was bound to, and a new inflation needs a
 * new holder.
 */
package com.dalnelor.yeeandroid.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class PhoneEditBinding implements ViewBinding {
  /**
   * Set from the view passed to bind through a direct QMUILinearLayout cast, which fails with
   * ClassCastException for any other root type.
   */
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnCaptcha;

  @NonNull
  public final QMUIRoundButton btnModify;

  @NonNull
  public final EditText editCaptcha;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final TextView textPhone;

  private PhoneEditBinding(@NonNull QMUILinearLayout rootView, @NonNull QMUIRoundButton btnCaptcha,
      @NonNull QMUIRoundButton btnModify, @NonNull EditText editCaptcha,
      @NonNull EditText editPhone, @NonNull TextView textPhone) {
    this.rootView = rootView;
    this.btnCaptcha = btnCaptcha;
    this.btnModify = btnModify;
    this.editCaptcha = editCaptcha;
    this.editPhone = editPhone;
    this.textPhone = textPhone;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only informs layout parameters; addView runs only when
    // attachToParent is true, and then parent must be non-null.
    @NonNull
    View root = inflater.inflate(com.dalnelor.yeeandroid.R.layout.phone_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneEditBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is named in the exception.
    String missingId;
    // Example: a layout lacking edit_phone passes the btnCaptcha, btnModify and editCaptcha
    // checks, then breaks with missingId set to editPhone, and textPhone is never looked up.
    missing: {
      missingId = "btnCaptcha";
      QMUIRoundButton btnCaptcha = rootView.findViewById(com.dalnelor.yeeandroid.R.id.btn_captcha);
      if (btnCaptcha == null) {
        break missing;
      }

      missingId = "btnModify";
      QMUIRoundButton btnModify = rootView.findViewById(com.dalnelor.yeeandroid.R.id.btn_modify);
      if (btnModify == null) {
        break missing;
      }

      missingId = "editCaptcha";
      EditText editCaptcha = rootView.findViewById(com.dalnelor.yeeandroid.R.id.edit_captcha);
      if (editCaptcha == null) {
        break missing;
      }

      missingId = "editPhone";
      EditText editPhone = rootView.findViewById(com.dalnelor.yeeandroid.R.id.edit_phone);
      if (editPhone == null) {
        break missing;
      }

      missingId = "textPhone";
      TextView textPhone = rootView.findViewById(com.dalnelor.yeeandroid.R.id.text_phone);
      if (textPhone == null) {
        break missing;
      }

      return new PhoneEditBinding((QMUILinearLayout) rootView, btnCaptcha, btnModify, editCaptcha,
          editPhone, textPhone);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
