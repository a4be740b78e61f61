/*
 * Binds the dialog_edit_card_relation layout, a LinearLayout with a close ImageView, a title
 * container and four RTextView options: father, mother, other, self. The inflate methods create
 * the tree and hand it to bind. bind looks up all six children by id in a fixed order and passes
 * them to the private constructor. The first child not found aborts binding with a
 * NullPointerException that names it.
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

public final class DialogEditCardRelationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * Like btnMother, btnOther and btnSelf, this is a separate view; the binding sets no listeners
   * and no selection state on it.
   */
  @NonNull
  public final RTextView btnFather;

  @NonNull
  public final RTextView btnMother;

  @NonNull
  public final RTextView btnOther;

  @NonNull
  public final RTextView btnSelf;

  @NonNull
  public final LinearLayout layoutTitle;

  /**
   * Only bind calls this, after every lookup returns a view, so each final field is non-null.
   */
  private DialogEditCardRelationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClose, @NonNull RTextView btnFather, @NonNull RTextView btnMother,
      @NonNull RTextView btnOther, @NonNull RTextView btnSelf, @NonNull LinearLayout layoutTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnFather = btnFather;
    this.btnMother = btnMother;
    this.btnOther = btnOther;
    this.btnSelf = btnSelf;
    this.layoutTitle = layoutTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditCardRelationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditCardRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the returned view is the layout root and not the parent; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_edit_card_relation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditCardRelationBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups run btn_close, btn_father, btn_mother, btn_other, btn_self, layout_title.
    missingId: {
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

      id = R.id.btn_other;
      RTextView btnOther = ViewBindings.findChildViewById(rootView, id);
      if (btnOther == null) {
        break missingId;
      }

      id = R.id.btn_self;
      RTextView btnSelf = ViewBindings.findChildViewById(rootView, id);
      if (btnSelf == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      // ClassCastException if the bound view is not a LinearLayout.
      return new DialogEditCardRelationBinding((LinearLayout) rootView, btnClose, btnFather,
          btnMother, btnOther, btnSelf, layoutTitle);
    }
    // Example: the first four lookups succeed and btn_self is absent, so id equals R.id.btn_self
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
