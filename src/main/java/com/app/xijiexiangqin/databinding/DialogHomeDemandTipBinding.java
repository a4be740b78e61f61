/*
 * Wraps the dialog_home_demand_tip layout in an object whose fields are its close button, confirm
 * button, photo and title. Callers either inflate through one of the two inflate methods, both of
 * which finish in bind, or pass an inflated view straight to bind. bind checks the four ids one
 * after another and stops at the first one missing with a NullPointerException that names it, so
 * every returned binding carries all four views.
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
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

/**
 * Holds the views of R.layout.dialog_home_demand_tip.
 * Every field is non-null: bind() is the only way to build one, and it throws when a view is
 * missing.
 */
public final class DialogHomeDemandTipBinding implements ViewBinding {
  /**
   * Root of the inflated tree, cast to LinearLayout in bind and handed back by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RTextView btnConfirm;

  /**
   * Looked up under R.id.iv_photo and assigned as RImageView; a view of a different class under
   * that id makes bind throw ClassCastException.
   */
  @NonNull
  public final RImageView ivPhoto;

  @NonNull
  public final TextView tvTitle;

  private DialogHomeDemandTipBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull RTextView btnConfirm, @NonNull RImageView ivPhoto, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.ivPhoto = ivPhoto;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeDemandTipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is built without parent LayoutParams and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeDemandTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root for that parent
    // while still returning the root itself, which bind needs; the attach happens below.
    View root = inflater.inflate(R.layout.dialog_home_demand_tip, parent, false);
    // A null parent combined with attachToParent true makes this addView call throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeDemandTipBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Example: when btn_close is found but btn_confirm is not, the break leaves id equal to
    // R.id.btn_confirm, and the iv_photo and tv_title lookups are skipped.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      RTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      RImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root passed to bind is not a LinearLayout.
      return new DialogHomeDemandTipBinding((LinearLayout) rootView, btnClose, btnConfirm, ivPhoto,
          tvTitle);
    }
    // Resolves the id of the first missing view to its package:id/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
