/*
 * Binds the activity_purchase_dialog layout: a FrameLayout root plus sixteen required descendants,
 * found by ID and held in public final fields. inflate creates the view tree and hands it to bind,
 * and bind checks each ID in turn before building the object. The first absent ID aborts binding
 * with a NullPointerException that carries the ID's resource name. A constructed instance
 * therefore never has a null field.
 */
package com.app.xijiexiangqin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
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
import com.youth.banner.Banner;

/**
 * Holds only references. It does not inflate again or re-look up views after bind returns.
 */
public final class ActivityPurchaseDialogBinding implements ViewBinding {
  /**
   * The FrameLayout handed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RTextView btnPay;

  @NonNull
  public final RLinearLayout btnPayType;

  @NonNull
  public final CheckBox cbProtocol;

  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final RelativeLayout layoutTag;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final RecyclerView rlvInfo;

  @NonNull
  public final RecyclerView rlvList;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final RTextView tvPayType;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvSubscribeDesc;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private ActivityPurchaseDialogBinding(@NonNull FrameLayout rootView, @NonNull Banner banner,
      @NonNull ImageView btnClose, @NonNull RTextView btnPay, @NonNull RLinearLayout btnPayType,
      @NonNull CheckBox cbProtocol, @NonNull RelativeLayout layoutRoot, @NonNull RelativeLayout layoutTag,
      @NonNull LinearLayout layoutTitle, @NonNull RecyclerView rlvInfo, @NonNull RecyclerView rlvList,
      @NonNull TextView tvDesc, @NonNull RTextView tvPayType, @NonNull TextView tvProtocol,
      @NonNull TextView tvSubscribeDesc, @NonNull TextView tvTag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnClose = btnClose;
    this.btnPay = btnPay;
    this.btnPayType = btnPayType;
    this.cbProtocol = cbProtocol;
    this.layoutRoot = layoutRoot;
    this.layoutTag = layoutTag;
    this.layoutTitle = layoutTitle;
    this.rlvInfo = rlvInfo;
    this.rlvList = rlvList;
    this.tvDesc = tvDesc;
    this.tvPayType = tvPayType;
    this.tvProtocol = tvProtocol;
    this.tvSubscribeDesc = tvSubscribeDesc;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  /**
   * The returned FrameLayout is the view to hand to whatever hosts this layout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent and without attaching.
   */
  @NonNull
  public static ActivityPurchaseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent fails at parent.addView.
   */
  @NonNull
  public static ActivityPurchaseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root and not parent. That keeps
    // the FrameLayout cast in bind valid.
    View root = inflater.inflate(R.layout.activity_purchase_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already in parent when attachToParent is true, so a bind failure leaves it
    // attached.
    return bind(root);
  }

  /**
   * rootView must be the FrameLayout at the top of this layout. A different type passes every
   * lookup and then fails at the cast.
   */
  @NonNull
  public static ActivityPurchaseDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the error can name the missing view.
    int id;
    // On a break, control drops out of this block to the throw, and id names the failed lookup.
    missingId: {
      id = R.id.banner;
      // Lookups run in a fixed order, starting with banner.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      RTextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btn_pay_type;
      RLinearLayout btnPayType = ViewBindings.findChildViewById(rootView, id);
      if (btnPayType == null) {
        break missingId;
      }

      id = R.id.cb_protocol;
      CheckBox cbProtocol = ViewBindings.findChildViewById(rootView, id);
      if (cbProtocol == null) {
        break missingId;
      }

      id = R.id.layout_root;
      RelativeLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.layout_tag;
      RelativeLayout layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.rlv_info;
      RecyclerView rlvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlvInfo == null) {
        break missingId;
      }

      id = R.id.rlv_list;
      RecyclerView rlvList = ViewBindings.findChildViewById(rootView, id);
      if (rlvList == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      RTextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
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

      // Runs only if none of the sixteen lookups broke out of the block.
      return new ActivityPurchaseDialogBinding((FrameLayout) rootView, banner, btnClose, btnPay,
          btnPayType, cbProtocol, layoutRoot, layoutTag, layoutTitle, rlvInfo, rlvList, tvDesc,
          tvPayType, tvProtocol, tvSubscribeDesc, tvTag, tvTitle);
    }
    // If banner is missing, the block breaks on the first lookup, and the message names id/banner
    // before any other view is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
