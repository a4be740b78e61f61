/*
 * Holds references to the views of the dialog_edit_card_upload_pic layout. Its LinearLayout root
 * holds a close ImageView, a confirm RTextView, three example ImageViews, a bottom container and a
 * title container. The inflate overloads inflate the layout and route the root through bind. bind
 * resolves the seven children by id in a fixed order; all must exist before the private
 * constructor runs. If one is absent, bind throws and names it.
 */
package com.app.xijiexiangqin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.xijiexiangqin.R;
import com.ruffian.library.widget.RTextView;

public final class DialogEditCardUploadPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RTextView btnConfirm;

  /**
   * The three example image fields are filled only with view references; nothing here sets an
   * image on them, so they show whatever the layout or the caller supplies.
   */
  @NonNull
  public final ImageView ivExample1;

  @NonNull
  public final ImageView ivExample2;

  @NonNull
  public final ImageView ivExample3;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutTitle;

  /**
   * Private; only bind calls it, after seven successful lookups, so none of the fields is null.
   */
  private DialogEditCardUploadPicBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClose, @NonNull RTextView btnConfirm, @NonNull ImageView ivExample1,
      @NonNull ImageView ivExample2, @NonNull ImageView ivExample3,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.ivExample1 = ivExample1;
    this.ivExample2 = ivExample2;
    this.ivExample3 = ivExample3;
    this.layoutBottom = layoutBottom;
    this.layoutTitle = layoutTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditCardUploadPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditCardUploadPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so the root passed to bind is the layout's own
    // LinearLayout; the manual addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_edit_card_upload_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditCardUploadPicBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Order: btn_close, btn_confirm, iv_example_1, iv_example_2, iv_example_3, layout_bottom,
    // layout_title. Checking stops at the first failure, so a later absent id is reported only
    // after the earlier ones are fixed.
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

      id = R.id.iv_example_1;
      ImageView ivExample1 = ViewBindings.findChildViewById(rootView, id);
      if (ivExample1 == null) {
        break missingId;
      }

      id = R.id.iv_example_2;
      ImageView ivExample2 = ViewBindings.findChildViewById(rootView, id);
      if (ivExample2 == null) {
        break missingId;
      }

      id = R.id.iv_example_3;
      ImageView ivExample3 = ViewBindings.findChildViewById(rootView, id);
      if (ivExample3 == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new DialogEditCardUploadPicBinding((LinearLayout) rootView, btnClose, btnConfirm,
          ivExample1, ivExample2, ivExample3, layoutBottom, layoutTitle);
    }
    // Example: btn_close, btn_confirm and iv_example_1 are present but iv_example_2 is not, so id
    // holds R.id.iv_example_2 and the message shows that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
