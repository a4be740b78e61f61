/*
 * Holds typed references to every view in the activity_card_setting layout, including a
 * SwitchButton and a RecyclerView, so other code works with fields rather than id lookups. Both
 * inflate overloads end in bind. bind looks up each child in a fixed order and stops at the first
 * absent one with a NullPointerException naming it. Otherwise it builds the instance through the
 * private constructor, so no instance exists with a null view field.
 */
package com.app.xijiexiangqin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.kyleduo.switchbutton.SwitchButton;
import com.ruffian.library.widget.RTextView;

public final class ActivityCardSettingBinding implements ViewBinding {
  /**
   * This is the same view that was passed to bind, cast to LinearLayout. A layout whose top
   * element is another type fails in bind with ClassCastException rather than here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RTextView btnAddTime;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RTextView btnBlock;

  @NonNull
  public final RelativeLayout layoutSwitch;

  @NonNull
  public final RecyclerView rvTime;

  @NonNull
  public final SwitchButton swPause;

  @NonNull
  public final TextView tvSubTitle;

  private ActivityCardSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RTextView btnAddTime, @NonNull ImageView btnBack, @NonNull RTextView btnBlock,
      @NonNull RelativeLayout layoutSwitch, @NonNull RecyclerView rvTime,
      @NonNull SwitchButton swPause, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.btnAddTime = btnAddTime;
    this.btnBack = btnBack;
    this.btnBlock = btnBlock;
    this.layoutSwitch = layoutSwitch;
    this.rvTime = rvTime;
    this.swPause = swPause;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller places getRoot()
    // wherever it needs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false in this call and done by hand below. That way the inflater
    // returns the layout's own root, which bind needs. Passing true would make it return the
    // parent instead.
    View root = inflater.inflate(R.layout.activity_card_setting, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails on this call, so the two arguments must
      // agree.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Every successful lookup falls through to the next. The first null jumps past the constructor
    // call to the exception, carrying the id that failed.
    missingId: {
      id = R.id.btn_add_time;
      RTextView btnAddTime = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTime == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_block;
      RTextView btnBlock = ViewBindings.findChildViewById(rootView, id);
      if (btnBlock == null) {
        break missingId;
      }

      id = R.id.layout_switch;
      RelativeLayout layoutSwitch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwitch == null) {
        break missingId;
      }

      id = R.id.rv_time;
      RecyclerView rvTime = ViewBindings.findChildViewById(rootView, id);
      if (rvTime == null) {
        break missingId;
      }

      id = R.id.sw_pause;
      // findChildViewById casts its result unchecked to the local's type. If the view at sw_pause
      // were another widget class, this assignment would throw ClassCastException instead of
      // breaking out.
      SwitchButton swPause = ViewBindings.findChildViewById(rootView, id);
      if (swPause == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded, so every constructor argument is non-null.
      return new ActivityCardSettingBinding((LinearLayout) rootView, btnAddTime, btnBack, btnBlock,
          layoutSwitch, rvTime, swPause, tvSubTitle);
    }
    // Only the first missing id in lookup order is reported. For example, a layout lacking both
    // btn_block and rv_time produces a message naming btn_block alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
