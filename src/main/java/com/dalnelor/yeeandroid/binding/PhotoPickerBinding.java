/*
 * Binds the views of the photo_picker layout, whose root must be a LinearLayout, into final
 * fields: two buttons, a list, its refresh container and a toolbar. inflate creates the layout and
 * passes the root to bind. bind checks the five ids in order and then either builds the binding
 * through the private constructor or throws, naming the first id it did not find.
 */
package com.dalnelor.yeeandroid.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalnelor.yeeandroid.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PhotoPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton cameraButton;

  @NonNull
  public final QMUIRoundButton photosButton;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  private PhotoPickerBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton cameraButton, @NonNull QMUIRoundButton photosButton,
      @NonNull RecyclerView listView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cameraButton = cameraButton;
    this.photosButton = photosButton;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing false to the inflater keeps root as the layout's top view, which bind needs, while
   * parent still decides its layout params. The root is attached afterwards only when
   * attachToParent asks for it.
   */
  @NonNull
  public static PhotoPickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.photo_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoPickerBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so that a missing view can be reported.
    String missingId;
    // Each missingId assignment comes before its lookup, so a break leaves the name of the view
    // that just failed.
    missingId: {
      missingId = "btnCamera";
      QMUIRoundButton cameraButton = rootView.findViewById(R.id.btn_camera);
      if (cameraButton == null) {
        break missingId;
      }

      missingId = "btnPhotos";
      QMUIRoundButton photosButton = rootView.findViewById(R.id.btn_photos);
      if (photosButton == null) {
        break missingId;
      }

      missingId = "list";
      RecyclerView listView = rootView.findViewById(R.id.list);
      if (listView == null) {
        break missingId;
      }

      missingId = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      return new PhotoPickerBinding((LinearLayout) rootView, cameraButton, photosButton, listView,
          refreshLayout, toolbar);
    }
    // Reached only by a break. For example, if refreshLayout is absent, both buttons and the list
    // have already been found, and the message ends with "refreshLayout".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
