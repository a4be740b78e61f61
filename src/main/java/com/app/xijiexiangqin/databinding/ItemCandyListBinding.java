/*
 * Binds the item_candy_list layout. Its RelativeLayout root contains a ruffian RLinearLayout, two
 * TextViews and an RTextView, all required. inflate hands the new view to bind, which finds each
 * child by id in a fixed order. bind either builds a holder with every field set or throws naming
 * the first missing view.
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

public final class ItemCandyListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under the root by id layout_root. getRoot returns the outer RelativeLayout, not this
   * view, so styling meant for the whole row and styling meant for this inner layout go to
   * different objects.
   */
  @NonNull
  public final RLinearLayout layoutRoot;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvPrice;

  /**
   * Typed as the ruffian RTextView rather than a plain TextView, so the layout's view at tv_tag
   * must be that class or the assignment from the lookup fails.
   */
  @NonNull
  public final RTextView tvTag;

  private ItemCandyListBinding(@NonNull RelativeLayout rootView,
      @NonNull RLinearLayout layoutRoot, @NonNull TextView tvCount, @NonNull TextView tvPrice,
      @NonNull RTextView tvTag) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.tvCount = tvCount;
    this.tvPrice = tvPrice;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCandyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCandyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_candy_list, parent, false);
    // Attaching is done here instead of by the inflater, so attachToParent true with a null parent
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCandyListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Order is layout_root, tv_count, tv_price, tv_tag. For example, with tv_price missing, the
    // break leaves id equal to R.id.tv_price and tv_tag is never searched.
    missingId: {
      id = R.id.layout_root;
      RLinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      RTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // All four children exist at this point; the root is cast to RelativeLayout to match the
      // field type.
      return new ItemCandyListBinding((RelativeLayout) rootView, layoutRoot, tvCount, tvPrice,
          tvTag);
    }
    // Builds the message from the resource name of whichever id was current at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
