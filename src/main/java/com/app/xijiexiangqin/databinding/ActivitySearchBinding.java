/*
 * Binds the views of the activity_search layout to typed final fields, so callers reach each one
 * without repeated lookups. Both inflate overloads end in bind. bind resolves every child by its
 * resource ID and then either builds the binding or throws, naming the first ID it could not find.
 * The object keeps no state beyond these references, and getRoot returns the LinearLayout that all
 * of them sit under.
 */
package com.app.xijiexiangqin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.xijiexiangqin.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ruffian.library.widget.RTextView;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final RTextView btnSearch;

  @NonNull
  public final CollapsingToolbarLayout collapseLayout;

  @NonNull
  public final LinearLayout layoutAge;

  @NonNull
  public final LinearLayout layoutHeight;

  @NonNull
  public final RecyclerView rvCar;

  @NonNull
  public final RecyclerView rvChild;

  @NonNull
  public final RecyclerView rvDegree;

  @NonNull
  public final RecyclerView rvHouse;

  @NonNull
  public final RecyclerView rvMarriage;

  @NonNull
  public final RecyclerView rvRevenue;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvHeight;

  private ActivitySearchBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull RTextView btnSearch,
      @NonNull CollapsingToolbarLayout collapseLayout, @NonNull LinearLayout layoutAge,
      @NonNull LinearLayout layoutHeight, @NonNull RecyclerView rvCar, @NonNull RecyclerView rvChild,
      @NonNull RecyclerView rvDegree, @NonNull RecyclerView rvHouse,
      @NonNull RecyclerView rvMarriage, @NonNull RecyclerView rvRevenue, @NonNull Toolbar toolbar,
      @NonNull TextView tvAge, @NonNull TextView tvHeight) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.btnSearch = btnSearch;
    this.collapseLayout = collapseLayout;
    this.layoutAge = layoutAge;
    this.layoutHeight = layoutHeight;
    this.rvCar = rvCar;
    this.rvChild = rvChild;
    this.rvDegree = rvDegree;
    this.rvHouse = rvHouse;
    this.rvMarriage = rvMarriage;
    this.rvRevenue = rvRevenue;
    this.toolbar = toolbar;
    this.tvAge = tvAge;
    this.tvHeight = tvHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the layout params declared on the root element
    // are not applied; use the three-argument form when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater uses parent only to build layout params and returns the
    // inflated view itself rather than parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // A true flag with a null parent fails on addView, so attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return and reaching the
    // throw with id still holding the ID that was not found; that is why id is assigned before
    // every lookup. Example: if both rv_car and toolbar are absent, rv_car is checked first, so
    // its name is the one reported.
    missingId: {
      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.btn_search;
      RTextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.collapseLayout;
      CollapsingToolbarLayout collapseLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapseLayout == null) {
        break missingId;
      }

      id = R.id.layout_age;
      LinearLayout layoutAge = ViewBindings.findChildViewById(rootView, id);
      if (layoutAge == null) {
        break missingId;
      }

      id = R.id.layout_height;
      LinearLayout layoutHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeight == null) {
        break missingId;
      }

      id = R.id.rv_car;
      RecyclerView rvCar = ViewBindings.findChildViewById(rootView, id);
      if (rvCar == null) {
        break missingId;
      }

      id = R.id.rv_child;
      RecyclerView rvChild = ViewBindings.findChildViewById(rootView, id);
      if (rvChild == null) {
        break missingId;
      }

      id = R.id.rv_degree;
      RecyclerView rvDegree = ViewBindings.findChildViewById(rootView, id);
      if (rvDegree == null) {
        break missingId;
      }

      id = R.id.rv_house;
      RecyclerView rvHouse = ViewBindings.findChildViewById(rootView, id);
      if (rvHouse == null) {
        break missingId;
      }

      id = R.id.rv_marriage;
      RecyclerView rvMarriage = ViewBindings.findChildViewById(rootView, id);
      if (rvMarriage == null) {
        break missingId;
      }

      id = R.id.rv_revenue;
      RecyclerView rvRevenue = ViewBindings.findChildViewById(rootView, id);
      if (rvRevenue == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      return new ActivitySearchBinding((LinearLayout) rootView, appbarLayout, btnSearch,
          collapseLayout, layoutAge, layoutHeight, rvCar, rvChild, rvDegree, rvHouse, rvMarriage,
          rvRevenue, toolbar, tvAge, tvHeight);
    }
    // getResourceName turns the numeric ID into a readable package:type/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
