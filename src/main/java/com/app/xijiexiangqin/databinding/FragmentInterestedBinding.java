/*
 * Wraps the view tree inflated from R.layout.fragment_interested, rooted at a ConstraintLayout,
 * and holds typed references to fifteen views found under it. These include a SmartRefreshLayout,
 * a RecyclerView, two nested ConstraintLayouts and a StackCardLayout. The inflate overloads
 * inflate the layout and then delegate to bind, which finds each view by ID in a fixed order. bind
 * constructs the binding only when all of them are present. At the first ID not found, it throws a
 * NullPointerException naming that ID, so a caller never receives a binding with a null field.
 */
package com.app.xijiexiangqin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.xijiexiangqin.R;
import com.app.xijiexiangqin.view.StackCardLayout;
import com.app.xijiexiangqin.view.TitleFontTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentInterestedBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. It is the same ConstraintLayout type as two of the fields
   * below but is not itself looked up by ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnLockAndImprove;

  @NonNull
  public final ImageView btnToSayHi;

  @NonNull
  public final StackCardLayout cardLayout;

  @NonNull
  public final ImageView cardLayoutShadow;

  /**
   * constraintToImprove and constraintToSayHi are found independently of the root, so the binding
   * does not check how these layouts nest inside it.
   */
  @NonNull
  public final ConstraintLayout constraintToImprove;

  @NonNull
  public final ConstraintLayout constraintToSayHi;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivInterestedAnim;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvInterested;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvInfoEmpty;

  @NonNull
  public final TextView tvLookInfo;

  @NonNull
  public final TitleFontTextView tvTitle;

  /**
   * Private, so bind is the only caller, and every argument it passes has passed a null check.
   */
  private FragmentInterestedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnLockAndImprove, @NonNull ImageView btnToSayHi,
      @NonNull StackCardLayout cardLayout, @NonNull ImageView cardLayoutShadow,
      @NonNull ConstraintLayout constraintToImprove, @NonNull ConstraintLayout constraintToSayHi,
      @NonNull ImageView ivBg, @NonNull ImageView ivEmpty, @NonNull ImageView ivInterestedAnim,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvInterested,
      @NonNull TextView tvInfo, @NonNull TextView tvInfoEmpty, @NonNull TextView tvLookInfo,
      @NonNull TitleFontTextView tvTitle) {
    this.rootView = rootView;
    this.btnLockAndImprove = btnLockAndImprove;
    this.btnToSayHi = btnToSayHi;
    this.cardLayout = cardLayout;
    this.cardLayoutShadow = cardLayoutShadow;
    this.constraintToImprove = constraintToImprove;
    this.constraintToSayHi = constraintToSayHi;
    this.ivBg = ivBg;
    this.ivEmpty = ivEmpty;
    this.ivInterestedAnim = ivInterestedAnim;
    this.refreshLayout = refreshLayout;
    this.rvInterested = rvInterested;
    this.tvInfo = tvInfo;
    this.tvInfoEmpty = tvInfoEmpty;
    this.tvLookInfo = tvLookInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInterestedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInterestedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and the parent only supplies layout parameters. The manual
    // addView below requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_interested, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInterestedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its ID in id. A miss breaks out of this labelled block, leaving id
    // set to the ID that failed. For example, if card_layout is missing, id ends as
    // R.id.card_layout and the lookups from card_layout_shadow onward are skipped.
    missingId: {
      id = R.id.btn_lock_and_improve;
      AppCompatButton btnLockAndImprove = ViewBindings.findChildViewById(rootView, id);
      if (btnLockAndImprove == null) {
        break missingId;
      }

      id = R.id.btn_to_say_hi;
      ImageView btnToSayHi = ViewBindings.findChildViewById(rootView, id);
      if (btnToSayHi == null) {
        break missingId;
      }

      id = R.id.card_layout;
      // A view with this ID whose class cannot be assigned to StackCardLayout fails with a
      // ClassCastException here, not with the missing-view message.
      StackCardLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.card_layout_shadow;
      ImageView cardLayoutShadow = ViewBindings.findChildViewById(rootView, id);
      if (cardLayoutShadow == null) {
        break missingId;
      }

      id = R.id.constraint_to_improve;
      ConstraintLayout constraintToImprove = ViewBindings.findChildViewById(rootView, id);
      if (constraintToImprove == null) {
        break missingId;
      }

      id = R.id.constraint_to_say_hi;
      ConstraintLayout constraintToSayHi = ViewBindings.findChildViewById(rootView, id);
      if (constraintToSayHi == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_interested_anim;
      ImageView ivInterestedAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivInterestedAnim == null) {
        break missingId;
      }

      // refreshLayout and rvInterested are separate lookups. Nothing here checks whether one
      // contains the other.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_interested;
      RecyclerView rvInterested = ViewBindings.findChildViewById(rootView, id);
      if (rvInterested == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_info_empty;
      TextView tvInfoEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoEmpty == null) {
        break missingId;
      }

      id = R.id.tv_look_info;
      TextView tvLookInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLookInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TitleFontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root, and it runs only after all fifteen lookups have
      // succeeded.
      return new FragmentInterestedBinding((ConstraintLayout) rootView, btnLockAndImprove,
          btnToSayHi, cardLayout, cardLayoutShadow, constraintToImprove, constraintToSayHi, ivBg,
          ivEmpty, ivInterestedAnim, refreshLayout, rvInterested, tvInfo, tvInfoEmpty, tvLookInfo,
          tvTitle);
    }
    // The failure path turns the ID into its resource name for the message, so a changed or
    // removed ID in the layout shows up at bind time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
