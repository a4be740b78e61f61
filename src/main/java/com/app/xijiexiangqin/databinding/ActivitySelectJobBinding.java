/*
 * Binds the five required views of the activity_select_job layout to final fields under a
 * LinearLayout root. inflate builds the tree and passes it to bind. bind resolves each child by ID
 * in a fixed order, and it throws on the first one it cannot find instead of returning a partly
 * filled binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.xijiexiangqin.R;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;

public final class ActivitySelectJobBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnClear;

  @NonNull
  public final RTextView btnConfirm;

  @NonNull
  public final REditText etJob;

  @NonNull
  public final RecyclerView rvJobs;

  /**
   * Private, so the only route to an instance is bind, which calls this only once all five views
   * have been found.
   */
  private ActivitySelectJobBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView btnClear, @NonNull RTextView btnConfirm, @NonNull REditText etJob,
      @NonNull RecyclerView rvJobs) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClear = btnClear;
    this.btnConfirm = btnConfirm;
    this.etJob = etJob;
    this.rvJobs = rvJobs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the inflated root rather than parent; parent, if
    // given, only supplies layout params, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_select_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectJobBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // On a null result, the break skips the return and reaches the throw with id holding the ID of
    // the view that was not found. Example: if et_job and rv_jobs are both absent, et_job is
    // reported because it is checked first.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      TextView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      RTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_job;
      REditText etJob = ViewBindings.findChildViewById(rootView, id);
      if (etJob == null) {
        break missingId;
      }

      id = R.id.rv_jobs;
      RecyclerView rvJobs = ViewBindings.findChildViewById(rootView, id);
      if (rvJobs == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the root element of the layout is not a
      // LinearLayout.
      return new ActivitySelectJobBinding((LinearLayout) rootView, btnBack, btnClear, btnConfirm,
          etJob, rvJobs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
