/*
 * Exposes the named children of R.layout.activity_login_phone_code, a LinearLayout root, as final
 * fields. inflate creates the tree with the parent's layout params and hands it to bind. bind
 * resolves each ID in a fixed order and either builds the binding or throws. The views are found
 * only once, when bind runs. The fields then keep those references for as long as the binding
 * lives.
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
import com.ruffian.library.widget.REditText;

public final class ActivityLoginPhoneCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final REditText etCode;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvResend;

  private ActivityLoginPhoneCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull AppCompatButton btnLogin, @NonNull REditText etCode, @NonNull TextView tvPhone,
      @NonNull TextView tvResend) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnLogin = btnLogin;
    this.etCode = etCode;
    this.tvPhone = tvPhone;
    this.tvResend = tvResend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginPhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params. The root is added to the
    // parent only when attachToParent is true, and then a null parent throws on addView.
    View root = inflater.inflate(R.layout.activity_login_phone_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginPhoneCodeBinding bind(@NonNull View rootView) {
    // Looks up each required child view and reports the first missing ID.
    int id;
    // Each failed lookup breaks out of this block with id still set to that view's ID, so the code
    // after the block can name it. Example: if et_code and tv_resend are both absent, btn_back and
    // btn_login are found, the break happens at et_code, and tv_resend is never searched.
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

      id = R.id.et_code;
      // The lookup's generic result is assigned to REditText. A view with this ID of another type
      // throws ClassCastException here instead of giving null.
      REditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_resend;
      TextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      // tvPhone and tvResend share the TextView type, so the order of the constructor's arguments
      // alone decides which field each view lands in.
      return new ActivityLoginPhoneCodeBinding((LinearLayout) rootView, btnBack, btnLogin, etCode,
          tvPhone, tvResend);
    }
    // getResourceName gives the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
