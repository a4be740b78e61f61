/*
 * Binds the children of R.layout.activity_login_phone_number, a LinearLayout root, to final fields
 * typed with their widget classes, including the project's TitleFontTextView and library
 * R-widgets. inflate inflates without attaching, optionally adds the root to the parent, then
 * calls bind. bind searches the tree below the root for each ID in turn and builds the binding
 * only when all of them are present. Otherwise it throws a NullPointerException that names the
 * first ID not found.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.xijiexiangqin.R;
import com.app.xijiexiangqin.view.TitleFontTextView;
import com.ruffian.library.widget.RCheckBox;
import com.ruffian.library.widget.REditText;

public final class ActivityLoginPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final RCheckBox checkbox;

  @NonNull
  public final REditText etPhone;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TitleFontTextView tvTitle;

  private ActivityLoginPhoneNumberBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull AppCompatButton btnLogin, @NonNull RCheckBox checkbox,
      @NonNull REditText etPhone, @NonNull TextView tvPrivacy, @NonNull TitleFontTextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnLogin = btnLogin;
    this.checkbox = checkbox;
    this.etPhone = etPhone;
    this.tvPrivacy = tvPrivacy;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the parent only supplies layout params. Adding the view happens in the
    // next step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginPhoneNumberBinding bind(@NonNull View rootView) {
    // Looks up each required child view and reports the first missing ID.
    int id;
    // There are six lookups, run in the order of the fields, and each one sets id before it
    // searches. Example: a layout that lacks only tv_title passes five checks, then breaks with id
    // equal to R.id.tv_title, and that name ends up in the exception.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_login;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.checkbox;
      RCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.et_phone;
      REditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // The assignment to TitleFontTextView checks the view's class, so a plain TextView with this
      // ID throws ClassCastException rather than being reported as missing.
      TitleFontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all six children are found. A root that is not a LinearLayout
      // therefore throws ClassCastException here and not earlier.
      return new ActivityLoginPhoneNumberBinding((LinearLayout) rootView, btnBack, btnLogin,
          checkbox, etPhone, tvPrivacy, tvTitle);
    }
    // The message carries the full package:type/entry resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
