/*
 * Ties the activity_candy_buy layout to its nine named views: back and history controls, a pay
 * button, a pay-type row and label, an agreement checkbox and text, a count label and a
 * RecyclerView list. inflate builds the tree and passes its root to bind. bind finds all nine
 * below that root before it constructs the binding, so every field is guaranteed non-null
 * afterwards. The RecyclerView is only found here; no adapter or layout manager is set on it, so a
 * list needs both assigned before it can show rows. getRoot returns the RelativeLayout at the top.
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

public final class ActivityCandyBuyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnHistory;

  @NonNull
  public final RTextView btnPay;

  @NonNull
  public final RLinearLayout btnPayType;

  @NonNull
  public final RCheckBox cbAgree;

  /**
   * Found by id only. An adapter and layout manager have to be attached through this field before
   * the list displays anything.
   */
  @NonNull
  public final RecyclerView rlvList;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final RTextView tvPayType;

  /**
   * The parameters must follow the order of the constructor call in bind. Several share a type
   * (TextView for btnHistory, tvAgree, tvCount; RTextView for btnPay, tvPayType), so a mismatch
   * would compile and still wire the wrong view.
   */
  private ActivityCandyBuyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView btnHistory, @NonNull RTextView btnPay,
      @NonNull RLinearLayout btnPayType, @NonNull RCheckBox cbAgree,
      @NonNull RecyclerView rlvList, @NonNull TextView tvAgree, @NonNull TextView tvCount,
      @NonNull RTextView tvPayType) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnHistory = btnHistory;
    this.btnPay = btnPay;
    this.btnPayType = btnPayType;
    this.cbAgree = cbAgree;
    this.rlvList = rlvList;
    this.tvAgree = tvAgree;
    this.tvCount = tvCount;
    this.tvPayType = tvPayType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Typed as RelativeLayout to match the cast in bind.
    return rootView;
  }

  @NonNull
  public static ActivityCandyBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with parent null and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCandyBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the return value as this layout's root, which bind needs. The
    // parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_candy_buy, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCandyBuyBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // The nine searches run in field order, and id is updated before each one. If btn_pay_type is
    // the only view missing, for example, the first three succeed, the fourth breaks out, and
    // cb_agree through tv_pay_type are never searched.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_history;
      TextView btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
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

      // Runs only after all nine lookups succeeded. It throws ClassCastException if the root is
      // not a RelativeLayout.
      return new ActivityCandyBuyBinding((RelativeLayout) rootView, btnBack, btnHistory, btnPay,
          btnPayType, cbAgree, rlvList, tvAgree, tvCount, tvPayType);
    }
    // Only the first missing id is named, because the block stops at its first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
