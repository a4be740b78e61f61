/*
 * Exposes the five named children of dialog_call_phone_not_disturb: two RTextView buttons and
 * three TextViews under a LinearLayout root. Callers either inflate the layout, optionally into a
 * parent, or bind an existing root. Both routes end in bind, which resolves the IDs one after
 * another and throws on the first miss. The fields are final, so a binding keeps pointing at the
 * views it found at bind time.
 */
package com.app.xijiexiangqin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.xijiexiangqin.R;
import com.ruffian.library.widget.RTextView;

/**
 * Holds the views of R.layout.dialog_call_phone_not_disturb.
 * Every field is non-null: bind() is the only way to build one, and it throws when a view is
 * missing.
 */
public final class DialogCallPhoneNotDisturbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RTextView btnCollect;

  @NonNull
  public final RTextView btnSayHi;

  @NonNull
  public final TextView tvNotDisturbTime;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTip2;

  private DialogCallPhoneNotDisturbBinding(@NonNull LinearLayout rootView,
      @NonNull RTextView btnCollect, @NonNull RTextView btnSayHi,
      @NonNull TextView tvNotDisturbTime, @NonNull TextView tvTip, @NonNull TextView tvTip2) {
    this.rootView = rootView;
    this.btnCollect = btnCollect;
    this.btnSayHi = btnSayHi;
    this.tvNotDisturbTime = tvNotDisturbTime;
    this.tvTip = tvTip;
    this.tvTip2 = tvTip2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached root; the caller must add it to a view hierarchy itself.
   */
  @NonNull
  public static DialogCallPhoneNotDisturbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallPhoneNotDisturbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using attachToRoot false keeps the return value the inflated LinearLayout, even when a
    // parent is given.
    View root = inflater.inflate(R.layout.dialog_call_phone_not_disturb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallPhoneNotDisturbBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups run in field order, so if both tv_tip and tv_tip2 are missing, the exception names
    // tv_tip only.
    missingId: {
      id = R.id.btn_collect;
      RTextView btnCollect = ViewBindings.findChildViewById(rootView, id);
      if (btnCollect == null) {
        break missingId;
      }

      id = R.id.btn_say_hi;
      RTextView btnSayHi = ViewBindings.findChildViewById(rootView, id);
      if (btnSayHi == null) {
        break missingId;
      }

      id = R.id.tv_not_disturb_time;
      TextView tvNotDisturbTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNotDisturbTime == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_tip2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      // Reaching here means all five lookups returned non-null; the cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new DialogCallPhoneNotDisturbBinding((LinearLayout) rootView, btnCollect, btnSayHi,
          tvNotDisturbTime, tvTip, tvTip2);
    }
    // getResourceName turns the int ID into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
