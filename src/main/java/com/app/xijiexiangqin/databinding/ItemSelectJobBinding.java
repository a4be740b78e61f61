/*
 * Binds the item_select_job layout, a RelativeLayout root, to its single RTextView with id
 * tv_label. inflate creates the view and passes it to bind, which returns the binding or throws
 * naming tv_label when that child is missing.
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
import com.ruffian.library.widget.RTextView;

public final class ItemSelectJobBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RTextView tvLabel;

  /**
   * Only bind calls this, and only with a non-null tvLabel.
   */
  private ItemSelectJobBinding(@NonNull RelativeLayout rootView, @NonNull RTextView tvLabel) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater still uses parent for LayoutParams but returns the
    // layout's own root, which bind expects.
    View root = inflater.inflate(R.layout.item_select_job, parent, false);
    // addView on a null parent throws NullPointerException, so passing true requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectJobBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the single lookup, so id can only be tv_label when the error path runs.
      id = R.id.tv_label;
      RTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a RelativeLayout.
      return new ItemSelectJobBinding((RelativeLayout) rootView, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
