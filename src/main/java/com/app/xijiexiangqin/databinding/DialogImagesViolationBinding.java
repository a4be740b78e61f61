/*
 * Gives typed fields for the image-violation dialog's close button, confirm button, image and
 * description text. Each inflate method inflates dialog_images_violation and passes the root to
 * bind; bind can also be called on a view inflated elsewhere. bind looks up the four ids in a
 * fixed order and ends at the first one it cannot find by throwing, so a returned binding never
 * lacks a view.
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
 * Holds the views of R.layout.dialog_images_violation.
 * Every field is non-null: bind() is the only way to build one, and it throws when a view is
 * missing.
 */
public final class DialogImagesViolationBinding implements ViewBinding {
  /**
   * Root LinearLayout of the layout, stored from the cast in bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RTextView btnConfirm;

  /**
   * Taken from R.id.iv_image and assigned as RImageView; a view of another class under that id
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final RImageView ivImage;

  @NonNull
  public final TextView tvDesc;

  private DialogImagesViolationBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull RTextView btnConfirm, @NonNull RImageView ivImage, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.ivImage = ivImage;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImagesViolationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root's layout_ attributes are not turned into
    // LayoutParams and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImagesViolationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutParams can be built for the root; attaching is done below
    // so the root, not the parent, goes to bind.
    View root = inflater.inflate(R.layout.dialog_images_violation, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImagesViolationBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Example: if btn_close, btn_confirm and iv_image are found but tv_desc is not, id holds
    // R.id.tv_desc at the break and the message names tv_desc.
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

      id = R.id.iv_image;
      RImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a LinearLayout.
      return new DialogImagesViolationBinding((LinearLayout) rootView, btnClose, btnConfirm,
          ivImage, tvDesc);
    }
    // Converts the failing id to a package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
