/*
 * Binds R.layout.activity_look_me, whose root is a CoordinatorLayout, to twenty typed child
 * fields. These include an app bar with a collapsing toolbar, a SmartRefreshLayout wrapping a
 * RecyclerView, a Lottie loading view, and several counter and tip views. inflate creates the tree
 * and always ends in bind. bind walks the subtree once for each ID, in the order the fields are
 * declared, and builds the binding only when every lookup succeeds. Because the twenty searches
 * all happen once at bind time, callers can keep the returned binding and read its fields
 * directly, with no further tree walks.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.app.xijiexiangqin.R;
import com.app.xijiexiangqin.view.AnimatedNumberTextView;
import com.app.xijiexiangqin.view.TitleFontTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityLookMeBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout, so getRoot hands callers the root with that narrower type and no
   * cast is needed.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RTextView btnRefresh;

  @NonNull
  public final CollapsingToolbarLayout collapseLayout;

  @NonNull
  public final RFrameLayout flAd;

  /**
   * ivTips1 and ivTips2 share the RImageView type, so only their position in the constructor keeps
   * them apart.
   */
  @NonNull
  public final RImageView ivTips1;

  @NonNull
  public final RImageView ivTips2;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlRefresh;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final AnimatedNumberTextView tvCount;

  @NonNull
  public final TextView tvInfo;

  /**
   * tvNewCount, tvRefreshCount and btnRefresh all share the RTextView type, so swapping their
   * arguments would still compile but would bind the wrong views.
   */
  @NonNull
  public final RTextView tvNewCount;

  @NonNull
  public final RTextView tvRefreshCount;

  @NonNull
  public final TitleFontTextView tvUnit;

  /**
   * Takes the root plus twenty children in the same order bind finds them. Since several arguments
   * share a type, the compiler cannot catch a reordering, and the order must match the call in
   * bind.
   */
  private ActivityLookMeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ImageView btnBack,
      @NonNull RTextView btnRefresh, @NonNull CollapsingToolbarLayout collapseLayout,
      @NonNull RFrameLayout flAd, @NonNull RImageView ivTips1, @NonNull RImageView ivTips2,
      @NonNull ImageView ivTitle, @NonNull LinearLayout llTips,
      @NonNull LottieAnimationView loadingView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlRefresh, @NonNull RecyclerView rvList, @NonNull Toolbar toolbar,
      @NonNull TextView tvAd, @NonNull AnimatedNumberTextView tvCount, @NonNull TextView tvInfo,
      @NonNull RTextView tvNewCount, @NonNull RTextView tvRefreshCount,
      @NonNull TitleFontTextView tvUnit) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.btnBack = btnBack;
    this.btnRefresh = btnRefresh;
    this.collapseLayout = collapseLayout;
    this.flAd = flAd;
    this.ivTips1 = ivTips1;
    this.ivTips2 = ivTips2;
    this.ivTitle = ivTitle;
    this.llTips = llTips;
    this.loadingView = loadingView;
    this.refreshLayout = refreshLayout;
    this.rlRefresh = rlRefresh;
    this.rvList = rvList;
    this.toolbar = toolbar;
    this.tvAd = tvAd;
    this.tvCount = tvCount;
    this.tvInfo = tvInfo;
    this.tvNewCount = tvNewCount;
    this.tvRefreshCount = tvRefreshCount;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLookMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLookMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only decides the root's layout params. Attaching follows as its
    // own step, so attachToParent true with a null parent throws NullPointerException on addView.
    View root = inflater.inflate(R.layout.activity_look_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLookMeBinding bind(@NonNull View rootView) {
    // Looks up each required child view and reports the first missing ID.
    int id;
    // id is reassigned before every search, so a break leaves the failing ID in it. Example: if
    // loadingView, the tenth lookup, is absent, nine lookups succeed first, then id equals
    // R.id.loadingView and the views after it are never searched.
    missingId: {
      // The R.id names are used exactly as written in the layout, which here mixes camelCase
      // (appbarLayout, collapseLayout, loadingView) with snake_case. Field names are camelCase in
      // every case.
      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      RTextView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.collapseLayout;
      // The lookup searches every level below the root. Views nested inside the app bar or the
      // collapsing layout are therefore found the same way as direct children.
      CollapsingToolbarLayout collapseLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapseLayout == null) {
        break missingId;
      }

      id = R.id.fl_ad;
      RFrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.iv_tips1;
      RImageView ivTips1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTips1 == null) {
        break missingId;
      }

      id = R.id.iv_tips2;
      RImageView ivTips2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTips2 == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      LinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_refresh;
      RelativeLayout rlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rlRefresh == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_ad;
      TextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.tv_count;
      // AnimatedNumberTextView is checked by the assignment's cast. A view with this ID of another
      // class fails with ClassCastException, not with the missing-view message.
      AnimatedNumberTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_new_count;
      RTextView tvNewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNewCount == null) {
        break missingId;
      }

      id = R.id.tv_refresh_count;
      RTextView tvRefreshCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshCount == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TitleFontTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only after all twenty lookups succeed. A root of
      // another type therefore fails here with ClassCastException.
      return new ActivityLookMeBinding((CoordinatorLayout) rootView, appbarLayout, btnBack,
          btnRefresh, collapseLayout, flAd, ivTips1, ivTips2, ivTitle, llTips, loadingView,
          refreshLayout, rlRefresh, rvList, toolbar, tvAd, tvCount, tvInfo, tvNewCount,
          tvRefreshCount, tvUnit);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
