/*
 * Binds the back button and three SwitchButton toggles of R.layout.activity_message_notify, which
 * has a LinearLayout root, to final fields. inflate builds the tree without attaching, adds it to
 * the parent if asked, and calls bind. bind resolves the four IDs in order and builds the binding.
 * On the first one it cannot find, it throws a NullPointerException that carries that ID's
 * resource name.
 */
package com.app.xijiexiangqin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.xijiexiangqin.R;
import com.kyleduo.switchbutton.SwitchButton;

public final class ActivityMessageNotifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * sbContact, sbRecommend and sbUpdate all share the SwitchButton type, so only the order of the
   * constructor's arguments keeps each view on its own field.
   */
  @NonNull
  public final SwitchButton sbContact;

  @NonNull
  public final SwitchButton sbRecommend;

  @NonNull
  public final SwitchButton sbUpdate;

  private ActivityMessageNotifyBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull SwitchButton sbContact, @NonNull SwitchButton sbRecommend,
      @NonNull SwitchButton sbUpdate) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.sbContact = sbContact;
    this.sbRecommend = sbRecommend;
    this.sbUpdate = sbUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent while attach is false lets it create the root's layout params. Adding
    // the root is done below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_message_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageNotifyBinding bind(@NonNull View rootView) {
    // Looks up each required child view and reports the first missing ID.
    int id;
    // The four lookups set id before searching, so a break leaves the failing ID for the message.
    // Example: if sb_recommend and sb_update are both missing, the break happens at sb_recommend
    // and sb_update is never checked.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.sb_contact;
      SwitchButton sbContact = ViewBindings.findChildViewById(rootView, id);
      if (sbContact == null) {
        break missingId;
      }

      id = R.id.sb_recommend;
      SwitchButton sbRecommend = ViewBindings.findChildViewById(rootView, id);
      if (sbRecommend == null) {
        break missingId;
      }

      id = R.id.sb_update;
      SwitchButton sbUpdate = ViewBindings.findChildViewById(rootView, id);
      if (sbUpdate == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A root that is not a LinearLayout
      // therefore throws ClassCastException instead of the missing-view error.
      return new ActivityMessageNotifyBinding((LinearLayout) rootView, btnBack, sbContact,
          sbRecommend, sbUpdate);
    }
    // getResourceName renders the numeric ID as its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
