/*
 * Binds the age select layout: two wheel views and a RelativeLayout root that is also exposed as
 * timepicker. inflate builds the tree and passes it to bind. bind looks up end before start and
 * throws at the first that is absent, naming that id in the exception.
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

public final class ViewAgeSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyWheelView end;

  @NonNull
  public final MyWheelView start;

  /**
   * Refers to the root object itself; bind stores the cast root here, not a separate child.
   */
  @NonNull
  public final RelativeLayout timepicker;

  private ViewAgeSelectBinding(@NonNull RelativeLayout rootView, @NonNull MyWheelView end,
      @NonNull MyWheelView start, @NonNull RelativeLayout timepicker) {
    this.rootView = rootView;
    this.end = end;
    this.start = start;
    this.timepicker = timepicker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAgeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAgeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent shapes the root's layout params only; attaching is done by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_age_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAgeSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // end is checked before start, so if both are absent only end's id is reported.
      id = R.id.end;
      MyWheelView end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.start;
      MyWheelView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      // The root doubles as timepicker, so this cast and the one below both need a RelativeLayout
      // root.
      RelativeLayout timepicker = (RelativeLayout) rootView;

      return new ViewAgeSelectBinding((RelativeLayout) rootView, end, start, timepicker);
    }
    // id holds either R.id.end or R.id.start, whichever lookup returned null first; if end is
    // found but start is not, the message names start.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
