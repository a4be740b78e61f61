/*
 * Binds dialog_call_wx_limit_reached, a LinearLayout holding the RTextView btnSayHi, the ImageView
 * ivLimit and the TextView tvTip, to final fields. Both inflate variants delegate to bind. bind
 * checks each child ID in sequence and raises NullPointerException naming the first one it cannot
 * find.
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
 * Holds the views of R.layout.dialog_call_wx_limit_reached.
 * Every field is non-null: bind() is the only way to build one, and it throws when a view is
 * missing.
 */
public final class DialogCallWxLimitReachedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RTextView btnSayHi;

  @NonNull
  public final ImageView ivLimit;

  @NonNull
  public final TextView tvTip;

  private DialogCallWxLimitReachedBinding(@NonNull LinearLayout rootView,
      @NonNull RTextView btnSayHi, @NonNull ImageView ivLimit, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnSayHi = btnSayHi;
    this.ivLimit = ivLimit;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent, so the root gets no layout params from a
   * parent.
   */
  @NonNull
  public static DialogCallWxLimitReachedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallWxLimitReachedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_call_wx_limit_reached, parent, false);
    // attachToParent true with a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallWxLimitReachedBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Trace: a root lacking iv_limit passes the btn_say_hi check, sets id to R.id.iv_limit,
    // breaks, and the message reports that name.
    missingId: {
      id = R.id.btn_say_hi;
      RTextView btnSayHi = ViewBindings.findChildViewById(rootView, id);
      if (btnSayHi == null) {
        break missingId;
      }

      id = R.id.iv_limit;
      ImageView ivLimit = ViewBindings.findChildViewById(rootView, id);
      if (ivLimit == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The LinearLayout cast is unchecked until here; a root of another type throws
      // ClassCastException.
      return new DialogCallWxLimitReachedBinding((LinearLayout) rootView, btnSayHi, ivLimit, tvTip);
    }
    // Converts the failing int ID to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
