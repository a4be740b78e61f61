/*
 * Binds the activity_individuation screen, which has just a back button and a SwitchButton from
 * the kyleduo library. inflate builds the layout and hands its root to bind, which finds both
 * children by id and then calls the private constructor.
 */
package com.app.xijiexiangqin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.xijiexiangqin.R;
import com.kyleduo.switchbutton.SwitchButton;

public final class ActivityIndividuationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final SwitchButton sbRecommend;

  private ActivityIndividuationBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull SwitchButton sbRecommend) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.sbRecommend = sbRecommend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndividuationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndividuationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout's root; when attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_individuation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndividuationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // With only two lookups, id after a break is btn_back if the back button is missing, otherwise
    // sb_recommend.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.sb_recommend;
      SwitchButton sbRecommend = ViewBindings.findChildViewById(rootView, id);
      if (sbRecommend == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new ActivityIndividuationBinding((LinearLayout) rootView, btnBack, sbRecommend);
    }
    // Throws with the resource name of the missing view rather than returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
