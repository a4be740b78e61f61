/*
 * Binds the dialog_expired_vip_dialog layout, whose root is a FrameLayout holding a close
 * ImageView, a body RRelativeLayout, a content TextView and an RTextView button. The inflate
 * overloads build the tree and pass its root to bind. bind finds the four children by id, one
 * after another, and gives them to the private constructor. If any lookup fails, no binding is
 * made and a NullPointerException names the missing id.
 */
package com.app.xijiexiangqin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.xijiexiangqin.R;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

public final class DialogExpiredVipDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RTextView btnVip;

  @NonNull
  public final RRelativeLayout layoutBody;

  @NonNull
  public final TextView tvContent;

  /**
   * Private; bind calls it only when all four views were found, so each field holds a view.
   */
  private DialogExpiredVipDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnClose, @NonNull RTextView btnVip,
      @NonNull RRelativeLayout layoutBody, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnVip = btnVip;
    this.layoutBody = layoutBody;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExpiredVipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout attributes are not applied against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExpiredVipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind gets the FrameLayout root, not the parent; if attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_expired_vip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExpiredVipDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups run btn_close, btn_vip, layout_body, tv_content.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_vip;
      RTextView btnVip = ViewBindings.findChildViewById(rootView, id);
      if (btnVip == null) {
        break missingId;
      }

      id = R.id.layout_body;
      RRelativeLayout layoutBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutBody == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // ClassCastException if the bound view is not a FrameLayout.
      return new DialogExpiredVipDialogBinding((FrameLayout) rootView, btnClose, btnVip, layoutBody,
          tvContent);
    }
    // Example: btn_close and btn_vip are found but layout_body is not, so id is R.id.layout_body
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
