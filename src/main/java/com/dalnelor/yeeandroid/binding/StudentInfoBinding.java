/*
 * Binds the student_info layout: a LinearLayout root holding an avatar image, seven row
 * containers, seven text views, an editable name field and a toolbar, seventeen children in all.
 * inflate builds the layout detached, adds it to a parent if asked, and hands it to bind. bind
 * resolves each id in turn and then either passes every view to the private constructor or throws,
 * naming the first id it could not find. Row layouts and their text views are exposed as separate
 * fields, so callers can reach both a row and its value.
 */
package com.dalnelor.yeeandroid.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.dalnelor.yeeandroid.R;

public final class StudentInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRadiusImageView avatarImage;

  @NonNull
  public final LinearLayout avatarLayout;

  @NonNull
  public final LinearLayout classLayout;

  @NonNull
  public final LinearLayout currentLayout;

  @NonNull
  public final LinearLayout expectationLayout;

  @NonNull
  public final LinearLayout gradeLayout;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final LinearLayout schoolLayout;

  @NonNull
  public final TextView classText;

  @NonNull
  public final TextView currentText;

  @NonNull
  public final TextView expectationText;

  @NonNull
  public final TextView gradeText;

  /**
   * The text_name id must resolve to an EditText, unlike the other text_ ids here. If the layout
   * declares it as a plain TextView, bind fails with ClassCastException at the assignment.
   */
  @NonNull
  public final EditText nameInput;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView schoolText;

  @NonNull
  public final TextView stageText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes the views in the same order bind finds them. Many parameters share a type, so swapping
   * two of the same type would still compile but would bind the wrong views.
   */
  private StudentInfoBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRadiusImageView avatarImage, @NonNull LinearLayout avatarLayout,
      @NonNull LinearLayout classLayout, @NonNull LinearLayout currentLayout,
      @NonNull LinearLayout expectationLayout, @NonNull LinearLayout gradeLayout,
      @NonNull LinearLayout phoneLayout, @NonNull LinearLayout schoolLayout,
      @NonNull TextView classText, @NonNull TextView currentText,
      @NonNull TextView expectationText, @NonNull TextView gradeText, @NonNull EditText nameInput,
      @NonNull TextView phoneText, @NonNull TextView schoolText, @NonNull TextView stageText,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.avatarLayout = avatarLayout;
    this.classLayout = classLayout;
    this.currentLayout = currentLayout;
    this.expectationLayout = expectationLayout;
    this.gradeLayout = gradeLayout;
    this.phoneLayout = phoneLayout;
    this.schoolLayout = schoolLayout;
    this.classText = classText;
    this.currentText = currentText;
    this.expectationText = expectationText;
    this.gradeText = gradeText;
    this.nameInput = nameInput;
    this.phoneText = phoneText;
    this.schoolText = schoolText;
    this.stageText = stageText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only while attachToParent is false, because attaching calls parent.addView.
   * With a null parent the inflater cannot build layout params for the root, so the root's layout_
   * attributes from the XML are not applied.
   */
  @NonNull
  public static StudentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, which bind requires;
    // attaching here would return parent instead.
    View root = inflater.inflate(R.layout.student_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks seventeen ids in order. The first one for which findViewById returns null stops the
   * scan, so later views are never looked up. The final cast throws ClassCastException if rootView
   * is not a LinearLayout.
   */
  @NonNull
  public static StudentInfoBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so that a missing view can be reported.
    String missingId;
    // Every success path ends in the return inside this block, so the throw after it runs only
    // through a break.
    missingId: {
      missingId = "imgAvatar";
      QMUIRadiusImageView avatarImage = rootView.findViewById(R.id.img_avatar);
      if (avatarImage == null) {
        break missingId;
      }

      missingId = "layoutAvatar";
      LinearLayout avatarLayout = rootView.findViewById(R.id.layout_avatar);
      if (avatarLayout == null) {
        break missingId;
      }

      missingId = "layoutClass";
      LinearLayout classLayout = rootView.findViewById(R.id.layout_class);
      if (classLayout == null) {
        break missingId;
      }

      missingId = "layoutCurrent";
      LinearLayout currentLayout = rootView.findViewById(R.id.layout_current);
      if (currentLayout == null) {
        break missingId;
      }

      missingId = "layoutExpectation";
      LinearLayout expectationLayout = rootView.findViewById(R.id.layout_expectation);
      if (expectationLayout == null) {
        break missingId;
      }

      missingId = "layoutGrade";
      LinearLayout gradeLayout = rootView.findViewById(R.id.layout_grade);
      if (gradeLayout == null) {
        break missingId;
      }

      missingId = "layoutPhone";
      LinearLayout phoneLayout = rootView.findViewById(R.id.layout_phone);
      if (phoneLayout == null) {
        break missingId;
      }

      missingId = "layoutSchool";
      LinearLayout schoolLayout = rootView.findViewById(R.id.layout_school);
      if (schoolLayout == null) {
        break missingId;
      }

      missingId = "textClass";
      TextView classText = rootView.findViewById(R.id.text_class);
      if (classText == null) {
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

      missingId = "textGrade";
      TextView gradeText = rootView.findViewById(R.id.text_grade);
      if (gradeText == null) {
        break missingId;
      }

      // The reported name comes from the id, not the field: a missing text_name is reported as
      // textName, not nameInput.
      missingId = "textName";
      EditText nameInput = rootView.findViewById(R.id.text_name);
      if (nameInput == null) {
        break missingId;
      }

      missingId = "textPhone";
      TextView phoneText = rootView.findViewById(R.id.text_phone);
      if (phoneText == null) {
        break missingId;
      }

      missingId = "textSchool";
      TextView schoolText = rootView.findViewById(R.id.text_school);
      if (schoolText == null) {
        break missingId;
      }

      missingId = "textStage";
      TextView stageText = rootView.findViewById(R.id.text_stage);
      if (stageText == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      return new StudentInfoBinding((LinearLayout) rootView, avatarImage, avatarLayout, classLayout,
          currentLayout, expectationLayout, gradeLayout, phoneLayout, schoolLayout, classText,
          currentText, expectationText, gradeText, nameInput, phoneText, schoolText, stageText,
          toolbar);
    }
    // For example, if layout_phone and text_phone are both absent, the scan stops at the seventh
    // lookup and reports layoutPhone. Lookups after it, including text_phone, never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
