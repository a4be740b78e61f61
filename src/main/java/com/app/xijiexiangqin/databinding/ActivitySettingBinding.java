/*
 * Binds R.layout.activity_setting to one object with ten typed views: buttons, four row layouts
 * and three text fields. Each inflate overload inflates the layout and calls bind. bind looks up
 * the ten ids in a fixed order and builds the object only when all are found; at the first absent
 * id it throws NullPointerException naming that id. Callers reach the outermost LinearLayout
 * through getRoot.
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
import com.ruffian.library.widget.RTextView;

/**
 * Holds the views of R.layout.activity_setting.
 * Every field is non-null: bind() is the only way to build one, and it throws when a view is
 * missing.
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * The layout's outermost view, exposed only by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * Declared as TextView, so a layout that puts any TextView subclass under btn_destroy still
   * binds here.
   */
  @NonNull
  public final TextView btnDestroy;

  @NonNull
  public final RTextView btnLogout;

  @NonNull
  public final LinearLayout layoutId;

  @NonNull
  public final LinearLayout layoutIndividuation;

  @NonNull
  public final LinearLayout layoutNotify;

  @NonNull
  public final LinearLayout layoutWechat;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvWechat;

  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView btnDestroy, @NonNull RTextView btnLogout, @NonNull LinearLayout layoutId,
      @NonNull LinearLayout layoutIndividuation, @NonNull LinearLayout layoutNotify,
      @NonNull LinearLayout layoutWechat, @NonNull TextView tvId, @NonNull TextView tvPhone,
      @NonNull TextView tvWechat) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDestroy = btnDestroy;
    this.btnLogout = btnLogout;
    this.layoutId = layoutId;
    this.layoutIndividuation = layoutIndividuation;
    this.layoutNotify = layoutNotify;
    this.layoutWechat = layoutWechat;
    this.tvId = tvId;
    this.tvPhone = tvPhone;
    this.tvWechat = tvWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout_ attributes on the XML root are not applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false in this call, so the root comes back rather than the parent; when
    // attaching is asked for, it happens on the next lines.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_back;
      // Searches only under rootView, child by child, so rootView's own id is never matched.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_destroy;
      TextView btnDestroy = ViewBindings.findChildViewById(rootView, id);
      if (btnDestroy == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      // The found view is cast to RTextView without a check; another view class under btn_logout
      // throws ClassCastException here.
      RTextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.layout_id;
      LinearLayout layoutId = ViewBindings.findChildViewById(rootView, id);
      if (layoutId == null) {
        break missingId;
      }

      id = R.id.layout_individuation;
      LinearLayout layoutIndividuation = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndividuation == null) {
        break missingId;
      }

      id = R.id.layout_notify;
      LinearLayout layoutNotify = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotify == null) {
        break missingId;
      }

      id = R.id.layout_wechat;
      LinearLayout layoutWechat = ViewBindings.findChildViewById(rootView, id);
      if (layoutWechat == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      // All ten lookups succeeded; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new ActivitySettingBinding((LinearLayout) rootView, btnBack, btnDestroy, btnLogout,
          layoutId, layoutIndividuation, layoutNotify, layoutWechat, tvId, tvPhone, tvWechat);
    }
    // For example, if only tv_phone is absent, the first eight lookups pass, id holds
    // R.id.tv_phone, and the message ends with <package>:id/tv_phone. An absent tv_wechat would
    // not be reported, since only the first absent id is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
