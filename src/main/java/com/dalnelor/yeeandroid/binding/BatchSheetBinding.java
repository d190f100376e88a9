/*
 * Wraps an already inflated view tree, whose root must be a QMUILinearLayout, and exposes four of
 * its child views as fields. The static bind method is the only way to get an instance, because
 * the constructor is private. It looks up eight views by id in a fixed order and then either
 * builds the binding or throws, naming the first view it could not find. There is no inflate
 * helper here, so callers inflate the layout themselves and pass the root in.
 */
package com.dalnelor.yeeandroid.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalnelor.yeeandroid.R;

public final class BatchSheetBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final FrameLayout progressLayout;

  @NonNull
  public final RecyclerView batchList;

  @NonNull
  public final TextView tagSheetsText;

  private BatchSheetBinding(@NonNull QMUILinearLayout rootLayout, @NonNull QMUIRoundButton actionButton,
      @NonNull QMUIRadiusImageView coverImage, @NonNull LinearLayout emptyLayout,
      @NonNull FrameLayout progressLayout, @NonNull RecyclerView batchList,
      @NonNull ProgressBar progress, @NonNull TextView tagSheetsText,
      @NonNull TextView stuNameText) {
    this.rootView = rootLayout;
    this.emptyLayout = emptyLayout;
    this.progressLayout = progressLayout;
    this.batchList = batchList;
    this.tagSheetsText = tagSheetsText;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up each id under rootView (findViewById also checks rootView itself), and any null sends
   * control to the throw below. The final cast throws ClassCastException if rootView is not a
   * QMUILinearLayout, even when every child is found. All eight views must exist for bind to
   * succeed.
   */
  @NonNull
  public static BatchSheetBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so that a missing view can be reported.
    String missingId;
    // The labeled block lets each failed lookup break out to one shared throw. The throw is
    // reached only by a break, because a successful run returns from inside the block.
    missingId: {
      missingId = "btnAction";
      QMUIRoundButton actionButton = rootView.findViewById(R.id.btn_action);
      if (actionButton == null) {
        break missingId;
      }

      missingId = "imgCover";
      QMUIRadiusImageView coverImage = rootView.findViewById(R.id.img_cover);
      if (coverImage == null) {
        break missingId;
      }

      missingId = "layoutEmpty";
      LinearLayout emptyLayout = rootView.findViewById(R.id.layout_empty);
      if (emptyLayout == null) {
        break missingId;
      }

      missingId = "layoutProgress";
      FrameLayout progressLayout = rootView.findViewById(R.id.layout_progress);
      if (progressLayout == null) {
        break missingId;
      }

      missingId = "listBatch";
      RecyclerView batchList = rootView.findViewById(R.id.list_batch);
      if (batchList == null) {
        break missingId;
      }

      missingId = "progress";
      ProgressBar progress = rootView.findViewById(R.id.progress);
      if (progress == null) {
        break missingId;
      }

      missingId = "tagSheets";
      TextView tagSheetsText = rootView.findViewById(R.id.tag_sheets);
      if (tagSheetsText == null) {
        break missingId;
      }

      missingId = "textStuName";
      TextView stuNameText = rootView.findViewById(R.id.text_stu_name);
      if (stuNameText == null) {
        break missingId;
      }

      return new BatchSheetBinding((QMUILinearLayout) rootView, actionButton, coverImage,
          emptyLayout, progressLayout, batchList, progress, tagSheetsText, stuNameText
      );
    }
    // The message names the first missing view in lookup order. For example, if both layout_empty
    // and tag_sheets are absent, the lookups for btn_action and img_cover succeed, the third one
    // fails, and the message reads "Missing required view with ID: layoutEmpty".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
