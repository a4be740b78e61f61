/*
 * Binds the item_report_detail_pic layout, rooted in an RRelativeLayout, to an image, a
 * LinearLayout and a count text view. inflate hands the inflated root to bind. bind resolves the
 * three ids in order and either builds the binding or throws naming the first missing id.
 */
package com.app.xijiexiangqin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.xijiexiangqin.R;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RRelativeLayout;

public final class ItemReportDetailPicBinding implements ViewBinding {
  /**
   * Typed as RRelativeLayout, so getRoot() returns that type to callers and bind requires the root
   * to be one.
   */
  @NonNull
  private final RRelativeLayout rootView;

  @NonNull
  public final RImageView ivPic;

  @NonNull
  public final LinearLayout layoutSelector;

  @NonNull
  public final TextView tvCount;

  /**
   * Called only from bind, once all three lookups have succeeded.
   */
  private ItemReportDetailPicBinding(@NonNull RRelativeLayout rootView, @NonNull RImageView ivPic,
      @NonNull LinearLayout layoutSelector, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.layoutSelector = layoutSelector;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public RRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportDetailPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportDetailPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides LayoutParams here; the view stays detached until the check below, and
    // bind gets this layout's root.
    View root = inflater.inflate(R.layout.item_report_detail_pic, parent, false);
    // Needs a non-null parent, because addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportDetailPicBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the lookup that failed, so a missing layout_selector is the one
    // reported even if tv_count is also absent.
    missingId: {
      id = R.id.iv_pic;
      RImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.layout_selector;
      LinearLayout layoutSelector = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelector == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not an RRelativeLayout.
      return new ItemReportDetailPicBinding((RRelativeLayout) rootView, ivPic, layoutSelector,
          tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
