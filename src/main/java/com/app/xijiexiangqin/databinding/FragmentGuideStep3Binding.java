/*
 * Binds the fragment_guide_step_3 layout, whose RelativeLayout root holds eight required children,
 * among them a CityPickerView, a hot-city RecyclerView and two LinearLayout containers, and
 * exposes each as a public final field. The inflate overloads inflate the layout and hand the root
 * to bind. bind walks the IDs one after another, keeping the current one in id, and exits the
 * labeled block early on the first miss. Only a complete set of eight views reaches the private
 * constructor, and getRoot later returns the same root object.
 */
package com.app.xijiexiangqin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.xijiexiangqin.R;
import com.app.xijiexiangqin.view.CityPickerView;
import com.app.xijiexiangqin.view.TitleFontTextView;
import com.ruffian.library.widget.RTextView;

public final class FragmentGuideStep3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RTextView btnConfirm;

  @NonNull
  public final CityPickerView cityView;

  @NonNull
  public final LinearLayout layoutCenter;

  @NonNull
  public final LinearLayout layoutSelectLocation;

  @NonNull
  public final RecyclerView rvHotCity;

  @NonNull
  public final TextView tvSelectLocation;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TitleFontTextView tvTitle;

  private FragmentGuideStep3Binding(@NonNull RelativeLayout rootView,
      @NonNull RTextView btnConfirm, @NonNull CityPickerView cityView,
      @NonNull LinearLayout layoutCenter, @NonNull LinearLayout layoutSelectLocation,
      @NonNull RecyclerView rvHotCity, @NonNull TextView tvSelectLocation,
      @NonNull TextView tvSubTitle, @NonNull TitleFontTextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cityView = cityView;
    this.layoutCenter = layoutCenter;
    this.layoutSelectLocation = layoutSelectLocation;
    this.rvHotCity = rvHotCity;
    this.tvSelectLocation = tvSelectLocation;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuideStep3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is detached and its root carries no
    // container-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to shape layout params while attach stays false. addView below is
    // the single attaching step, and it requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_guide_step_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideStep3Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // Lookup order is fixed from btn_confirm to tv_title. If both city_view and tv_title were
      // absent, only city_view would be reported, because the break happens at the first null.
      id = R.id.btn_confirm;
      RTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.city_view;
      CityPickerView cityView = ViewBindings.findChildViewById(rootView, id);
      if (cityView == null) {
        break missingId;
      }

      id = R.id.layout_center;
      LinearLayout layoutCenter = ViewBindings.findChildViewById(rootView, id);
      if (layoutCenter == null) {
        break missingId;
      }

      id = R.id.layout_select_location;
      LinearLayout layoutSelectLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectLocation == null) {
        break missingId;
      }

      id = R.id.rv_hot_city;
      RecyclerView rvHotCity = ViewBindings.findChildViewById(rootView, id);
      if (rvHotCity == null) {
        break missingId;
      }

      id = R.id.tv_select_location;
      TextView tvSelectLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectLocation == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TitleFontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast expects a RelativeLayout root and throws ClassCastException otherwise. It runs
      // only after all eight children were found.
      return new FragmentGuideStep3Binding((RelativeLayout) rootView, btnConfirm, cityView,
          layoutCenter, layoutSelectLocation, rvHotCity, tvSelectLocation, tvSubTitle, tvTitle);
    }
    // getResourceName turns the remembered id into its package:type/name text. For example, a
    // missing rv_hot_city yields a message ending in id/rv_hot_city.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
