/*
 * Binds the dialog_degree_select layout, a LinearLayout with a close ImageView, a confirm
 * RTextView, a title container, a TitleFontTextView and a RecyclerView for the list of choices.
 * The inflate overloads build the view tree and call bind. bind resolves each child by id and
 * passes them to a private constructor. A missing child ends binding with a NullPointerException
 * that names it, so a caller never holds a half-filled binding.
 */
package com.app.xijiexiangqin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.xijiexiangqin.R;
import com.app.xijiexiangqin.view.TitleFontTextView;
import com.ruffian.library.widget.RTextView;

public final class DialogDegreeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RTextView btnConfirm;

  @NonNull
  public final LinearLayout layoutTitle;

  /**
   * Only a reference is kept here; nothing in this class sets an adapter on it, so the caller must
   * do that before items appear.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TitleFontTextView tvTitle;

  /**
   * Called only from bind, once all five children are found, which is why each field can be final
   * and non-null.
   */
  private DialogDegreeSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull RTextView btnConfirm, @NonNull LinearLayout layoutTitle,
      @NonNull RecyclerView rvList, @NonNull TitleFontTextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.layoutTitle = layoutTitle;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDegreeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller adds the root wherever it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDegreeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params, but always with attach set to false, so bind
    // receives the LinearLayout root; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_degree_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDegreeSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Checks run btn_close, btn_confirm, layout_title, rv_list, tv_title, and the first failure
    // stops the rest.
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

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TitleFontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a LinearLayout.
      return new DialogDegreeSelectBinding((LinearLayout) rootView, btnClose, btnConfirm,
          layoutTitle, rvList, tvTitle);
    }
    // Example: btn_close and btn_confirm are present but layout_title is not, so id is
    // R.id.layout_title and getResourceName turns it into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
