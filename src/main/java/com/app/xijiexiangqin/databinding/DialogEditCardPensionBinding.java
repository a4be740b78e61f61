/*
 * Gives typed access to the dialog_edit_card_pension layout: a LinearLayout holding a close
 * ImageView, a title container and four RTextView buttons (all, father, mother, no). The inflate
 * overloads produce the view tree and pass it to bind. bind fetches each child by id, in the order
 * of the id names, and builds the binding only when all six are found. Otherwise it throws with
 * the name of the first absent id.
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
import com.ruffian.library.widget.RTextView;

public final class DialogEditCardPensionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four RTextView option fields are separate views; nothing here ties them together, so any
   * exclusive selection among them must be handled by the caller.
   */
  @NonNull
  public final RTextView btnAll;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RTextView btnFather;

  @NonNull
  public final RTextView btnMother;

  @NonNull
  public final RTextView btnNo;

  @NonNull
  public final LinearLayout layoutTitle;

  /**
   * Private; bind calls it only after six successful lookups, so every field holds a view.
   */
  private DialogEditCardPensionBinding(@NonNull LinearLayout rootView, @NonNull RTextView btnAll,
      @NonNull ImageView btnClose, @NonNull RTextView btnFather, @NonNull RTextView btnMother,
      @NonNull RTextView btnNo, @NonNull LinearLayout layoutTitle) {
    this.rootView = rootView;
    this.btnAll = btnAll;
    this.btnClose = btnClose;
    this.btnFather = btnFather;
    this.btnMother = btnMother;
    this.btnNo = btnNo;
    this.layoutTitle = layoutTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditCardPensionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditCardPensionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always gets the LinearLayout root; attaching is done by
    // hand and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_edit_card_pension, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditCardPensionBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Order is btn_all, btn_close, btn_father, btn_mother, btn_no, layout_title; only the first
    // absent one is reported.
    missingId: {
      id = R.id.btn_all;
      RTextView btnAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_father;
      RTextView btnFather = ViewBindings.findChildViewById(rootView, id);
      if (btnFather == null) {
        break missingId;
      }

      id = R.id.btn_mother;
      RTextView btnMother = ViewBindings.findChildViewById(rootView, id);
      if (btnMother == null) {
        break missingId;
      }

      id = R.id.btn_no;
      RTextView btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException if the bound view is not a LinearLayout.
      return new DialogEditCardPensionBinding((LinearLayout) rootView, btnAll, btnClose, btnFather,
          btnMother, btnNo, layoutTitle);
    }
    // Example: btn_all is found but btn_close is not, so id holds R.id.btn_close and its resource
    // name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
