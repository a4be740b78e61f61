/*
 * Binds the item_guide_age_list layout, a LinearLayout root holding a RecyclerView (rvYear) and a
 * title TextView. bind looks up rv_year and then tv_title; the first one missing stops the lookups
 * and is named in a NullPointerException, otherwise the binding is built over the cast root.
 */
package com.app.xijiexiangqin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.xijiexiangqin.R;

public final class ItemGuideAgeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the RecyclerView view is bound here; its adapter and layout manager are left to the
   * caller.
   */
  @NonNull
  public final RecyclerView rvYear;

  @NonNull
  public final TextView tvTitle;

  private ItemGuideAgeListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvYear,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvYear = rvYear;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuideAgeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuideAgeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params during inflation; attachment, if requested, happens
    // through addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_guide_age_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuideAgeListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_year;
      // rv_year is checked first, so if both children are missing the error names rv_year, not
      // tv_title.
      RecyclerView rvYear = ViewBindings.findChildViewById(rootView, id);
      if (rvYear == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemGuideAgeListBinding((LinearLayout) rootView, rvYear, tvTitle);
    }
    // id holds whichever of rv_year or tv_title failed, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
