/*
 * Turns the fragment_guide_step_1 layout into an object that holds its LinearLayout root and three
 * required child views, which callers read through public final fields. Both inflate overloads end
 * in bind. bind looks each child up under the root and then either builds the instance through the
 * private constructor or throws, so no instance ever has a null field.
 */
package com.app.xijiexiangqin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.xijiexiangqin.R;
import com.app.xijiexiangqin.view.TitleFontTextView;
import com.ruffian.library.widget.RLinearLayout;

public final class FragmentGuideStep1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RLinearLayout layoutBoy;

  @NonNull
  public final RLinearLayout layoutGirl;

  @NonNull
  public final TitleFontTextView tvTitle;

  private FragmentGuideStep1Binding(@NonNull LinearLayout rootView,
      @NonNull RLinearLayout layoutBoy, @NonNull RLinearLayout layoutGirl,
      @NonNull TitleFontTextView tvTitle) {
    this.rootView = rootView;
    this.layoutBoy = layoutBoy;
    this.layoutGirl = layoutGirl;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuideStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach set to false so it can still supply layout
    // params for the root. Adding happens below only on request, and attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_guide_step_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideStep1Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.layout_boy;
      RLinearLayout layoutBoy = ViewBindings.findChildViewById(rootView, id);
      if (layoutBoy == null) {
        break missingId;
      }

      id = R.id.layout_girl;
      RLinearLayout layoutGirl = ViewBindings.findChildViewById(rootView, id);
      if (layoutGirl == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TitleFontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException here, after all three children were found.
      return new FragmentGuideStep1Binding((LinearLayout) rootView, layoutBoy, layoutGirl,
          tvTitle);
    }
    // id still holds the value set just before the failed lookup. For example, a layout lacking
    // layout_girl leaves id equal to R.id.layout_girl, and the message names it in
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
