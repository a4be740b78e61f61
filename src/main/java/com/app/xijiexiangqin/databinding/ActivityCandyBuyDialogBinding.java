/*
 * Binds the activity_candy_buy_dialog layout, a RelativeLayout holding a close button, a title, a
 * pay button, a pay-type row and label, an agreement checkbox and text, a count label and a
 * RecyclerView. Apart from btnClose and tvTitle, its views use the same id names as the candy
 * purchase screen binding. Each bind searches only below its own root, so the shared names do not
 * clash. inflate creates the tree, and bind checks all nine ids in order, then either returns the
 * binding or throws naming the first id it could not find.
 */
package com.app.xijiexiangqin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.xijiexiangqin.R;
import com.ruffian.library.widget.RCheckBox;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class ActivityCandyBuyDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RTextView btnPay;

  @NonNull
  public final RLinearLayout btnPayType;

  @NonNull
  public final RCheckBox cbAgree;

  /**
   * Only located here. It shows nothing until an adapter and layout manager are set on it.
   */
  @NonNull
  public final RecyclerView rlvList;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final RTextView tvPayType;

  @NonNull
  public final TextView tvTitle;

  /**
   * The order must match the constructor call at the end of bind. btnPay and tvPayType are both
   * RTextView, and tvAgree, tvCount and tvTitle are all TextView, so misordering compiles but
   * binds the wrong views.
   */
  private ActivityCandyBuyDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnClose, @NonNull RTextView btnPay,
      @NonNull RLinearLayout btnPayType, @NonNull RCheckBox cbAgree,
      @NonNull RecyclerView rlvList, @NonNull TextView tvAgree, @NonNull TextView tvCount,
      @NonNull RTextView tvPayType, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnPay = btnPay;
    this.btnPayType = btnPayType;
    this.cbAgree = cbAgree;
    this.rlvList = rlvList;
    this.tvAgree = tvAgree;
    this.tvCount = tvCount;
    this.tvPayType = tvPayType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout the binding was created from, typed so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityCandyBuyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the tree is detached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCandyBuyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false here, inflate returns the layout's root and not the parent, which is
    // the view bind expects to cast.
    View root = inflater.inflate(R.layout.activity_candy_buy_dialog, parent, false);
    // A caller requesting attachment must pass a non-null parent, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCandyBuyDialogBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // The search order is btn_close, btn_pay, btn_pay_type, cb_agree, rlv_list, tv_agree,
    // tv_count, tv_pay_type, tv_title. If tv_title alone is missing, the first eight lookups
    // succeed and the message names tv_title.
    missingId: {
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

      id = R.id.cb_agree;
      RCheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.rlv_list;
      RecyclerView rlvList = ViewBindings.findChildViewById(rootView, id);
      if (rlvList == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      RTextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded. It throws ClassCastException if the layout's top
      // view is not a RelativeLayout.
      return new ActivityCandyBuyDialogBinding((RelativeLayout) rootView, btnClose, btnPay, btnPayType,
          cbAgree, rlvList, tvAgree, tvCount, tvPayType, tvTitle);
    }
    // Resolves the id left from the failed step to its resource name and reports it as a
    // NullPointerException, so the message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
