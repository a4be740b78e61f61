/*
 * Binds the city picker layout: province and city wheel views under a RelativeLayout root that is
 * also exposed as timepicker. inflate builds the tree and hands it to bind. bind looks up city
 * before province and throws at the first one absent, naming that id.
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
import com.app.xijiexiangqin.view.MyWheelView;

public final class ViewCityPickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyWheelView city;

  @NonNull
  public final MyWheelView province;

  /**
   * The root object itself under a second name; bind assigns it from the cast root rather than a
   * lookup.
   */
  @NonNull
  public final RelativeLayout timepicker;

  private ViewCityPickerBinding(@NonNull RelativeLayout rootView, @NonNull MyWheelView city,
      @NonNull MyWheelView province, @NonNull RelativeLayout timepicker) {
    this.rootView = rootView;
    this.city = city;
    this.province = province;
    this.timepicker = timepicker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCityPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes layout params here; addView below does the attaching and fails if
    // attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.view_city_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCityPickerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // city is looked up before province, so with both absent the exception names city.
      id = R.id.city;
      MyWheelView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.province;
      MyWheelView province = ViewBindings.findChildViewById(rootView, id);
      if (province == null) {
        break missingId;
      }

      // Reusing the root as timepicker means both casts here require a RelativeLayout root.
      RelativeLayout timepicker = (RelativeLayout) rootView;

      return new ViewCityPickerBinding((RelativeLayout) rootView, city, province, timepicker);
    }
    // id is R.id.city or R.id.province, whichever lookup returned null first; if city is found but
    // province is not, the message names province.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
