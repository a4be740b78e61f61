/*
 * Wraps the item_guide_age_year_child_list layout: a RelativeLayout root with one RCheckBox
 * exposed as tvYear. inflate builds the tree and bind returns a binding, or throws a
 * NullPointerException naming tv_year if that view is absent.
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

public final class ItemGuideAgeYearChildListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RCheckBox tvYear;

  private ItemGuideAgeYearChildListBinding(@NonNull RelativeLayout rootView,
      @NonNull RCheckBox tvYear) {
    this.rootView = rootView;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuideAgeYearChildListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuideAgeYearChildListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag leaves attaching to the addView below; parent, if non-null, only provides
    // layout params during inflation.
    View root = inflater.inflate(R.layout.item_guide_age_year_child_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuideAgeYearChildListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_year;
      // The lookup searches below the root only, so the root itself cannot stand in for tv_year.
      RCheckBox tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout; any other type makes this cast throw
      // ClassCastException.
      return new ItemGuideAgeYearChildListBinding((RelativeLayout) rootView, tvYear);
    }
    // Reached only when tv_year was not found; the message carries its resource name rather than
    // the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
