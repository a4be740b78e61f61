/*
 * Exposes dialog_chat_menu's LinearLayout root and its three controls: the RTextViews btnBlock and
 * btnReport and a plain TextView btnClose. Every path to an instance runs through bind. bind finds
 * the controls by ID in field order and stops at the first absent one with a NullPointerException.
 */
package com.app.xijiexiangqin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.xijiexiangqin.R;
import com.ruffian.library.widget.RTextView;

/**
 * Holds the views of R.layout.dialog_chat_menu.
 * Every field is non-null: bind() is the only way to build one, and it throws when a view is
 * missing.
 */
public final class DialogChatMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RTextView btnBlock;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final RTextView btnReport;

  private DialogChatMenuBinding(@NonNull LinearLayout rootView, @NonNull RTextView btnBlock,
      @NonNull TextView btnClose, @NonNull RTextView btnReport) {
    this.rootView = rootView;
    this.btnBlock = btnBlock;
    this.btnClose = btnClose;
    this.btnReport = btnReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root is inflated detached and its layout_* attributes are dropped.
   */
  @NonNull
  public static DialogChatMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only shapes layout params; the returned view is the inflated root because
    // attachToRoot is false.
    View root = inflater.inflate(R.layout.dialog_chat_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // If btn_block and btn_report both exist but btn_close does not, id is R.id.btn_close at the
    // break and that name is reported.
    missingId: {
      id = R.id.btn_block;
      RTextView btnBlock = ViewBindings.findChildViewById(rootView, id);
      if (btnBlock == null) {
        break missingId;
      }

      id = R.id.btn_close;
      // Typed as TextView rather than RTextView. A view under this ID that is not a TextView
      // throws ClassCastException at this assignment.
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_report;
      RTextView btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new DialogChatMenuBinding((LinearLayout) rootView, btnBlock, btnClose, btnReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
