/*
 * Binds the item_new_card_detail_vip_tip_adapter layout, a ConstraintLayout holding a Button, an
 * ImageView and four text views, to typed fields. Both inflate overloads lead into bind, which
 * finds each view by id in a fixed order and throws on the first one that is absent. A returned
 * binding therefore always has every field set.
 */
package com.app.xijiexiangqin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.xijiexiangqin.R;
import com.app.xijiexiangqin.view.TitleFontTextView;

public final class ItemNewCardDetailVipTipAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPay;

  /**
   * An ImageView despite its layout-like name. It is found under R.id.ge_player_layout like the
   * other views.
   */
  @NonNull
  public final ImageView gePlayerLayout;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TitleFontTextView tvTitle;

  private ItemNewCardDetailVipTipAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnPay, @NonNull ImageView gePlayerLayout, @NonNull TextView tvCardTitle,
      @NonNull TextView tvDesc, @NonNull TextView tvSubTitle, @NonNull TitleFontTextView tvTitle) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.gePlayerLayout = gePlayerLayout;
    this.tvCardTitle = tvCardTitle;
    this.tvDesc = tvDesc;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewCardDetailVipTipAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewCardDetailVipTipAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params for that parent while
    // keeping the returned view as the layout root. attachToParent with a null parent fails in
    // addView.
    View root = inflater.inflate(R.layout.item_new_card_detail_vip_tip_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewCardDetailVipTipAdapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the constructor, and id then holds the id whose lookup
    // returned null. For example, it holds R.id.tv_desc when the first three views exist but that
    // one does not.
    missingId: {
      id = R.id.btn_pay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.ge_player_layout;
      ImageView gePlayerLayout = ViewBindings.findChildViewById(rootView, id);
      if (gePlayerLayout == null) {
        break missingId;
      }

      id = R.id.tv_card_title;
      TextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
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

      // The cast throws ClassCastException if rootView contained every id but is not a
      // ConstraintLayout.
      return new ItemNewCardDetailVipTipAdapterBinding((ConstraintLayout) rootView, btnPay,
          gePlayerLayout, tvCardTitle, tvDesc, tvSubTitle, tvTitle);
    }
    // Reports the failed id as its full resource name, for example
    // com.app.xijiexiangqin:id/tv_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
