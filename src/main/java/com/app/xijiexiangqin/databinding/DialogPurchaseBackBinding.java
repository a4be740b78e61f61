/*
 * Binds the dialog_purchase_back layout's cancel and pay buttons to typed fields alongside its
 * root. Both inflate methods inflate the layout and then call bind, which is also usable on an
 * already inflated view. bind looks up btn_cancel and then btn_pay and throws on the first one
 * missing, so a returned binding has both.
 */
package com.app.xijiexiangqin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.xijiexiangqin.R;
import com.ruffian.library.widget.RTextView;

/**
 * Holds the views of R.layout.dialog_purchase_back.
 * Every field is non-null: bind() is the only way to build one, and it throws when a view is
 * missing.
 */
public final class DialogPurchaseBackBinding implements ViewBinding {
  /**
   * Root LinearLayout, stored by the cast in bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RTextView btnCancel;

  @NonNull
  public final RTextView btnPay;

  private DialogPurchaseBackBinding(@NonNull LinearLayout rootView, @NonNull RTextView btnCancel,
      @NonNull RTextView btnPay) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPay = btnPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPurchaseBackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no parent LayoutParams are built and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPurchaseBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams; attaching happens below so the root itself goes
    // to bind.
    View root = inflater.inflate(R.layout.dialog_purchase_back, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPurchaseBackBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Example: if btn_cancel is found and btn_pay is not, id holds R.id.btn_pay at the break and
    // the message names btn_pay.
    missingId: {
      id = R.id.btn_cancel;
      RTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      RTextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new DialogPurchaseBackBinding((LinearLayout) rootView, btnCancel, btnPay);
    }
    // Gives the missing view's id as a package:id/entry name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
