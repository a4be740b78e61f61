/*
 * Turns dialog_city_change_tip into a holder for its btnCancel and btnConfirm RTextViews and its
 * tvTitle TextView under a LinearLayout root. inflate does inflating and binding in one step,
 * while bind alone wraps a tree that is already inflated. Either way, all three IDs are resolved
 * before the constructor runs.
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
 * Holds the views of R.layout.dialog_city_change_tip.
 * Every field is non-null: bind() is the only way to build one, and it throws when a view is
 * missing.
 */
public final class DialogCityChangeTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RTextView btnCancel;

  @NonNull
  public final RTextView btnConfirm;

  @NonNull
  public final TextView tvTitle;

  private DialogCityChangeTipBinding(@NonNull LinearLayout rootView, @NonNull RTextView btnCancel,
      @NonNull RTextView btnConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached.
   */
  @NonNull
  public static DialogCityChangeTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCityChangeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the inflated LinearLayout, so bind gets the right
    // view even when a parent is passed.
    View root = inflater.inflate(R.layout.dialog_city_change_tip, parent, false);
    // parent must be non-null if attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCityChangeTipBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // btn_cancel is tried first, then btn_confirm, then tv_title; only the first failure is
    // reported.
    missingId: {
      id = R.id.btn_cancel;
      RTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      RTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three views were found; the cast needs a LinearLayout root.
      return new DialogCityChangeTipBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          tvTitle);
    }
    // getResourceName maps the failing ID to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
