/*
 * Binds the item_my_block layout, whose LinearLayout root holds a remove button, an avatar and
 * name, relation and time views. inflate builds the tree and passes the root to bind, which checks
 * five children in a fixed order. It either returns a binding with every field set or throws an
 * exception naming the first absent ID.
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
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

public final class ItemMyBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RTextView btnRemove;

  @NonNull
  public final RImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RTextView tvRelation;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this, so each argument has already been checked for null.
   */
  private ItemMyBlockBinding(@NonNull LinearLayout rootView, @NonNull RTextView btnRemove,
      @NonNull RImageView ivAvatar, @NonNull TextView tvName, @NonNull RTextView tvRelation,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvRelation = tvRelation;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding by hand keeps a single path through bind for both attach
    // choices.
    View root = inflater.inflate(R.layout.item_my_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyBlockBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // The search order is btn_remove, iv_avatar, tv_name, tv_relation, tv_time. If both tv_name
    // and tv_time are absent, only tv_name is reported, because the block is left at its first
    // failure.
    missingId: {
      id = R.id.btn_remove;
      RTextView btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_relation;
      RTextView tvRelation = ViewBindings.findChildViewById(rootView, id);
      if (tvRelation == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // A root other than a LinearLayout makes this cast throw ClassCastException.
      return new ItemMyBlockBinding((LinearLayout) rootView, btnRemove, ivAvatar, tvName,
          tvRelation, tvTime);
    }
    // Resources.getResourceName returns the package-qualified entry name, which is appended to the
    // fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
