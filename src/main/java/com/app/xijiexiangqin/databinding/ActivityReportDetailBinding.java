/*
 * Binds the activity_report_detail layout: a LinearLayout root plus nine required views, including
 * an EditText, a RecyclerView and three TextViews. Callers go through inflate or bind. bind
 * resolves each ID under the root before constructing anything, so a returned binding has every
 * field set. A missing ID stops binding at that ID and raises a NullPointerException with its
 * resource name.
 */
package com.app.xijiexiangqin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.xijiexiangqin.R;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RTextView;

/**
 * Immutable after construction. Every field refers to a view inside the root passed to bind.
 */
public final class ActivityReportDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RTextView btnCommit;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final RelativeLayout layoutCommit;

  @NonNull
  public final RFrameLayout layoutReason;

  @NonNull
  public final RecyclerView rvPic;

  @NonNull
  public final TextView tvDescCount;

  @NonNull
  public final TextView tvReasonDesc;

  @NonNull
  public final TextView tvReasonTitle;

  /**
   * Called only from bind, with arguments in the field order shown.
   */
  private ActivityReportDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull RTextView btnCommit, @NonNull EditText etDesc, @NonNull RelativeLayout layoutCommit,
      @NonNull RFrameLayout layoutReason, @NonNull RecyclerView rvPic, @NonNull TextView tvDescCount,
      @NonNull TextView tvReasonDesc, @NonNull TextView tvReasonTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCommit = btnCommit;
    this.etDesc = etDesc;
    this.layoutCommit = layoutCommit;
    this.layoutReason = layoutReason;
    this.rvPic = rvPic;
    this.tvDescCount = tvDescCount;
    this.tvReasonDesc = tvReasonDesc;
    this.tvReasonTitle = tvReasonTitle;
  }

  /**
   * The LinearLayout root passed to bind, unchanged.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root receives no LayoutParams until it is added to a container.
   */
  @NonNull
  public static ActivityReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so this call returns the layout root, which bind then
    // casts to LinearLayout.
    View root = inflater.inflate(R.layout.activity_report_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated copy of this layout, but the root must be a LinearLayout for the
   * final cast.
   */
  @NonNull
  public static ActivityReportDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the error can name the missing view.
    int id;
    // A break leaves id at the ID of the view that was not found.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      RTextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.et_desc;
      EditText etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.layout_commit;
      RelativeLayout layoutCommit = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommit == null) {
        break missingId;
      }

      id = R.id.layout_reason;
      RFrameLayout layoutReason = ViewBindings.findChildViewById(rootView, id);
      if (layoutReason == null) {
        break missingId;
      }

      id = R.id.rv_pic;
      RecyclerView rvPic = ViewBindings.findChildViewById(rootView, id);
      if (rvPic == null) {
        break missingId;
      }

      id = R.id.tv_desc_count;
      TextView tvDescCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDescCount == null) {
        break missingId;
      }

      id = R.id.tv_reason_desc;
      TextView tvReasonDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonDesc == null) {
        break missingId;
      }

      id = R.id.tv_reason_title;
      TextView tvReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonTitle == null) {
        break missingId;
      }

      // All nine lookups succeeded if control reaches here.
      return new ActivityReportDetailBinding((LinearLayout) rootView, btnBack, btnCommit, etDesc,
          layoutCommit, layoutReason, rvPic, tvDescCount, tvReasonDesc, tvReasonTitle);
    }
    // For example, if et_desc is missing, btn_back and btn_commit pass, the third lookup breaks,
    // and the message ends in id/et_desc. Later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
