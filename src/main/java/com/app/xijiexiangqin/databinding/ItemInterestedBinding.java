/*
 * Binds the views of the item_interested layout to typed fields. inflate turns the layout into a
 * view tree and passes its root to bind, which looks up seven children by ID and stores them with
 * the root in an instance whose fields never change. Lookup stops at the first absent child and
 * throws, so a returned binding has every field set and callers can use the public fields and
 * getRoot without null checks.
 */
package com.app.xijiexiangqin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.xijiexiangqin.R;
import com.app.xijiexiangqin.view.TitleFontTextView;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RImageView;

import eightbitlab.com.blurview.BlurView;

public final class ItemInterestedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView blurLock;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final RImageView ivAvatar;

  @NonNull
  public final RConstraintLayout layoutAvatar;

  @NonNull
  public final TextView tvAdvantages;

  @NonNull
  public final TitleFontTextView tvIsNew;

  @NonNull
  public final TextView tvLoc;

  /**
   * Private, so instances come only from bind, after each child has been found non-null.
   */
  private ItemInterestedBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView blurLock,
      @NonNull BlurView blurView, @NonNull RImageView ivAvatar,
      @NonNull RConstraintLayout layoutAvatar, @NonNull TextView tvAdvantages,
      @NonNull TitleFontTextView tvIsNew, @NonNull TextView tvLoc) {
    this.rootView = rootView;
    this.blurLock = blurLock;
    this.blurView = blurView;
    this.ivAvatar = ivAvatar;
    this.layoutAvatar = layoutAvatar;
    this.tvAdvantages = tvAdvantages;
    this.tvIsNew = tvIsNew;
    this.tvLoc = tvLoc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInterestedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is not attached;
    // the caller must add getRoot to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInterestedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build fitting layout params while false keeps the root
    // detached; it is added by hand below only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_interested, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInterestedBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Each step writes id before searching, so after a break id still names the child that was not
    // found. For example, with blur_lock and blurView present but iv_avatar absent, the loop of
    // checks stops there and the exception reports iv_avatar, leaving the later four unchecked.
    missingId: {
      id = R.id.blur_lock;
      ImageView blurLock = ViewBindings.findChildViewById(rootView, id);
      if (blurLock == null) {
        break missingId;
      }

      id = R.id.blurView;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layout_avatar;
      RConstraintLayout layoutAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = R.id.tv_advantages;
      TextView tvAdvantages = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvantages == null) {
        break missingId;
      }

      id = R.id.tv_is_new;
      TitleFontTextView tvIsNew = ViewBindings.findChildViewById(rootView, id);
      if (tvIsNew == null) {
        break missingId;
      }

      id = R.id.tv_loc;
      TextView tvLoc = ViewBindings.findChildViewById(rootView, id);
      if (tvLoc == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ItemInterestedBinding((ConstraintLayout) rootView, blurLock, blurView, ivAvatar,
          layoutAvatar, tvAdvantages, tvIsNew, tvLoc);
    }
    // getResourceName gives the package-qualified name of the missing ID, which is appended to the
    // fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
