/*
 * Binds the item_guide_hot_city layout, a RelativeLayout root around one RCheckBox exposed as
 * tvCity. inflate builds the view tree and bind returns the binding, or throws a
 * NullPointerException naming tv_city if that view is missing.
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

public final class ItemGuideHotCityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RCheckBox tvCity;

  private ItemGuideHotCityBinding(@NonNull RelativeLayout rootView, @NonNull RCheckBox tvCity) {
    this.rootView = rootView;
    this.tvCity = tvCity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuideHotCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuideHotCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; with attachToParent true, the addView below does, so
    // parent must be non-null then.
    View root = inflater.inflate(R.layout.item_guide_hot_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuideHotCityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_city;
      // tv_city is the only required child, so this is the single lookup that can lead to the
      // exception.
      RCheckBox tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      // Requires a RelativeLayout root, or the cast throws ClassCastException.
      return new ItemGuideHotCityBinding((RelativeLayout) rootView, tvCity);
    }
    // getResourceName maps R.id.tv_city back to its resource name so the exception text identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
