/*
 * Maps R.layout.activity_destroy onto an object with the back button, the destroy button, the
 * protocol checkbox and the protocol text. inflate builds the tree and passes it to bind. bind
 * resolves the four ids in order and throws at the first one it cannot find, so a returned binding
 * always has all four views.
 */
package com.app.xijiexiangqin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.xijiexiangqin.R;
import com.ruffian.library.widget.RTextView;

/**
 * Holds the views of R.layout.activity_destroy.
 * Every field is non-null: bind() is the only way to build one, and it throws when a view is
 * missing.
 */
public final class ActivityDestroyBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RTextView btnDestroy;

  @NonNull
  public final CheckBox cbProtocol;

  @NonNull
  public final TextView tvProtocol;

  private ActivityDestroyBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull RTextView btnDestroy, @NonNull CheckBox cbProtocol, @NonNull TextView tvProtocol) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDestroy = btnDestroy;
    this.cbProtocol = cbProtocol;
    this.tvProtocol = tvProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDestroyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so no LayoutParams are built from the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDestroyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the call returns the root; the branch below attaches it when asked
    // to.
    View root = inflater.inflate(R.layout.activity_destroy, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDestroyBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_destroy;
      RTextView btnDestroy = ViewBindings.findChildViewById(rootView, id);
      if (btnDestroy == null) {
        break missingId;
      }

      id = R.id.cb_protocol;
      // The view found under cb_protocol is cast to CheckBox unchecked, so a view of another class
      // there throws ClassCastException.
      CheckBox cbProtocol = ViewBindings.findChildViewById(rootView, id);
      if (cbProtocol == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      return new ActivityDestroyBinding((LinearLayout) rootView, btnBack, btnDestroy, cbProtocol,
          tvProtocol);
    }
    // For example, if cb_protocol is the first id not found, id still holds R.id.cb_protocol, and
    // the message ends with <package>:id/cb_protocol.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
