/*
 * Binds the activity_last_name screen: a back button, confirm and copy buttons, an REditText
 * input, a tip text and a TitleFontTextView title. inflate builds the layout and passes its root
 * to bind, which finds the six children by id in order and builds the binding only when all are
 * present. The binding holds references only and reads or writes nothing in the views.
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
import com.app.xijiexiangqin.view.TitleFontTextView;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;

public final class ActivityLastNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RTextView btnConfirm;

  @NonNull
  public final RTextView btnCopy;

  @NonNull
  public final REditText etLastName;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TitleFontTextView tvTitle;

  /**
   * Private so that bind, after checking every view, is the only caller; argument order matches
   * the call at the end of bind.
   */
  private ActivityLastNameBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull RTextView btnConfirm, @NonNull RTextView btnCopy, @NonNull REditText etLastName,
      @NonNull TextView tvTip, @NonNull TitleFontTextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.btnCopy = btnCopy;
    this.etLastName = etLastName;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLastNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLastNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout's root, not parent; a true attachToParent adds
    // it below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_last_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLastNameBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookup order is back, confirm, copy, input, tip, title; a break leaves id on the first
    // missing one, so if btn_copy is absent the message names btn_copy whatever follows.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      RTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_copy;
      RTextView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.et_last_name;
      REditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TitleFontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new ActivityLastNameBinding((LinearLayout) rootView, btnBack, btnConfirm, btnCopy,
          etLastName, tvTip, tvTitle);
    }
    // Throws rather than returning null, so callers never see a binding with an absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
