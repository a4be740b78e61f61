/*
 * Binds the views of the activity_set_avatar_and_nickname layout to typed final fields under a
 * RelativeLayout root. The inflate overloads create the tree and defer to bind. bind looks up six
 * children by ID in a fixed order. It either builds the binding with all of them or throws a
 * NullPointerException naming the first absent ID, so a returned binding never holds a null view.
 */
package com.app.xijiexiangqin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.xijiexiangqin.R;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

public final class ActivitySetAvatarAndNicknameBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the root to RelativeLayout, so a different top-level
   * element fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RTextView btnConfirm;

  @NonNull
  public final REditText etNickname;

  @NonNull
  public final RImageView ivAvatar;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final RRelativeLayout layoutAvatar;

  private ActivitySetAvatarAndNicknameBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnBack, @NonNull RTextView btnConfirm, @NonNull REditText etNickname,
      @NonNull RImageView ivAvatar, @NonNull ImageView ivCamera,
      @NonNull RRelativeLayout layoutAvatar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.etNickname = etNickname;
    this.ivAvatar = ivAvatar;
    this.ivCamera = ivCamera;
    this.layoutAvatar = layoutAvatar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetAvatarAndNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetAvatarAndNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because false is passed, the result is the inflated root, not parent; parent only
    // contributes layout params. A true attachToParent then requires parent to be non-null for
    // addView.
    View root = inflater.inflate(R.layout.activity_set_avatar_and_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetAvatarAndNicknameBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup leaves the block early, carrying the current id to the throw. Example:
    // with both iv_camera and layout_avatar absent, iv_camera is checked first and is the one
    // named.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      RTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_nickname;
      REditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.layout_avatar;
      RRelativeLayout layoutAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatar == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed, so the constructor never receives null.
      return new ActivitySetAvatarAndNicknameBinding((RelativeLayout) rootView, btnBack, btnConfirm,
          etNickname, ivAvatar, ivCamera, layoutAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
