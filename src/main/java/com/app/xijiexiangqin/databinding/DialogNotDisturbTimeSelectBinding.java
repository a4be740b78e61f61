/*
 * Collects the views of the do-not-disturb time dialog: close and confirm buttons, the time row,
 * the picker and the start and end time texts. Callers inflate through either inflate method, both
 * of which hand the root to bind, or call bind on a view inflated elsewhere. bind checks the six
 * ids in a fixed order and throws on the first one missing, so every returned binding holds all
 * six views. The fields are final and set once in the private constructor.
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
import com.app.xijiexiangqin.view.NotDisturbTimePickerView;
import com.ruffian.library.widget.RTextView;

/**
 * Holds the views of R.layout.dialog_not_disturb_time_select.
 * Every field is non-null: bind() is the only way to build one, and it throws when a view is
 * missing.
 */
public final class DialogNotDisturbTimeSelectBinding implements ViewBinding {
  /**
   * Root LinearLayout of the dialog, stored from the cast in bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RTextView btnConfirm;

  /**
   * A child LinearLayout found under R.id.layout_time, separate from the root even though both
   * share the same class.
   */
  @NonNull
  public final LinearLayout layoutTime;

  /**
   * Assigned as NotDisturbTimePickerView from the generic lookup; a view of another class under
   * R.id.picker_view makes bind throw ClassCastException.
   */
  @NonNull
  public final NotDisturbTimePickerView pickerView;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  private DialogNotDisturbTimeSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClose, @NonNull RTextView btnConfirm, @NonNull LinearLayout layoutTime,
      @NonNull NotDisturbTimePickerView pickerView, @NonNull TextView tvEndTime,
      @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.layoutTime = layoutTime;
    this.pickerView = pickerView;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotDisturbTimeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent LayoutParams are created and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotDisturbTimeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build LayoutParams for the root; attaching is done by hand
    // below so bind works on the root and not on the parent.
    View root = inflater.inflate(R.layout.dialog_not_disturb_time_select, parent, false);
    // If attachToParent is true while parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotDisturbTimeSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Example: if the first four views are found but tv_end_time is not, id holds R.id.tv_end_time
    // at the break, tv_start_time is never looked up, and the message names tv_end_time.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      RTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.layout_time;
      LinearLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.picker_view;
      NotDisturbTimePickerView pickerView = ViewBindings.findChildViewById(rootView, id);
      if (pickerView == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // Throws ClassCastException when the given root is not a LinearLayout, even with all six
      // children present.
      return new DialogNotDisturbTimeSelectBinding((LinearLayout) rootView, btnClose, btnConfirm,
          layoutTime, pickerView, tvEndTime, tvStartTime);
    }
    // Resolves the failing id to a package:id/entry name so the exception shows which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
