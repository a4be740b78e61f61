/*
 * Holds typed references to the guide screen's back button, indicator frame, linear progress
 * indicator, skip text and ViewPager2. The inflate overloads inflate the activity_guide layout and
 * delegate to bind, which looks up the five children by id in a fixed order and builds the binding
 * only when all are present. The caller keeps the returned object and reaches the top of the tree
 * through getRoot.
 */
package com.app.xijiexiangqin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.app.xijiexiangqin.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ruffian.library.widget.RFrameLayout;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RFrameLayout layoutIndicator;

  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final ViewPager2 vpGuide;

  private ActivityGuideBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull RFrameLayout layoutIndicator, @NonNull LinearProgressIndicator progress,
      @NonNull TextView tvSkip, @NonNull ViewPager2 vpGuide) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.layoutIndicator = layoutIndicator;
    this.progress = progress;
    this.tvSkip = tvSkip;
    this.vpGuide = vpGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so inflate returns the layout's root, not parent; attaching is then
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A break skips the constructor call and falls through to the error path, with id naming the
    // first of the five views not found.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.layout_indicator;
      RFrameLayout layoutIndicator = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndicator == null) {
        break missingId;
      }

      id = R.id.progress;
      LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.vp_guide;
      // The declared type sets the cast applied to the lookup result, so a view with this id that
      // is not a ViewPager2 throws ClassCastException here.
      ViewPager2 vpGuide = ViewBindings.findChildViewById(rootView, id);
      if (vpGuide == null) {
        break missingId;
      }

      return new ActivityGuideBinding((LinearLayout) rootView, btnBack, layoutIndicator, progress,
          tvSkip, vpGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never hold a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
