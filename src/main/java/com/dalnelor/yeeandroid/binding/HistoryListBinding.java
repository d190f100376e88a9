/*
 * Exposes the views of the history list screen, whose root is a CoordinatorLayout. The root holds
 * an app bar, a toolbar, date text views, a refresh layout and a recycler list. inflate creates
 * that layout and passes the root to bind. bind resolves eight child ids in a fixed order and
 * constructs the holder only after all of them resolve. The public fields and the root are fixed
 * at construction and never reassigned.
 */
package com.dalnelor.yeeandroid.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class HistoryListBinding implements ViewBinding {
  /**
   * Unlike the QMUILinearLayout roots of the other holders, this root is a CoordinatorLayout, so
   * bind needs the passed view to be that type or a subclass of it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout layoutAppbar;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView textDay;

  @NonNull
  public final TextView textYearMonth;

  @NonNull
  public final Toolbar toolbar;

  private HistoryListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout layoutAppbar, @NonNull QMUILinearLayout layoutDatetime,
      @NonNull RecyclerView list, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView textDay, @NonNull TextView textFamous, @NonNull TextView textYearMonth,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.layoutAppbar = layoutAppbar;
    this.list = list;
    this.refreshLayout = refreshLayout;
    this.textDay = textDay;
    this.textYearMonth = textYearMonth;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent contributes only layout parameters; if attachToParent is
    // true, parent must be non-null for addView.
    @NonNull
    View root = inflater.inflate(com.dalnelor.yeeandroid.R.layout.history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryListBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is named in the exception.
    String missingId;
    // All eight ids, including layoutDatetime and textFamous, must be present for the return to be
    // reached. Example: a missing toolbar is checked last, so seven lookups succeed and the
    // message ends in toolbar.
    missing: {
      missingId = "layoutAppbar";
      AppBarLayout layoutAppbar = rootView.findViewById(com.dalnelor.yeeandroid.R.id.layout_appbar);
      if (layoutAppbar == null) {
        break missing;
      }

      missingId = "layoutDatetime";
      QMUILinearLayout layoutDatetime = rootView.findViewById(com.dalnelor.yeeandroid.R.id.layout_datetime);
      if (layoutDatetime == null) {
        break missing;
      }

      missingId = "list";
      // The id list is also looked up by the upload preview holder; findViewById searches only the
      // subtree under rootView, so only this layout's list is found.
      RecyclerView list = rootView.findViewById(com.dalnelor.yeeandroid.R.id.list);
      if (list == null) {
        break missing;
      }

      missingId = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(com.dalnelor.yeeandroid.R.id.refresh_layout);
      if (refreshLayout == null) {
        break missing;
      }

      missingId = "textDay";
      TextView textDay = rootView.findViewById(com.dalnelor.yeeandroid.R.id.text_day);
      if (textDay == null) {
        break missing;
      }

      missingId = "textFamous";
      TextView textFamous = rootView.findViewById(com.dalnelor.yeeandroid.R.id.text_famous);
      if (textFamous == null) {
        break missing;
      }

      missingId = "textYearMonth";
      TextView textYearMonth = rootView.findViewById(com.dalnelor.yeeandroid.R.id.text_year_month);
      if (textYearMonth == null) {
        break missing;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(com.dalnelor.yeeandroid.R.id.toolbar);
      if (toolbar == null) {
        break missing;
      }

      // Arguments follow both the lookup order and the constructor's parameter order.
      return new HistoryListBinding((CoordinatorLayout) rootView, layoutAppbar, layoutDatetime, list,
          refreshLayout, textDay, textFamous, textYearMonth, toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
