/*
 * Binds the item_search_selector layout, a RelativeLayout root, to its single RCheckBox child with
 * id tv_title. inflate passes the new root to bind, which throws naming that id if the child is
 * absent.
 */
package com.app.xijiexiangqin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.xijiexiangqin.R;
import com.ruffian.library.widget.RCheckBox;

public final class ItemSearchSelectorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * An RCheckBox found under the id tv_title, so code using it must treat it as that type and not
   * as a TextView.
   */
  @NonNull
  public final RCheckBox tvTitle;

  private ItemSearchSelectorBinding(@NonNull RelativeLayout rootView,
      @NonNull RCheckBox tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns this layout's root for bind; attaching, when asked
    // for, is done by addView below, which throws NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.item_search_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so on failure the message always names tv_title.
      id = R.id.tv_title;
      RCheckBox tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemSearchSelectorBinding((RelativeLayout) rootView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
