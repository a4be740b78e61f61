/*
 * Binds R.layout.activity_main: a LinearLayout root, a FrameLayout container and a TabLayout. The
 * root is exposed both through getRoot and through the main field. inflate builds the tree and
 * calls bind. bind looks up container, takes main from the root by cast, then looks up tab_layout,
 * throwing a NullPointerException with the resource name if a lookup fails.
 */
package com.app.xijiexiangqin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.xijiexiangqin.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * This is the same object as rootView, because bind assigns it from the root rather than from a
   * lookup.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TabLayout tabLayout;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull LinearLayout main, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.container = container;
    this.main = main;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here, and a non-null parent only contributes layout params. The optional add
    // that follows requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required child view and reports the first missing ID.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // main is cast from the root because the child lookup searches only below the root. A root
      // that is not a LinearLayout throws ClassCastException here, after container is found but
      // before tab_layout is checked.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, container, main, tabLayout);
    }
    // id holds whichever lookup broke out. Example: if container is missing, the message names
    // container and tab_layout is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
