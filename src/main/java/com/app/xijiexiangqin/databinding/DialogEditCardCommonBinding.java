/*
 * Binds the dialog_edit_card_common layout: a LinearLayout with a close ImageView, a title
 * container, a TitleFontTextView and a RecyclerView. It has no confirm button, so each choice must
 * come from the list or the close view. inflate builds the tree and delegates to bind, which
 * resolves four children by id and fails fast if any is absent.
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

public final class DialogEditCardCommonBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout layoutTitle;

  /**
   * Held as a plain reference; its adapter and items come from the code using this binding.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TitleFontTextView tvTitle;

  /**
   * Private; bind calls it only after all four lookups return views, so the fields are never null.
   */
  private DialogEditCardCommonBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull LinearLayout layoutTitle, @NonNull RecyclerView rvList,
      @NonNull TitleFontTextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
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
  public static DialogEditCardCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's XML layout attributes are not applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditCardCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout root rather than the parent;
    // a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_edit_card_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditCardCommonBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Four lookups in order: btn_close, layout_title, rv_list, tv_title.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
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

      // ClassCastException if rootView is not a LinearLayout.
      return new DialogEditCardCommonBinding((LinearLayout) rootView, btnClose, layoutTitle, rvList,
          tvTitle);
    }
    // Example: rv_list is absent after btn_close and layout_title are found, so the message names
    // rv_list's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
