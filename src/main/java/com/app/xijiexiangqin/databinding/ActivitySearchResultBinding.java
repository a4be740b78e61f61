/*
 * Binds the views of the activity_search_result layout to typed final fields, with a
 * RelativeLayout as the root. Both inflate overloads build the view tree and hand it to bind. bind
 * checks every required child in a fixed order and either constructs the binding or throws, naming
 * the first absent ID. After construction the fields never change, so a binding stays tied to the
 * one view tree it was built from.
 */
package com.app.xijiexiangqin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.xijiexiangqin.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySearchResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RLinearLayout btnNotify;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final RLinearLayout layoutCount;

  @NonNull
  public final RelativeLayout layoutTip;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RTextView tvCount;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final LinearLayout viewEmpty;

  /**
   * Reached only through bind, after all eleven child lookups have returned non-null views.
   */
  private ActivitySearchResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnBack, @NonNull RLinearLayout btnNotify, @NonNull TextView btnSearch,
      @NonNull RLinearLayout layoutCount, @NonNull RelativeLayout layoutTip,
      @NonNull RelativeLayout layoutTop, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvList, @NonNull RTextView tvCount, @NonNull TextView tvEmpty,
      @NonNull LinearLayout viewEmpty) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNotify = btnNotify;
    this.btnSearch = btnSearch;
    this.layoutCount = layoutCount;
    this.layoutTip = layoutTip;
    this.layoutTop = layoutTop;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.tvCount = tvCount;
    this.tvEmpty = tvEmpty;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root's declared layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root even when parent is given; parent
    // then only supplies layout params.
    View root = inflater.inflate(R.layout.activity_search_result, parent, false);
    // Attaching with a null parent fails on addView, so a true flag needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchResultBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A null lookup breaks to the throw below with id set to the view just checked. Example: if
    // tv_count and view_empty are both absent, tv_count comes first in this sequence and is the
    // one reported.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_notify;
      RLinearLayout btnNotify = ViewBindings.findChildViewById(rootView, id);
      if (btnNotify == null) {
        break missingId;
      }

      id = R.id.btn_search;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.layout_count;
      RLinearLayout layoutCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutCount == null) {
        break missingId;
      }

      id = R.id.layout_tip;
      RelativeLayout layoutTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutTip == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_count;
      RTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.view_empty;
      LinearLayout viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument here is non-null.
      return new ActivitySearchResultBinding((RelativeLayout) rootView, btnBack, btnNotify,
          btnSearch, layoutCount, layoutTip, layoutTop, refreshLayout, rvList, tvCount, tvEmpty,
          viewEmpty);
    }
    // Converts the numeric ID into its package:type/name form so the message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
