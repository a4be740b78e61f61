/*
 * Binds the home_footer_vip layout. It inflates a RelativeLayout root, then looks up four required
 * children by id and keeps them in final fields, so callers never repeat the lookups. Both inflate
 * overloads pass the inflated view to bind. bind stops at the first absent id and throws with that
 * view's resource name, so a holder only exists when every field is non-null.
 */
package com.app.xijiexiangqin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.xijiexiangqin.R;
import com.ruffian.library.widget.RFrameLayout;

public final class HomeFooterVipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final RFrameLayout layoutList;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final RecyclerView rlvVipRecommend;

  private HomeFooterVipBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTop,
      @NonNull RFrameLayout layoutList, @NonNull RelativeLayout layoutTop,
      @NonNull RecyclerView rlvVipRecommend) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.layoutList = layoutList;
    this.layoutTop = layoutTop;
    this.rlvVipRecommend = rlvVipRecommend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFooterVipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFooterVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_footer_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFooterVipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before searching, so a null result breaks out with id naming exactly that
    // view. The checks run in field order, so only the first missing view is reported. For
    // example, if iv_top is found but layout_list is absent, id is R.id.layout_list and the
    // message ends with that view's resource name.
    missingId: {
      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.layout_list;
      RFrameLayout layoutList = ViewBindings.findChildViewById(rootView, id);
      if (layoutList == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.rlv_vip_recommend;
      RecyclerView rlvVipRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rlvVipRecommend == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded. The root cast throws ClassCastException if
      // the layout root is not a RelativeLayout.
      return new HomeFooterVipBinding((RelativeLayout) rootView, ivTop, layoutList, layoutTop,
          rlvVipRecommend);
    }
    // getResourceName turns the int id into package:type/entry form, so the exception names the
    // view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
