/*
 * Holds typed references to the views of the dialog_confirm_pic layout, whose root is a
 * RelativeLayout. An image, a close ImageView, a confirm RTextView and a title block with two text
 * views sit below that root. Either inflate overload inflates the layout and then calls bind. bind
 * finds all six children by id in a fixed order and builds the object only if every one exists;
 * otherwise it throws.
 */
package com.app.xijiexiangqin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.xijiexiangqin.R;
import com.app.xijiexiangqin.view.TitleFontTextView;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

public final class DialogConfirmPicBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout, so callers need no cast when they pass it to a
   * dialog.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RTextView btnConfirm;

  @NonNull
  public final RImageView ivPic;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TitleFontTextView tvTitle;

  /**
   * Only bind calls this, after six successful lookups, so no field is ever null.
   */
  private DialogConfirmPicBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
      @NonNull RTextView btnConfirm, @NonNull RImageView ivPic, @NonNull LinearLayout layoutTitle,
      @NonNull TextView tvSubTitle, @NonNull TitleFontTextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.ivPic = ivPic;
    this.layoutTitle = layoutTitle;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on to the inflater, so the returned root is always the layout's
    // own RelativeLayout; the manual addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_confirm_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmPicBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The lookups run in a fixed order: btn_close, btn_confirm, iv_pic, layout_title,
    // tv_sub_title, tv_title. When several views are absent, only the first in that order is
    // reported.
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

      id = R.id.iv_pic;
      RImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TitleFontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the view given to bind is a RelativeLayout.
      return new DialogConfirmPicBinding((RelativeLayout) rootView, btnClose, btnConfirm, ivPic,
          layoutTitle, tvSubTitle, tvTitle);
    }
    // Example: the first three lookups succeed and layout_title is absent, so id equals
    // R.id.layout_title and that resource name ends up in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
