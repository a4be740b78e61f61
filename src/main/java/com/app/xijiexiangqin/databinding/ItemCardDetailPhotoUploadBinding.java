/*
 * Binds the item_card_detail_photo_upload layout, whose root is a ruffian RLinearLayout. Five
 * children are required: two RTextViews, an ImageView, an RImageView and a TextView. Both inflate
 * overloads end in bind, which finds the children in field order and either fills every final
 * field or throws naming the first absent id.
 */
package com.app.xijiexiangqin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.xijiexiangqin.R;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class ItemCardDetailPhotoUploadBinding implements ViewBinding {
  /**
   * Typed as RLinearLayout, so getRoot hands callers the library layout class without a further
   * cast.
   */
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final RTextView btnUpload;

  @NonNull
  public final ImageView icAdd;

  @NonNull
  public final RImageView ivPic;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final RTextView tvReviewState;

  /**
   * Parameter order must match the order bind passes the found views; two arguments share type
   * RTextView, so swapping btnUpload and tvReviewState would still compile but bind the wrong
   * views.
   */
  private ItemCardDetailPhotoUploadBinding(@NonNull RLinearLayout rootView,
      @NonNull RTextView btnUpload, @NonNull ImageView icAdd, @NonNull RImageView ivPic,
      @NonNull TextView tvAdd, @NonNull RTextView tvReviewState) {
    this.rootView = rootView;
    this.btnUpload = btnUpload;
    this.icAdd = icAdd;
    this.ivPic = ivPic;
    this.tvAdd = tvAdd;
    this.tvReviewState = tvReviewState;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardDetailPhotoUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no layout params come from a container and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardDetailPhotoUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the flag below decides it, and needs a non-null
    // parent when true.
    View root = inflater.inflate(R.layout.item_card_detail_photo_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardDetailPhotoUploadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Searches btn_upload, ic_add, iv_pic, tv_add, then tv_review_state. If ic_add is missing, the
    // break happens with id equal to R.id.ic_add and the later three are never looked up.
    missingId: {
      id = R.id.btn_upload;
      RTextView btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.ic_add;
      ImageView icAdd = ViewBindings.findChildViewById(rootView, id);
      if (icAdd == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      RImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_review_state;
      RTextView tvReviewState = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewState == null) {
        break missingId;
      }

      // Reached only with all five views found; the root must be an RLinearLayout for this cast.
      return new ItemCardDetailPhotoUploadBinding((RLinearLayout) rootView, btnUpload, icAdd, ivPic,
          tvAdd, tvReviewState);
    }
    // Names the missing view by resource name, not by its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
