/*
 * Gives R.layout.activity_contacted a binding object with typed fields for its back button, home
 * button, empty-state block, refresh layout and list. inflate creates the view tree and passes it
 * to bind. bind checks the five ids in order and throws on the first one it cannot find, so a
 * built object never holds a partial set of views.
 */
package com.app.xijiexiangqin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.xijiexiangqin.R;
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of R.layout.activity_contacted.
 * Every field is non-null: bind() is the only way to build one, and it throws when a view is
 * missing.
 */
public final class ActivityContactedBinding implements ViewBinding {
  /**
   * The outermost LinearLayout, handed out only by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RTextView btnHome;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rlvList;

  private ActivityContactedBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull RTextView btnHome, @NonNull LinearLayout layoutEmpty,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rlvList) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnHome = btnHome;
    this.layoutEmpty = layoutEmpty;
    this.refreshLayout = refreshLayout;
    this.rlvList = rlvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes from the XML produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the call returns the root itself; attachment is done
    // separately when requested.
    View root = inflater.inflate(R.layout.activity_contacted, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactedBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_back;
      // Matches only descendants of rootView; an id placed on rootView itself is never found.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_home;
      RTextView btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rlv_list;
      RecyclerView rlvList = ViewBindings.findChildViewById(rootView, id);
      if (rlvList == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityContactedBinding((LinearLayout) rootView, btnBack, btnHome, layoutEmpty,
          refreshLayout, rlvList);
    }
    // For example, when layout_empty is the first absent id, id holds R.id.layout_empty, and the
    // message names it as <package>:id/layout_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
