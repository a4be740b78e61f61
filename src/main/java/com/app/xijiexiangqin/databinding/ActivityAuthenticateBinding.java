/*
 * Links the activity_authenticate layout to thirteen typed view references: back and verify
 * controls, a protocol checkbox, the name and card input fields, several containers, and a
 * protocol label. inflate creates the tree and passes its top view to bind. bind must find every
 * listed id below that view before it builds the binding, so a layout that drops or renames any of
 * them fails at bind time, not later when a field is used. Every field is final and non-null once
 * construction succeeds, and getRoot returns the RelativeLayout at the top.
 */
package com.app.xijiexiangqin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.xijiexiangqin.R;
import com.ruffian.library.widget.RCheckBox;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class ActivityAuthenticateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RTextView btnVerify;

  @NonNull
  public final RCheckBox cbProtocol;

  /**
   * etCard and etName are plain EditText fields, so the typed values are read from them directly.
   * The binding itself keeps no copy of the text.
   */
  @NonNull
  public final EditText etCard;

  @NonNull
  public final EditText etName;

  @NonNull
  public final FrameLayout flCheckInfo;

  @NonNull
  public final ImageView ivBg;

  /**
   * The four layout_* containers are looked up in the order name, number, title, type, which
   * decides which one an error names if several are missing.
   */
  @NonNull
  public final LinearLayout layoutName;

  @NonNull
  public final LinearLayout layoutNumber;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final LinearLayout layoutType;

  @NonNull
  public final RLinearLayout rlContent;

  @NonNull
  public final TextView tvProtocol;

  /**
   * The parameter order must match the call at the end of bind. Adding a view means changing the
   * field, this constructor and that call together, or values land in the wrong fields wherever
   * the types match.
   */
  private ActivityAuthenticateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull RTextView btnVerify, @NonNull RCheckBox cbProtocol, @NonNull EditText etCard,
      @NonNull EditText etName, @NonNull FrameLayout flCheckInfo, @NonNull ImageView ivBg,
      @NonNull LinearLayout layoutName, @NonNull LinearLayout layoutNumber,
      @NonNull LinearLayout layoutTitle, @NonNull LinearLayout layoutType,
      @NonNull RLinearLayout rlContent, @NonNull TextView tvProtocol) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnVerify = btnVerify;
    this.cbProtocol = cbProtocol;
    this.etCard = etCard;
    this.etName = etName;
    this.flCheckInfo = flCheckInfo;
    this.ivBg = ivBg;
    this.layoutName = layoutName;
    this.layoutNumber = layoutNumber;
    this.layoutTitle = layoutTitle;
    this.layoutType = layoutType;
    this.rlContent = rlContent;
    this.tvProtocol = tvProtocol;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Declared to return RelativeLayout instead of View, so callers get the layout type without
    // casting.
    return rootView;
  }

  @NonNull
  public static ActivityAuthenticateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with parent null and attachToParent false, so the returned
    // tree is not in any hierarchy yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthenticateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own top view, which bind needs. A true
    // value would return the parent instead.
    View root = inflater.inflate(R.layout.activity_authenticate, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthenticateBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Thirteen lookups run top to bottom, each setting id first. If, say, layout_number is absent,
    // id is left at R.id.layout_number, the block is exited, and layout_title through tv_protocol
    // are never checked.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_verify;
      RTextView btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.cb_protocol;
      RCheckBox cbProtocol = ViewBindings.findChildViewById(rootView, id);
      if (cbProtocol == null) {
        break missingId;
      }

      id = R.id.et_card;
      EditText etCard = ViewBindings.findChildViewById(rootView, id);
      if (etCard == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.fl_check_info;
      FrameLayout flCheckInfo = ViewBindings.findChildViewById(rootView, id);
      if (flCheckInfo == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.layout_name;
      LinearLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.layout_number;
      LinearLayout layoutNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutNumber == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layout_type;
      LinearLayout layoutType = ViewBindings.findChildViewById(rootView, id);
      if (layoutType == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RLinearLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      // Runs only after all thirteen views were found. The cast needs the layout's top view to be
      // a RelativeLayout, or it throws ClassCastException.
      return new ActivityAuthenticateBinding((RelativeLayout) rootView, btnBack, btnVerify, cbProtocol,
          etCard, etName, flCheckInfo, ivBg, layoutName, layoutNumber, layoutTitle, layoutType,
          rlContent, tvProtocol);
    }
    // Only the first missing id is reported, so fixing one absent view can reveal the next one on
    // the following run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
