/*
 * Wraps one inflated activity_purchase layout, exposing its RelativeLayout root and twenty
 * required child views as public final fields so callers reach them without repeated lookups. Both
 * inflate overloads end in bind, which looks up every ID under the root in a fixed order and only
 * then calls the private constructor. Any instance that exists therefore holds all twenty views.
 * When a lookup fails, bind stops at that ID and throws a NullPointerException naming it, and no
 * object is built.
 */
package com.app.xijiexiangqin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.xijiexiangqin.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

public final class ActivityPurchaseBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, typed as the layout's outermost RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RTextView btnPay;

  @NonNull
  public final RTextView btnPayType;

  @NonNull
  public final CheckBox cbProtocol;

  @NonNull
  public final CollapsingToolbarLayout collapseLayout;

  @NonNull
  public final RImageView ivAvatar;

  @NonNull
  public final ImageView ivHorn;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final RelativeLayout layoutTag;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final RecyclerView rlvPrivilege;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final RTextView tvState;

  @NonNull
  public final TextView tvSubscribeDesc;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind. It stores its arguments as given, in the order bind
   * passes them, and checks none of them itself.
   */
  private ActivityPurchaseBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbarLayout,
      @NonNull ImageView btnBack, @NonNull RTextView btnPay, @NonNull RTextView btnPayType,
      @NonNull CheckBox cbProtocol, @NonNull CollapsingToolbarLayout collapseLayout,
      @NonNull RImageView ivAvatar, @NonNull ImageView ivHorn, @NonNull ImageView ivTopBg,
      @NonNull RelativeLayout layoutTag, @NonNull RelativeLayout layoutTitle,
      @NonNull RelativeLayout layoutTop, @NonNull RecyclerView rlvPrivilege,
      @NonNull RecyclerView rvList, @NonNull TextView tvName, @NonNull TextView tvProtocol,
      @NonNull RTextView tvState, @NonNull TextView tvSubscribeDesc, @NonNull TextView tvTag,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.btnBack = btnBack;
    this.btnPay = btnPay;
    this.btnPayType = btnPayType;
    this.cbProtocol = cbProtocol;
    this.collapseLayout = collapseLayout;
    this.ivAvatar = ivAvatar;
    this.ivHorn = ivHorn;
    this.ivTopBg = ivTopBg;
    this.layoutTag = layoutTag;
    this.layoutTitle = layoutTitle;
    this.layoutTop = layoutTop;
    this.rlvPrivilege = rlvPrivilege;
    this.rvList = rvList;
    this.tvName = tvName;
    this.tvProtocol = tvProtocol;
    this.tvState = tvState;
    this.tvSubscribeDesc = tvSubscribeDesc;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the RelativeLayout under which every field was found. The narrower return type saves
   * callers a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container until the caller
   * adds it somewhere.
   */
  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because parent.addView is called on it.
   */
  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build LayoutParams
    // and returns the layout's own root rather than parent. If it returned parent, bind would
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the add, so a missing ID throws with the view already attached to parent.
    return bind(root);
  }

  /**
   * Accepts any View, but the final cast needs a RelativeLayout. Any other root type throws
   * ClassCastException, and only after all lookups have succeeded.
   */
  @NonNull
  public static ActivityPurchaseBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the error can name the missing view.
    int id;
    // Every break jumps past the return to the throw below, with id still holding the ID that just
    // failed.
    missingId: {
      id = R.id.appbarLayout;
      // Each lookup searches beneath rootView for one ID, and the first one that returns null ends
      // the block.
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      RTextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btn_pay_type;
      RTextView btnPayType = ViewBindings.findChildViewById(rootView, id);
      if (btnPayType == null) {
        break missingId;
      }

      id = R.id.cb_protocol;
      CheckBox cbProtocol = ViewBindings.findChildViewById(rootView, id);
      if (cbProtocol == null) {
        break missingId;
      }

      id = R.id.collapseLayout;
      CollapsingToolbarLayout collapseLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapseLayout == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_horn;
      ImageView ivHorn = ViewBindings.findChildViewById(rootView, id);
      if (ivHorn == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.layout_tag;
      RelativeLayout layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.rlv_privilege;
      RecyclerView rlvPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (rlvPrivilege == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_state;
      RTextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_desc;
      TextView tvSubscribeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeDesc == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded.
      return new ActivityPurchaseBinding((RelativeLayout) rootView, appbarLayout, btnBack, btnPay,
          btnPayType, cbProtocol, collapseLayout, ivAvatar, ivHorn, ivTopBg, layoutTag, layoutTitle,
          layoutTop, rlvPrivilege, rvList, tvName, tvProtocol, tvState, tvSubscribeDesc, tvTag,
          tvTitle);
    }
    // getResourceName turns the int ID into its package:type/entry name. For example, if only
    // tv_title is absent, the nineteen earlier lookups pass, id is R.id.tv_title, and the message
    // ends in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in lookup order is reported, even if several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
