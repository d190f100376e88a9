/*
 * Holds the views of the upload preview layout, whose root is a plain LinearLayout. The root
 * contains a preview button, an upload button, a recycler list, a progress bar and a toolbar.
 * inflate builds the layout and forwards to bind. bind finds the five children by id in turn and
 * builds the holder only after all are found, throwing otherwise. getRoot returns the LinearLayout
 * root.
 */
package com.dalnelor.yeeandroid.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class UploadPreviewBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so bind's cast rejects a root of any other type with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain platform Button, while the upload action uses a QMUIRoundButton; the layout element
   * must match the declared type, because findViewById's generic result fails with
   * ClassCastException on assignment otherwise.
   */
  @NonNull
  public final Button btnPreview;

  @NonNull
  public final QMUIRoundButton btnUpload;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Toolbar toolbar;

  private UploadPreviewBinding(@NonNull LinearLayout rootView, @NonNull Button btnPreview,
      @NonNull QMUIRoundButton btnUpload, @NonNull RecyclerView list,
      @NonNull ProgressBar progress, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnPreview = btnPreview;
    this.btnUpload = btnUpload;
    this.list = list;
    this.progress = progress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent shapes layout parameters only; attaching happens in
    // the next step and requires a parent when attachToParent is true.
    @NonNull
    View root = inflater.inflate(com.dalnelor.yeeandroid.R.layout.upload_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadPreviewBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is named in the exception.
    String missingId;
    // Example: a layout with no progress bar passes the btnPreview, btnUpload and list checks,
    // then breaks with missingId set to progress, so toolbar is never searched.
    missing: {
      missingId = "btnPreview";
      Button btnPreview = rootView.findViewById(com.dalnelor.yeeandroid.R.id.btn_preview);
      if (btnPreview == null) {
        break missing;
      }

      missingId = "btnUpload";
      QMUIRoundButton btnUpload = rootView.findViewById(com.dalnelor.yeeandroid.R.id.btn_upload);
      if (btnUpload == null) {
        break missing;
      }

      missingId = "list";
      RecyclerView list = rootView.findViewById(com.dalnelor.yeeandroid.R.id.list);
      if (list == null) {
        break missing;
      }

      missingId = "progress";
      ProgressBar progress = rootView.findViewById(com.dalnelor.yeeandroid.R.id.progress);
      if (progress == null) {
        break missing;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(com.dalnelor.yeeandroid.R.id.toolbar);
      if (toolbar == null) {
        break missing;
      }

      return new UploadPreviewBinding((LinearLayout) rootView, btnPreview, btnUpload, list, progress,
          toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
