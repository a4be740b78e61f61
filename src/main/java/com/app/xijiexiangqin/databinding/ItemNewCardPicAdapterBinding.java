/*
 * Binds the item_new_card_pic_adapter layout, whose only view is its RImageView root, so getRoot
 * and ivPic return the same object.
 */
package com.app.xijiexiangqin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.xijiexiangqin.R;
import com.ruffian.library.widget.RImageView;

public final class ItemNewCardPicAdapterBinding implements ViewBinding {
  @NonNull
  private final RImageView rootView;

  @NonNull
  public final RImageView ivPic;

  private ItemNewCardPicAdapterBinding(@NonNull RImageView rootView, @NonNull RImageView ivPic) {
    this.rootView = rootView;
    this.ivPic = ivPic;
  }

  @Override
  @NonNull
  public RImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewCardPicAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewCardPicAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_new_card_pic_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewCardPicAdapterBinding bind(@NonNull View rootView) {
    // There is no id lookup here. A null root fails at this check with the message rootView,
    // before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the image view, so it is cast rather than searched for. Any other view
    // type throws ClassCastException.
    RImageView ivPic = (RImageView) rootView;

    return new ItemNewCardPicAdapterBinding((RImageView) rootView, ivPic);
  }
}
