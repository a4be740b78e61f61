/*
 * Binds the item_mine_pic layout to typed fields. inflate creates the view tree and hands its root
 * to bind, which finds the image and the review-state text and keeps them with the frame root in a
 * final instance. A missing child ends bind with an exception naming that child's ID instead of
 * returning a partly filled binding.
 */
package com.app.xijiexiangqin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.xijiexiangqin.R;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

public final class ItemMinePicBinding implements ViewBinding {
  @NonNull
  private final RFrameLayout rootView;

  @NonNull
  public final RImageView ivPic;

  @NonNull
  public final RTextView tvReviewState;

  private ItemMinePicBinding(@NonNull RFrameLayout rootView, @NonNull RImageView ivPic,
      @NonNull RTextView tvReviewState) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvReviewState = tvReviewState;
  }

  @Override
  @NonNull
  public RFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMinePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMinePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens on the next line when
    // requested, and bind runs on the new root either way.
    View root = inflater.inflate(R.layout.item_mine_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMinePicBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // There are only two lookups: if iv_pic is absent, id stays at iv_pic and tv_review_state is
    // never searched.
    missingId: {
      id = R.id.iv_pic;
      RImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_review_state;
      RTextView tvReviewState = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewState == null) {
        break missingId;
      }

      // The root must be an RFrameLayout or this cast throws ClassCastException.
      return new ItemMinePicBinding((RFrameLayout) rootView, ivPic, tvReviewState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
