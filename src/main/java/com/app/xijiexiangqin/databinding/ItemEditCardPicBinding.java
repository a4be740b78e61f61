/*
 * Binds the item_edit_card_pic layout, whose RRelativeLayout root contains an add ImageView, an
 * RImageView picture, a review-state RTextView and a subtitle TextView. bind checks the four child
 * IDs in the order iv_add, iv_pic, tv_review_state, tv_sub_title and throws on the first one
 * absent, naming it. The root itself is also exposed as layoutRoot, so layoutRoot and getRoot()
 * return the same object.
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
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

public final class ItemEditCardPicBinding implements ViewBinding {
  @NonNull
  private final RRelativeLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final RImageView ivPic;

  /**
   * Same instance as rootView; it is taken from the cast root in bind, not looked up by ID.
   */
  @NonNull
  public final RRelativeLayout layoutRoot;

  @NonNull
  public final RTextView tvReviewState;

  @NonNull
  public final TextView tvSubTitle;

  private ItemEditCardPicBinding(@NonNull RRelativeLayout rootView, @NonNull ImageView ivAdd,
      @NonNull RImageView ivPic, @NonNull RRelativeLayout layoutRoot,
      @NonNull RTextView tvReviewState, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivPic = ivPic;
    this.layoutRoot = layoutRoot;
    this.tvReviewState = tvReviewState;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public RRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditCardPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditCardPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; when attachToParent is true it must be non-null,
    // because the view is attached by addView below.
    View root = inflater.inflate(R.layout.item_edit_card_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditCardPicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      RImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      // Taken from the root itself because findChildViewById searches only below the root; id is
      // left unchanged, so this step can never be the one reported as missing.
      RRelativeLayout layoutRoot = (RRelativeLayout) rootView;

      id = R.id.tv_review_state;
      RTextView tvReviewState = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewState == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field; both casts need the layout's root to be
      // an RRelativeLayout.
      return new ItemEditCardPicBinding((RRelativeLayout) rootView, ivAdd, ivPic, layoutRoot,
          tvReviewState, tvSubTitle);
    }
    // For example, if iv_add and iv_pic were found but tv_review_state was not, id still holds
    // R.id.tv_review_state and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
