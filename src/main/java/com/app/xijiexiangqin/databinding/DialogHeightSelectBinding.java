/*
 * Gives typed access to the height-select dialog's views so callers do not look each one up by id.
 * Both inflate methods build the view tree and then hand its root to bind, and a caller that
 * already has the inflated view can call bind directly. bind looks up the close button, the
 * confirm button, the title and the selector view in that fixed order and throws on the first one
 * it cannot find, so a returned binding holds all four.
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
import com.app.xijiexiangqin.view.AgeSelectView;
import com.app.xijiexiangqin.view.TitleFontTextView;
import com.ruffian.library.widget.RTextView;

/**
 * Holds the views of R.layout.dialog_height_select.
 * Every field is non-null: bind() is the only way to build one, and it throws when a view is
 * missing.
 */
public final class DialogHeightSelectBinding implements ViewBinding {
  /**
   * Top view of the layout, stored by the cast in bind; getRoot returns it typed as LinearLayout
   * rather than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RTextView btnConfirm;

  @NonNull
  public final TitleFontTextView tvTitle;

  /**
   * Filled from R.id.view_select; the generic lookup is assigned to AgeSelectView, so a view of
   * another class under that id fails with ClassCastException inside bind.
   */
  @NonNull
  public final AgeSelectView viewSelect;

  private DialogHeightSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull RTextView btnConfirm, @NonNull TitleFontTextView tvTitle,
      @NonNull AgeSelectView viewSelect) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.tvTitle = tvTitle;
    this.viewSelect = viewSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHeightSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no parent to build
    // LayoutParams from; use the three-argument form when the target ViewGroup is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHeightSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root; attaching is
    // done by hand below so that the inflated root, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.dialog_height_select, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException before any
    // view is bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHeightSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Example: if btn_close and btn_confirm are found but tv_title is not, id still holds
    // R.id.tv_title at the break, the view_select lookup never runs, and the message names
    // tv_title.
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

      id = R.id.tv_title;
      TitleFontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_select;
      AgeSelectView viewSelect = ViewBindings.findChildViewById(rootView, id);
      if (viewSelect == null) {
        break missingId;
      }

      // Throws ClassCastException when the given root is not a LinearLayout, even if all four
      // children were found.
      return new DialogHeightSelectBinding((LinearLayout) rootView, btnClose, btnConfirm, tvTitle,
          viewSelect);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry so the message
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
