/*
 * Holds typed references to the edit-user-info screen's views so callers can reach them without
 * repeated lookups. Either inflate overload builds the layout and hands its root to bind, which
 * finds each child by id and passes them all to the private constructor; bind can also be called
 * directly on a root that is already inflated. Every reference is final and set once, so one
 * binding describes one view tree. A root that lacks any listed child makes bind throw instead of
 * returning a partial binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.xijiexiangqin.R;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

public final class ActivityEditUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RTextView btnPreview;

  @NonNull
  public final RImageView ivAvatar;

  @NonNull
  public final LinearLayout layoutAppellation;

  @NonNull
  public final LinearLayout layoutAvatar;

  @NonNull
  public final LinearLayout layoutPhone;

  @NonNull
  public final LinearLayout layoutRelation;

  @NonNull
  public final LinearLayout layoutWechat;

  @NonNull
  public final TextView tvAppellation;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRelation;

  @NonNull
  public final TextView tvWechat;

  /**
   * Private, so instances come only from bind after every view has been found; the argument order
   * here must match the call at the end of bind.
   */
  private ActivityEditUserInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull RTextView btnPreview, @NonNull RImageView ivAvatar,
      @NonNull LinearLayout layoutAppellation, @NonNull LinearLayout layoutAvatar,
      @NonNull LinearLayout layoutPhone, @NonNull LinearLayout layoutRelation,
      @NonNull LinearLayout layoutWechat, @NonNull TextView tvAppellation,
      @NonNull TextView tvPhone, @NonNull TextView tvRelation, @NonNull TextView tvWechat) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnPreview = btnPreview;
    this.ivAvatar = ivAvatar;
    this.layoutAppellation = layoutAppellation;
    this.layoutAvatar = layoutAvatar;
    this.layoutPhone = layoutPhone;
    this.layoutRelation = layoutRelation;
    this.layoutWechat = layoutWechat;
    this.tvAppellation = tvAppellation;
    this.tvPhone = tvPhone;
    this.tvRelation = tvRelation;
    this.tvWechat = tvWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the layout's root rather than parent,
    // which bind needs, while a non-null parent still lets the inflater build LayoutParams that
    // suit it.
    View root = inflater.inflate(R.layout.activity_edit_user_info, parent, false);
    // When attachToParent is true, parent must not be null, since it is used here without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditUserInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the first missing view in this
    // order: if btn_back is found but btn_preview is not, the error names btn_preview even when
    // later views are also absent.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no view has this id or rootView is not a ViewGroup.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_preview;
      RTextView btnPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnPreview == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layout_appellation;
      LinearLayout layoutAppellation = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppellation == null) {
        break missingId;
      }

      id = R.id.layout_avatar;
      LinearLayout layoutAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = R.id.layout_phone;
      LinearLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }

      id = R.id.layout_relation;
      LinearLayout layoutRelation = ViewBindings.findChildViewById(rootView, id);
      if (layoutRelation == null) {
        break missingId;
      }

      id = R.id.layout_wechat;
      LinearLayout layoutWechat = ViewBindings.findChildViewById(rootView, id);
      if (layoutWechat == null) {
        break missingId;
      }

      id = R.id.tv_appellation;
      TextView tvAppellation = ViewBindings.findChildViewById(rootView, id);
      if (tvAppellation == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_relation;
      TextView tvRelation = ViewBindings.findChildViewById(rootView, id);
      if (tvRelation == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded; the cast requires the layout's top
      // element to be a LinearLayout, or it throws ClassCastException.
      return new ActivityEditUserInfoBinding((LinearLayout) rootView, btnBack, btnPreview, ivAvatar,
          layoutAppellation, layoutAvatar, layoutPhone, layoutRelation, layoutWechat, tvAppellation,
          tvPhone, tvRelation, tvWechat);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, for
    // example one ending in id/tv_wechat, which the message below carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
