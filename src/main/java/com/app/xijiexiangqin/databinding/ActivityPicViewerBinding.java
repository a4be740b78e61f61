/*
 * Binds the activity_pic_viewer layout: inflate builds the tree from that resource and passes its
 * root to bind, which looks up eight views by id in declaration order and hands them, with the
 * LinearLayout root, to a private constructor. The first id that cannot be found ends the search
 * and is reported by an exception, so a returned binding has no null fields.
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

import com.app.xijiexiangqin.R;
import com.app.xijiexiangqin.view.TryViewPager;

public final class ActivityPicViewerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnLast;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvPos;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final TryViewPager vpPic;

  /**
   * Arguments are matched only by position; three ImageView and four TextView parameters sit side
   * by side, so a misordered pair compiles but points a field at the wrong view.
   */
  private ActivityPicViewerBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnLast, @NonNull ImageView btnNext, @NonNull TextView tvGender,
      @NonNull TextView tvJob, @NonNull TextView tvPos, @NonNull TextView tvYear,
      @NonNull TryViewPager vpPic) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnLast = btnLast;
    this.btnNext = btnNext;
    this.tvGender = tvGender;
    this.tvJob = tvJob;
    this.tvPos = tvPos;
    this.tvYear = tvYear;
    this.vpPic = vpPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPicViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so a given parent only supplies layout parameters; attaching happens below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pic_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPicViewerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first and breaks on null; with tv_job absent, the three buttons
    // and tv_gender are found, the message names tv_job, and tv_pos, tv_year and vp_pic are not
    // searched.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_last;
      ImageView btnLast = ViewBindings.findChildViewById(rootView, id);
      if (btnLast == null) {
        break missingId;
      }

      id = R.id.btn_next;
      ImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_job;
      TextView tvJob = ViewBindings.findChildViewById(rootView, id);
      if (tvJob == null) {
        break missingId;
      }

      id = R.id.tv_pos;
      TextView tvPos = ViewBindings.findChildViewById(rootView, id);
      if (tvPos == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.vp_pic;
      // The view under vp_pic must be a TryViewPager or a subclass, otherwise the assignment
      // throws ClassCastException.
      TryViewPager vpPic = ViewBindings.findChildViewById(rootView, id);
      if (vpPic == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityPicViewerBinding((LinearLayout) rootView, btnBack, btnLast, btnNext,
          tvGender, tvJob, tvPos, tvYear, vpPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
