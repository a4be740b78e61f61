/*
 * Wraps the activity_my_block layout in a typed holder: either inflate method builds the view tree
 * and hands its root to bind, which looks up four required views by id and stores them, with the
 * LinearLayout root, in final fields. A binding is only created once every lookup has succeeded,
 * so callers can use each field without a null check.
 */
package com.app.xijiexiangqin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.xijiexiangqin.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMyBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvBlock;

  @NonNull
  public final TextView viewEmpty;

  /**
   * Private, so bind is the only way to get an instance; arguments are matched by position and
   * must follow the field order.
   */
  private ActivityMyBlockBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvBlock,
      @NonNull TextView viewEmpty) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.refreshLayout = refreshLayout;
    this.rvBlock = rvBlock;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so a given parent only supplies layout parameters;
    // attaching happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyBlockBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first missing view; if btn_back is
    // found but refresh_layout is not, the message names refresh_layout and the later ids are
    // never searched.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_block;
      RecyclerView rvBlock = ViewBindings.findChildViewById(rootView, id);
      if (rvBlock == null) {
        break missingId;
      }

      id = R.id.view_empty;
      TextView viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // The cast means a layout whose root is not a LinearLayout fails here with
      // ClassCastException.
      return new ActivityMyBlockBinding((LinearLayout) rootView, btnBack, refreshLayout, rvBlock,
          viewEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
