/*
 * Binds the item_card_detail_pic layout, whose RelativeLayout root holds a BlurView, an RImageView
 * and a CardView, all required. The root itself is also exposed through a public field named
 * rootView, alongside the private rootLayout that getRoot returns. inflate passes the new view to
 * bind. bind finds the three children in order and throws naming the first one absent.
 */
package com.app.xijiexiangqin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.xijiexiangqin.R;
import com.ruffian.library.widget.RImageView;

import eightbitlab.com.blurview.BlurView;

public final class ItemCardDetailPicBinding implements ViewBinding {
  /**
   * Backs getRoot. The public rootView field holds the same object, because bind passes the cast
   * root for both.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final RImageView ivPic;

  @NonNull
  public final CardView layout;

  /**
   * The same RelativeLayout as rootLayout, not a separate child, so changes through this field and
   * through getRoot affect one view.
   */
  @NonNull
  public final RelativeLayout rootView;

  private ItemCardDetailPicBinding(@NonNull RelativeLayout rootLayout, @NonNull BlurView blurView,
      @NonNull RImageView ivPic, @NonNull CardView layout, @NonNull RelativeLayout rootView) {
    this.rootLayout = rootLayout;
    this.blurView = blurView;
    this.ivPic = ivPic;
    this.layout = layout;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemCardDetailPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardDetailPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_card_detail_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardDetailPicBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Order is blurView, iv_pic, then layout. If iv_pic is absent, id stays R.id.iv_pic at the
    // break, so the message names it and layout is not searched.
    missingId: {
      id = R.id.blurView;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      RImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.layout;
      CardView layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // A second cast of the root, not a lookup, so it can never be null and never triggers the
      // break.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      // The same cast root fills both rootLayout and rootView; the root must be a RelativeLayout
      // or the cast throws.
      return new ItemCardDetailPicBinding((RelativeLayout) rootView, blurView, ivPic, layout,
          rootView1);
    }
    // Turns the id current at the break into a resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
