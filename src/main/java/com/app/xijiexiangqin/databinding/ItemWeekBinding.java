/*
 * Binds the item_week layout, rooted in a FrameLayout, to a dot image, an RLinearLayout and two
 * text views. The root is held twice, as the private rootView behind getRoot() and as the public
 * root field. inflate passes the inflated root to bind. bind resolves four child ids in order and
 * throws naming the first missing one.
 */
package com.app.xijiexiangqin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.xijiexiangqin.R;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;

public final class ItemWeekBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RImageView ivDot;

  @NonNull
  public final RLinearLayout layoutRoot;

  /**
   * Same object as rootView, set from a cast of the root rather than from a lookup.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvWeek;

  /**
   * Receives the root view both as rootView and as root; called only from bind.
   */
  private ItemWeekBinding(@NonNull FrameLayout rootView, @NonNull RImageView ivDot,
      @NonNull RLinearLayout layoutRoot, @NonNull FrameLayout root, @NonNull TextView tvDay,
      @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.ivDot = ivDot;
    this.layoutRoot = layoutRoot;
    this.root = root;
    this.tvDay = tvDay;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns this layout's own root for bind, even when a parent is given for
    // LayoutParams.
    View root = inflater.inflate(R.layout.item_week, parent, false);
    // Requires a non-null parent, because addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeekBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the failed lookup; if layout_root is absent, tv_day and tv_week are
    // never checked and layout_root is the one reported.
    missingId: {
      id = R.id.iv_dot;
      RImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.layout_root;
      RLinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      // The root comes from a cast, not a lookup, and leaves id unchanged; the cast throws
      // ClassCastException if the root is not a FrameLayout, before tv_day is looked up.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      return new ItemWeekBinding((FrameLayout) rootView, ivDot, layoutRoot, root, tvDay, tvWeek);
    }
    // Converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
