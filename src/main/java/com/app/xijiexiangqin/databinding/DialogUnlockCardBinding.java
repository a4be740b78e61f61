/*
 * Gives typed fields for the dialog_unlock_card layout's two buttons, two images and four text
 * views. Both inflate methods inflate the layout and finish in bind, which can also wrap a view
 * inflated elsewhere. bind looks up the eight ids in a fixed order and stops at the first one it
 * cannot find with a NullPointerException naming it, so a returned binding always carries all
 * eight views. All fields are final and set once in the private constructor.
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
 * Holds the views of R.layout.dialog_unlock_card.
 * Every field is non-null: bind() is the only way to build one, and it throws when a view is
 * missing.
 */
public final class DialogUnlockCardBinding implements ViewBinding {
  /**
   * Root LinearLayout, stored from the cast in bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RTextView btnCancel;

  @NonNull
  public final RTextView btnConfirm;

  @NonNull
  public final ImageView ivTop;

  /**
   * A second ImageView, found under R.id.iv_top_bg and distinct from ivTop; each is looked up by
   * its own id.
   */
  @NonNull
  public final ImageView ivTopBg;

  /**
   * Found under R.id.tv_last_num, a separate view from tvNum under R.id.tv_num; the two must keep
   * distinct ids for bind to find both.
   */
  @NonNull
  public final TextView tvLastNum;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  private DialogUnlockCardBinding(@NonNull LinearLayout rootView, @NonNull RTextView btnCancel,
      @NonNull RTextView btnConfirm, @NonNull ImageView ivTop, @NonNull ImageView ivTopBg,
      @NonNull TextView tvLastNum, @NonNull TextView tvNum, @NonNull TextView tvTitle,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.ivTop = ivTop;
    this.ivTopBg = ivTopBg;
    this.tvLastNum = tvLastNum;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnlockCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is built with no parent LayoutParams and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnlockCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutParams can be built for the root; attaching is done below
    // so that bind works on the root and not on the parent.
    View root = inflater.inflate(R.layout.dialog_unlock_card, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnlockCardBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Example: if the first four views are found but tv_last_num is not, id holds R.id.tv_last_num
    // at the break, and tv_num, tv_title and tv_type are never looked up.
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

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.tv_last_num;
      TextView tvLastNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLastNum == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Throws ClassCastException when the given root is not a LinearLayout, even after all eight
      // children were found.
      return new DialogUnlockCardBinding((LinearLayout) rootView, btnCancel, btnConfirm, ivTop,
          ivTopBg, tvLastNum, tvNum, tvTitle, tvType);
    }
    // Converts the first missing id to a package:id/entry name so the message shows which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
