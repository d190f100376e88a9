/*
 * Binds the batches item layout to typed fields. bind looks up a TextView, a RecyclerView, a
 * LinearLayout and a FrameLayout under the given root, then wraps them together with that root. A
 * caller inflates the layout first, calls bind once on the inflated tree and then reads the public
 * fields.
 */
package com.dalnelor.yeeandroid.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.dalnelor.yeeandroid.R;

/**
 * Holds the views of R.layout.item_batches (views.items.BatchesItem).
 */
public final class ItemBatchesBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final TextView tagSheets;

  @NonNull
  public final RecyclerView listBatch;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final FrameLayout layoutProgress;

  private ItemBatchesBinding(@NonNull QMUILinearLayout rootView, @NonNull TextView tagSheets,
      @NonNull RecyclerView listBatch, @NonNull LinearLayout layoutEmpty,
      @NonNull FrameLayout layoutProgress) {
    this.rootView = rootView;
    this.tagSheets = tagSheets;
    this.listBatch = listBatch;
    this.layoutEmpty = layoutEmpty;
    this.layoutProgress = layoutProgress;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBatchesBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup records its name before it searches, so a break leaves the name of the first
    // view that was not found. For example, with list_batch absent the message ends in listBatch.
    missingId: {
      missingId = "tagSheets";
      TextView tagSheets = rootView.findViewById(R.id.tag_sheets);
      if (tagSheets == null) {
        break missingId;
      }

      missingId = "listBatch";
      RecyclerView listBatch = rootView.findViewById(R.id.list_batch);
      if (listBatch == null) {
        break missingId;
      }

      missingId = "layoutEmpty";
      LinearLayout layoutEmpty = rootView.findViewById(R.id.layout_empty);
      if (layoutEmpty == null) {
        break missingId;
      }

      missingId = "layoutProgress";
      FrameLayout layoutProgress = rootView.findViewById(R.id.layout_progress);
      if (layoutProgress == null) {
        break missingId;
      }

      // The root itself must be a QMUILinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ItemBatchesBinding((QMUILinearLayout) rootView, tagSheets, listBatch, layoutEmpty,
          layoutProgress);
    }
    // Only a break reaches this line, so a bind that finds all four views never gets here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
