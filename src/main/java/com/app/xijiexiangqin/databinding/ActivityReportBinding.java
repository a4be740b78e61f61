/*
 * Binds the activity_report layout, whose root is a LinearLayout holding nine required views: a
 * back image, four RRelativeLayout entries, two RCheckBoxes, a commit text and its RelativeLayout.
 * inflate builds the tree and passes it to bind. bind finds each ID in a fixed order and
 * constructs the binding only when all nine are present. Otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.app.xijiexiangqin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.xijiexiangqin.R;
import com.ruffian.library.widget.RCheckBox;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RRelativeLayout btnBilk;

  @NonNull
  public final RRelativeLayout btnCardFake;

  @NonNull
  public final RTextView btnCommit;

  @NonNull
  public final RRelativeLayout btnHarass;

  @NonNull
  public final RRelativeLayout btnIllegal;

  @NonNull
  public final RCheckBox cbPhoneError;

  @NonNull
  public final RCheckBox cbWechatError;

  @NonNull
  public final RelativeLayout layoutCommit;

  /**
   * Private and unchecked. bind has already guaranteed that each argument is non-null.
   */
  private ActivityReportBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull RRelativeLayout btnBilk, @NonNull RRelativeLayout btnCardFake,
      @NonNull RTextView btnCommit, @NonNull RRelativeLayout btnHarass,
      @NonNull RRelativeLayout btnIllegal, @NonNull RCheckBox cbPhoneError,
      @NonNull RCheckBox cbWechatError, @NonNull RelativeLayout layoutCommit) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBilk = btnBilk;
    this.btnCardFake = btnCardFake;
    this.btnCommit = btnCommit;
    this.btnHarass = btnHarass;
    this.btnIllegal = btnIllegal;
    this.cbPhoneError = cbPhoneError;
    this.cbWechatError = cbWechatError;
    this.layoutCommit = layoutCommit;
  }

  /**
   * Returns the LinearLayout that bind was given.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false).
   */
  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the returned view is the layout root. A manual add follows
    // only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's LinearLayout root, or the cast at the end throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the error can name the missing view.
    int id;
    // Each failed lookup breaks here with id set to that view's ID, skipping the constructor call.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_bilk;
      RRelativeLayout btnBilk = ViewBindings.findChildViewById(rootView, id);
      if (btnBilk == null) {
        break missingId;
      }

      id = R.id.btn_card_fake;
      RRelativeLayout btnCardFake = ViewBindings.findChildViewById(rootView, id);
      if (btnCardFake == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      RTextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.btn_harass;
      RRelativeLayout btnHarass = ViewBindings.findChildViewById(rootView, id);
      if (btnHarass == null) {
        break missingId;
      }

      id = R.id.btn_illegal;
      RRelativeLayout btnIllegal = ViewBindings.findChildViewById(rootView, id);
      if (btnIllegal == null) {
        break missingId;
      }

      id = R.id.cb_phone_error;
      RCheckBox cbPhoneError = ViewBindings.findChildViewById(rootView, id);
      if (cbPhoneError == null) {
        break missingId;
      }

      id = R.id.cb_wechat_error;
      RCheckBox cbWechatError = ViewBindings.findChildViewById(rootView, id);
      if (cbWechatError == null) {
        break missingId;
      }

      id = R.id.layout_commit;
      RelativeLayout layoutCommit = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommit == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned a view.
      return new ActivityReportBinding((LinearLayout) rootView, btnBack, btnBilk, btnCardFake,
          btnCommit, btnHarass, btnIllegal, cbPhoneError, cbWechatError, layoutCommit);
    }
    // For example, if only cb_wechat_error is absent, seven lookups pass, the eighth sets id to
    // R.id.cb_wechat_error and breaks, and the message ends in id/cb_wechat_error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
