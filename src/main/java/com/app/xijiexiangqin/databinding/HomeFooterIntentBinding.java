/*
 * Gives a typed reference to the single RecyclerView of R.layout.home_footer_intent along with its
 * RelativeLayout root. inflate creates the layout and hands it to bind, which succeeds only if
 * rlv_recommend is found below the root.
 */
package com.app.xijiexiangqin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.xijiexiangqin.R;

public final class HomeFooterIntentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rlvRecommend;

  private HomeFooterIntentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rlvRecommend) {
    this.rootView = rootView;
    this.rlvRecommend = rlvRecommend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFooterIntentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFooterIntentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new root rather than parent, which bind needs;
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.home_footer_intent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFooterIntentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id.
    int id;
    missingId: {
      id = R.id.rlv_recommend;
      RecyclerView rlvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rlvRecommend == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; another root type throws ClassCastException even
      // when rlv_recommend exists.
      return new HomeFooterIntentBinding((RelativeLayout) rootView, rlvRecommend);
    }
    // With only one lookup, this path always reports rlv_recommend.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
