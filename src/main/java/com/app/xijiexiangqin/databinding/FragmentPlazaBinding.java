/*
 * Gives typed references to the six views of R.layout.fragment_plaza: three radio buttons, their
 * RadioGroup, a SmartRefreshLayout and a RecyclerView. inflate creates the layout and passes it to
 * bind, which looks each view up below the root and builds the object only when all six are found,
 * otherwise throwing with the first absent id.
 */
package com.app.xijiexiangqin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.xijiexiangqin.R;
import com.ruffian.library.widget.RRadioButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentPlazaBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts it to LinearLayout, so a different top element fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RRadioButton rbCity;

  @NonNull
  public final RRadioButton rbFirst;

  @NonNull
  public final RRadioButton rbSecond;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RadioGroup rgPlaza;

  @NonNull
  public final RecyclerView rvPlaza;

  /**
   * Reached only from bind, after every lookup succeeded; the three RRadioButton parameters share
   * a type, so their order must match the call in bind.
   */
  private FragmentPlazaBinding(@NonNull LinearLayout rootView, @NonNull RRadioButton rbCity,
      @NonNull RRadioButton rbFirst, @NonNull RRadioButton rbSecond,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RadioGroup rgPlaza,
      @NonNull RecyclerView rvPlaza) {
    this.rootView = rootView;
    this.rbCity = rbCity;
    this.rbFirst = rbFirst;
    this.rbSecond = rbSecond;
    this.refreshLayout = refreshLayout;
    this.rgPlaza = rgPlaza;
    this.rvPlaza = rvPlaza;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlazaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlazaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false because passing true would make the inflater return parent instead of
    // the new root that bind needs; parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_plaza, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlazaBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.rb_city;
      RRadioButton rbCity = ViewBindings.findChildViewById(rootView, id);
      if (rbCity == null) {
        break missingId;
      }

      // rb_first is looked up after rb_city, so when both are absent the error names rb_city.
      id = R.id.rb_first;
      RRadioButton rbFirst = ViewBindings.findChildViewById(rootView, id);
      if (rbFirst == null) {
        break missingId;
      }

      id = R.id.rb_second;
      RRadioButton rbSecond = ViewBindings.findChildViewById(rootView, id);
      if (rbSecond == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rg_plaza;
      RadioGroup rgPlaza = ViewBindings.findChildViewById(rootView, id);
      if (rgPlaza == null) {
        break missingId;
      }

      id = R.id.rv_plaza;
      RecyclerView rvPlaza = ViewBindings.findChildViewById(rootView, id);
      if (rvPlaza == null) {
        break missingId;
      }

      return new FragmentPlazaBinding((LinearLayout) rootView, rbCity, rbFirst, rbSecond,
          refreshLayout, rgPlaza, rvPlaza);
    }
    // The message uses the full resource name, one ending in :id/rb_city when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
