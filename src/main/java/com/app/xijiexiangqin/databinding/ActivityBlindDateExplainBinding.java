/*
 * Gives typed access to the activity_blind_date_explain layout: two RTextView actions, a back
 * button, a text entry field, a top container and a tip label, all under a LinearLayout root.
 * inflate creates the tree and hands it to bind. bind finds each id below that root in a fixed
 * order and fails fast on the first one missing. A successful bind yields six non-null final
 * references plus the root returned by getRoot.
 */
package com.app.xijiexiangqin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.xijiexiangqin.R;
import com.ruffian.library.widget.RTextView;

public final class ActivityBlindDateExplainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RTextView btnAi;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RTextView btnConfirm;

  @NonNull
  public final EditText etExplain;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final TextView tvTip;

  /**
   * Argument order follows the return statement in bind. btnAi and btnConfirm share the type
   * RTextView, so swapping them in one place would still compile but bind the wrong views.
   */
  private ActivityBlindDateExplainBinding(@NonNull LinearLayout rootView,
      @NonNull RTextView btnAi, @NonNull ImageView btnBack, @NonNull RTextView btnConfirm,
      @NonNull EditText etExplain, @NonNull LinearLayout layoutTop, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnAi = btnAi;
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.etExplain = etExplain;
    this.layoutTop = layoutTop;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlindDateExplainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlindDateExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the return value the layout's root. bind depends on this,
    // because it casts that root to LinearLayout.
    View root = inflater.inflate(R.layout.activity_blind_date_explain, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlindDateExplainBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Each step assigns id and then searches. For example, if btn_ai and btn_back exist but
    // btn_confirm does not, the block exits with id equal to R.id.btn_confirm, and et_explain,
    // layout_top and tv_tip are skipped.
    missingId: {
      id = R.id.btn_ai;
      RTextView btnAi = ViewBindings.findChildViewById(rootView, id);
      if (btnAi == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      RTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_explain;
      EditText etExplain = ViewBindings.findChildViewById(rootView, id);
      if (etExplain == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Only reached once all six views are found. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityBlindDateExplainBinding((LinearLayout) rootView, btnAi, btnBack,
          btnConfirm, etExplain, layoutTop, tvTip);
    }
    // Turns the id left from the failed step into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
