/*
 * Holds typed references to the views of the item_home_recommend_new layout, whose root is an
 * RRelativeLayout. Both inflate overloads end in bind. bind resolves twenty-two children by ID in
 * a fixed order, takes the root itself as layoutRoot, and only then calls the private constructor.
 * A single missing child aborts with an exception naming its ID, so a returned binding never has
 * an empty field. Apart from those references the object holds nothing and does not change after
 * construction.
 */
package com.app.xijiexiangqin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.xijiexiangqin.R;
import com.app.xijiexiangqin.view.TitleFontTextView;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

import eightbitlab.com.blurview.BlurView;

public final class ItemHomeRecommendNewBinding implements ViewBinding {
  @NonNull
  private final RRelativeLayout rootView_;

  @NonNull
  public final LinearLayout blurLayout;

  @NonNull
  public final ImageView blurLock;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final RTextView btnView;

  @NonNull
  public final AppCompatButton btnVip;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final ImageView infoMask;

  @NonNull
  public final RImageView ivAvatar;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final FrameLayout layoutAvatar;

  @NonNull
  public final LinearLayout layoutGenderYear;

  @NonNull
  public final RLinearLayout layoutLock;

  /**
   * Filled by casting the root rather than by an ID lookup, so it is the same view as getRoot().
   */
  @NonNull
  public final RRelativeLayout layoutRoot;

  @NonNull
  public final LinearLayout llInfo;

  /**
   * Only the reference is held here; nothing in this class sets an adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A descendant with the root_view ID, separate from the view getRoot returns.
   */
  @NonNull
  public final RRelativeLayout rootView;

  @NonNull
  public final RTextView tvAvatarCount;

  @NonNull
  public final TitleFontTextView tvGender;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final RTextView tvVerifyTag;

  /**
   * Declared as an ImageView and looked up under tv_vip_tag. A view of another type with that ID
   * would fail at its assignment in bind with ClassCastException.
   */
  @NonNull
  public final ImageView tvVipTag;

  @NonNull
  public final TitleFontTextView tvYear;

  @NonNull
  public final ConstraintLayout vipMask;

  /**
   * Reachable only through bind, so every argument has already been found and checked for null
   * before it is stored.
   */
  private ItemHomeRecommendNewBinding(@NonNull RRelativeLayout rootView_,
      @NonNull LinearLayout blurLayout, @NonNull ImageView blurLock, @NonNull BlurView blurView,
      @NonNull RTextView btnView, @NonNull AppCompatButton btnVip, @NonNull FrameLayout frameContent,
      @NonNull ImageView infoMask, @NonNull RImageView ivAvatar, @NonNull ImageView ivRank,
      @NonNull FrameLayout layoutAvatar, @NonNull LinearLayout layoutGenderYear,
      @NonNull RLinearLayout layoutLock, @NonNull RRelativeLayout layoutRoot,
      @NonNull LinearLayout llInfo, @NonNull RecyclerView recyclerView,
      @NonNull RRelativeLayout rootView, @NonNull RTextView tvAvatarCount,
      @NonNull TitleFontTextView tvGender, @NonNull TextView tvTime,
      @NonNull RTextView tvVerifyTag, @NonNull ImageView tvVipTag, @NonNull TitleFontTextView tvYear,
      @NonNull ConstraintLayout vipMask) {
    this.rootView_ = rootView_;
    this.blurLayout = blurLayout;
    this.blurLock = blurLock;
    this.blurView = blurView;
    this.btnView = btnView;
    this.btnVip = btnVip;
    this.frameContent = frameContent;
    this.infoMask = infoMask;
    this.ivAvatar = ivAvatar;
    this.ivRank = ivRank;
    this.layoutAvatar = layoutAvatar;
    this.layoutGenderYear = layoutGenderYear;
    this.layoutLock = layoutLock;
    this.layoutRoot = layoutRoot;
    this.llInfo = llInfo;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.tvAvatarCount = tvAvatarCount;
    this.tvGender = tvGender;
    this.tvTime = tvTime;
    this.tvVerifyTag = tvVerifyTag;
    this.tvVipTag = tvVipTag;
    this.tvYear = tvYear;
    this.vipMask = vipMask;
  }

  @Override
  @NonNull
  public RRelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemHomeRecommendNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root keeps no layout parameters from a container
    // until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecommendNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the view by hand, so a true attachToParent needs a
    // non-null parent. Either way the root is passed to bind.
    View root = inflater.inflate(R.layout.item_home_recommend_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecommendNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each break leaves id set to the lookup that just failed. For example, if blur_lock is
    // absent, blur_layout has already been found, id equals R.id.blur_lock, and the throw below
    // names blur_lock.
    missingId: {
      id = R.id.blur_layout;
      LinearLayout blurLayout = ViewBindings.findChildViewById(rootView, id);
      if (blurLayout == null) {
        break missingId;
      }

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

      id = R.id.btn_view;
      RTextView btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.btn_vip;
      AppCompatButton btnVip = ViewBindings.findChildViewById(rootView, id);
      if (btnVip == null) {
        break missingId;
      }

      id = R.id.frameContent;
      FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      id = R.id.info_mask;
      ImageView infoMask = ViewBindings.findChildViewById(rootView, id);
      if (infoMask == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.layout_avatar;
      FrameLayout layoutAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = R.id.layout_gender_year;
      LinearLayout layoutGenderYear = ViewBindings.findChildViewById(rootView, id);
      if (layoutGenderYear == null) {
        break missingId;
      }

      id = R.id.layout_lock;
      RLinearLayout layoutLock = ViewBindings.findChildViewById(rootView, id);
      if (layoutLock == null) {
        break missingId;
      }

      // The root is cast rather than searched for, and the cast fails with ClassCastException
      // unless it is an RRelativeLayout. It runs only after the first twelve lookups succeed.
      RRelativeLayout layoutRoot = (RRelativeLayout) rootView;

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Stored under a different local name so it does not collide with the rootView parameter; it
      // later fills the public rootView field.
      id = R.id.root_view;
      RRelativeLayout rootViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootViewLayout == null) {
        break missingId;
      }

      id = R.id.tv_avatar_count;
      RTextView tvAvatarCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarCount == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TitleFontTextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_verify_tag;
      RTextView tvVerifyTag = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyTag == null) {
        break missingId;
      }

      id = R.id.tv_vip_tag;
      ImageView tvVipTag = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTag == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TitleFontTextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.vip_mask;
      ConstraintLayout vipMask = ViewBindings.findChildViewById(rootView, id);
      if (vipMask == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly, because several neighbours share a type
      // and a swap would still compile. The root is passed both as rootView_ and as layoutRoot.
      return new ItemHomeRecommendNewBinding((RRelativeLayout) rootView, blurLayout, blurLock,
          blurView, btnView, btnVip, frameContent, infoMask, ivAvatar, ivRank, layoutAvatar,
          layoutGenderYear, layoutLock, layoutRoot, llInfo, recyclerView, rootViewLayout, tvAvatarCount,
          tvGender, tvTime, tvVerifyTag, tvVipTag, tvYear, vipMask);
    }
    // Reached only through a break, so id is the first missing ID. Its full resource name goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
