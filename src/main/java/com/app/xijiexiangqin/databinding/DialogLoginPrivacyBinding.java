/*
 * Binds the dialog_login_privacy layout's two buttons and its content text to typed fields. The
 * two inflate methods inflate the layout and end in bind, which can also be called on a view that
 * is already inflated. bind looks up the close button, the confirm button and the content view in
 * that order and throws at the first gap, so a built binding holds all three.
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
 * Holds the views of R.layout.dialog_login_privacy.
 * Every field is non-null: bind() is the only way to build one, and it throws when a view is
 * missing.
 */
public final class DialogLoginPrivacyBinding implements ViewBinding {
  /**
   * Root of the inflated tree, cast in bind and exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the ImageView close buttons of some other dialogs, this one is bound as RTextView; a
   * view of another class under R.id.btn_close makes bind throw ClassCastException.
   */
  @NonNull
  public final RTextView btnClose;

  @NonNull
  public final RTextView btnConfirm;

  @NonNull
  public final TextView tvContent;

  private DialogLoginPrivacyBinding(@NonNull LinearLayout rootView, @NonNull RTextView btnClose,
      @NonNull RTextView btnConfirm, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent LayoutParams and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for LayoutParams only; the attach is done separately so bind receives the
    // inflated root.
    View root = inflater.inflate(R.layout.dialog_login_privacy, parent, false);
    // With a null parent and attachToParent true, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginPrivacyBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Example: if btn_close is missing, id stays R.id.btn_close, the other two lookups are
    // skipped, and the message names btn_close.
    missingId: {
      id = R.id.btn_close;
      RTextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      RTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogLoginPrivacyBinding((LinearLayout) rootView, btnClose, btnConfirm,
          tvContent);
    }
    // Gives the failing id's package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
