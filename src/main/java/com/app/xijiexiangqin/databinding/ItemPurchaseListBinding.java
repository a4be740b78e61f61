/*
 * Binds the item_purchase_list layout to an RLinearLayout, several price and tag text views, and
 * the RelativeLayout root. The root is exposed twice, privately through getRoot() and publicly as
 * layoutRoot. inflate builds the view and passes it to bind, or bind can take a view already
 * inflated from that layout. bind checks six child ids in order and throws naming the first one
 * absent, so a returned binding has every field set.
 */
package com.app.xijiexiangqin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.xijiexiangqin.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class ItemPurchaseListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RLinearLayout itemLayout;

  /**
   * Same object as the private rootView, so changes made through layoutRoot affect the view
   * getRoot() returns.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final RTextView tvFavorablePrice;

  @NonNull
  public final TextView tvHotTag;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTagDialog;

  /**
   * Receives the root view twice, as rootView and as layoutRoot; only bind calls it.
   */
  private ItemPurchaseListBinding(@NonNull RelativeLayout rootView,
      @NonNull RLinearLayout itemLayout, @NonNull RelativeLayout layoutRoot,
      @NonNull RTextView tvFavorablePrice, @NonNull TextView tvHotTag, @NonNull TextView tvName,
      @NonNull TextView tvOldPrice, @NonNull TextView tvPrice, @NonNull TextView tvTagDialog) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.layoutRoot = layoutRoot;
    this.tvFavorablePrice = tvFavorablePrice;
    this.tvHotTag = tvHotTag;
    this.tvName = tvName;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvTagDialog = tvTagDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchaseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attachToRoot false returns the layout's own root, which is what bind must
    // receive; with true it would return parent.
    View root = inflater.inflate(R.layout.item_purchase_list, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves the id of the first view not found; for
    // example, if tv_hot_tag is absent the block exits there and the lookups from tv_name onward
    // are skipped.
    missingId: {
      id = R.id.item_layout;
      RLinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      // The root itself becomes layoutRoot instead of being looked up, since child lookups search
      // beneath rootView and do not return rootView itself. id is not changed at this step, and
      // the cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.tv_favorable_price;
      RTextView tvFavorablePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFavorablePrice == null) {
        break missingId;
      }

      id = R.id.tv_hot_tag;
      TextView tvHotTag = ViewBindings.findChildViewById(rootView, id);
      if (tvHotTag == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_old_price;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_tag_dialog;
      TextView tvTagDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvTagDialog == null) {
        break missingId;
      }

      // rootView has already been cast once above, so a wrong root type fails before this line is
      // reached.
      return new ItemPurchaseListBinding((RelativeLayout) rootView, itemLayout, layoutRoot,
          tvFavorablePrice, tvHotTag, tvName, tvOldPrice, tvPrice, tvTagDialog);
    }
    // Turns the int id into its resource name so the message names the entry instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
