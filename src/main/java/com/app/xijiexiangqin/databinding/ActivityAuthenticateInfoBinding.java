/*
 * Binds the activity_authenticate_info layout: a back button, a title container, a name label and
 * a number view under a RelativeLayout root. inflate creates the tree, and bind checks for the
 * four ids in order. bind returns a binding only if all four are present and otherwise throws,
 * naming the first one missing. The references are fixed at construction, and getRoot hands back
 * the root.
 */
package com.app.xijiexiangqin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.xijiexiangqin.R;
import com.ruffian.library.widget.RTextView;

public final class ActivityAuthenticateInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RTextView tvNum;

  /**
   * Private, so instances come only from bind, which guarantees that every argument is non-null.
   */
  private ActivityAuthenticateInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnBack, @NonNull LinearLayout layoutTitle, @NonNull TextView tvName,
      @NonNull RTextView tvNum) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.layoutTitle = layoutTitle;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthenticateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree. The caller must add getRoot to a hierarchy or set it as content
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthenticateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's root and not the parent.
    // Attaching, when requested, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_authenticate_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthenticateInfoBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // The lookup order is btn_back, layout_title, tv_name, tv_num. When several ids are missing,
    // id still holds the earliest of them at the break, so that is the one reported.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      RTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // Reached only with all four views found. The cast fails with ClassCastException if the
      // layout's top view is not a RelativeLayout.
      return new ActivityAuthenticateInfoBinding((RelativeLayout) rootView, btnBack, layoutTitle,
          tvName, tvNum);
    }
    // The numeric id is resolved to its resource name for the message. A missing view is reported
    // as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
