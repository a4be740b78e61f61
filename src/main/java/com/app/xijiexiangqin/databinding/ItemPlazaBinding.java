/*
 * Binds the item_plaza layout to typed references for its fourteen named child views plus the root
 * RelativeLayout. Callers either use an inflate overload, which hands the new view to bind, or
 * call bind directly on a view already inflated from that layout. bind looks up each child by id
 * in a fixed order. It either builds the instance with every reference or throws naming the first
 * id it could not find, so a returned binding never holds a missing view. All fields are final and
 * set once in the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.xijiexiangqin.R;
import com.ruffian.library.widget.RCheckBox;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RRelativeLayout;

public final class ItemPlazaBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, kept private and exposed only through getRoot().
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RCheckBox cbCollect;

  @NonNull
  public final RImageView ivAvatar;

  @NonNull
  public final LinearLayout layoutGenderYear;

  /**
   * Found by a child lookup of layout_root, unlike the private rootView that getRoot() returns.
   */
  @NonNull
  public final RRelativeLayout layoutRoot;

  @NonNull
  public final TextView tvDegree;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvHouse;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRevenue;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvYear;

  private ItemPlazaBinding(@NonNull RelativeLayout rootView, @NonNull RCheckBox cbCollect,
      @NonNull RImageView ivAvatar, @NonNull LinearLayout layoutGenderYear,
      @NonNull RRelativeLayout layoutRoot, @NonNull TextView tvDegree, @NonNull TextView tvGender,
      @NonNull TextView tvHeight, @NonNull TextView tvHouse, @NonNull TextView tvJob,
      @NonNull TextView tvLocation, @NonNull TextView tvName, @NonNull TextView tvRevenue,
      @NonNull TextView tvTime, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.cbCollect = cbCollect;
    this.ivAvatar = ivAvatar;
    this.layoutGenderYear = layoutGenderYear;
    this.layoutRoot = layoutRoot;
    this.tvDegree = tvDegree;
    this.tvGender = tvGender;
    this.tvHeight = tvHeight;
    this.tvHouse = tvHouse;
    this.tvJob = tvJob;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvRevenue = tvRevenue;
    this.tvTime = tvTime;
    this.tvYear = tvYear;
  }

  /**
   * Returns the view passed to bind; after inflate with attachToParent true it is also a child of
   * the given parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with a null parent and false, so the returned root is not
   * attached to anything and the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ItemPlazaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlazaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams that suit parent
    // while returning the layout's own root; with true it would return parent instead, which bind
    // could not use, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_plaza, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly and a
    // null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlazaBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // absent.
    int id;
    // Each failed lookup breaks out of this labelled block to the shared error path below, and
    // reaching the return means all fourteen views were found. Lookups run in the order written,
    // so if both tv_gender and tv_job are absent the break happens at tv_gender and only that name
    // is reported.
    missingId: {
      id = R.id.cb_collect;
      RCheckBox cbCollect = ViewBindings.findChildViewById(rootView, id);
      if (cbCollect == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layout_gender_year;
      LinearLayout layoutGenderYear = ViewBindings.findChildViewById(rootView, id);
      if (layoutGenderYear == null) {
        break missingId;
      }

      id = R.id.layout_root;
      RRelativeLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.tv_degree;
      TextView tvDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvDegree == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_house;
      TextView tvHouse = ViewBindings.findChildViewById(rootView, id);
      if (tvHouse == null) {
        break missingId;
      }

      id = R.id.tv_job;
      TextView tvJob = ViewBindings.findChildViewById(rootView, id);
      if (tvJob == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_revenue;
      TextView tvRevenue = ViewBindings.findChildViewById(rootView, id);
      if (tvRevenue == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; a view of another type passed
      // to bind fails here with ClassCastException.
      return new ItemPlazaBinding((RelativeLayout) rootView, cbCollect, ivAvatar, layoutGenderYear,
          layoutRoot, tvDegree, tvGender, tvHeight, tvHouse, tvJob, tvLocation, tvName, tvRevenue,
          tvTime, tvYear);
    }
    // getResourceName turns the int id back into its full resource name for the message, for
    // example one ending in id/tv_gender when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a complete binding or an
    // exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
