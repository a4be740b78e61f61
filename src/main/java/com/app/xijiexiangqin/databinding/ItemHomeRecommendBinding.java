/*
 * Binds the views of the item_home_recommend layout to typed, final fields so callers can reach
 * each child without doing their own lookups. Both inflate overloads inflate that layout and hand
 * the root to bind. bind resolves twenty-six required children by ID, casts the root itself for
 * the one remaining field, and passes everything to the private constructor. If any required child
 * is absent, bind throws instead of returning a partly filled object, so every public field of a
 * returned instance is non-null. The instance holds no other state, and each bind call builds a
 * new one.
 */
package com.app.xijiexiangqin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.xijiexiangqin.R;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

import eightbitlab.com.blurview.BlurView;

public final class ItemHomeRecommendBinding implements ViewBinding {
  /**
   * The top-level view handed to bind and returned by getRoot. It is the same object stored in
   * layoutRoot, and a different view from the public rootView field.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final LinearLayout blurLayout;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final RTextView btnContact;

  @NonNull
  public final RTextView btnView;

  @NonNull
  public final AppCompatButton btnVip;

  @NonNull
  public final RImageView ivAvatar;

  @NonNull
  public final FrameLayout layoutAvatar;

  @NonNull
  public final LinearLayout layoutGenderYear;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final RLinearLayout layoutLock;

  /**
   * Not looked up by ID: bind fills it by casting the root view, so this field and getRoot() refer
   * to one object.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutTag;

  @NonNull
  public final RelativeLayout layoutTop;

  /**
   * A descendant found under the root_view ID, not the view returned by getRoot.
   */
  @NonNull
  public final RRelativeLayout rootView;

  @NonNull
  public final RTextView tvAvatarCount;

  @NonNull
  public final TextView tvDegree;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final RTextView tvReason;

  @NonNull
  public final TextView tvRevenue;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final RTextView tvVerifyTag;

  @NonNull
  public final RTextView tvVipTag;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final ConstraintLayout vipMask;

  /**
   * Private, so bind is the only way to get an instance. It receives only references that bind has
   * already checked for null, and stores each one as given.
   */
  private ItemHomeRecommendBinding(@NonNull RelativeLayout rootView_,
      @NonNull LinearLayout blurLayout, @NonNull BlurView blurView, @NonNull RTextView btnContact,
      @NonNull RTextView btnView, @NonNull AppCompatButton btnVip, @NonNull RImageView ivAvatar,
      @NonNull FrameLayout layoutAvatar, @NonNull LinearLayout layoutGenderYear,
      @NonNull LinearLayout layoutInfo, @NonNull RLinearLayout layoutLock,
      @NonNull RelativeLayout layoutRoot, @NonNull LinearLayout layoutTag,
      @NonNull RelativeLayout layoutTop, @NonNull RRelativeLayout rootView,
      @NonNull RTextView tvAvatarCount, @NonNull TextView tvDegree, @NonNull TextView tvGender,
      @NonNull TextView tvHeight, @NonNull TextView tvJob, @NonNull TextView tvRank,
      @NonNull RTextView tvReason, @NonNull TextView tvRevenue, @NonNull TextView tvTime,
      @NonNull RTextView tvVerifyTag, @NonNull RTextView tvVipTag, @NonNull TextView tvYear,
      @NonNull ConstraintLayout vipMask) {
    this.rootView_ = rootView_;
    this.blurLayout = blurLayout;
    this.blurView = blurView;
    this.btnContact = btnContact;
    this.btnView = btnView;
    this.btnVip = btnVip;
    this.ivAvatar = ivAvatar;
    this.layoutAvatar = layoutAvatar;
    this.layoutGenderYear = layoutGenderYear;
    this.layoutInfo = layoutInfo;
    this.layoutLock = layoutLock;
    this.layoutRoot = layoutRoot;
    this.layoutTag = layoutTag;
    this.layoutTop = layoutTop;
    this.rootView = rootView;
    this.tvAvatarCount = tvAvatarCount;
    this.tvDegree = tvDegree;
    this.tvGender = tvGender;
    this.tvHeight = tvHeight;
    this.tvJob = tvJob;
    this.tvRank = tvRank;
    this.tvReason = tvReason;
    this.tvRevenue = tvRevenue;
    this.tvTime = tvTime;
    this.tvVerifyTag = tvVerifyTag;
    this.tvVipTag = tvVipTag;
    this.tvYear = tvYear;
    this.vipMask = vipMask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view bind received, not the child held in the public rootView field. This is the
    // view to add to a list or container.
    return rootView_;
  }

  @NonNull
  public static ItemHomeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout attributes are not resolved
    // against any container. A caller that adds it later must supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes are resolved against it. Attaching
    // is done separately by addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_home_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecommendBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Every failed lookup breaks out of this labelled block with id still holding the ID just
    // tried, so control falls to the throw below. Only a run where all twenty-six lookups succeed
    // reaches the return inside the block.
    missingId: {
      id = R.id.blur_layout;
      LinearLayout blurLayout = ViewBindings.findChildViewById(rootView, id);
      if (blurLayout == null) {
        break missingId;
      }

      id = R.id.blurView;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.btn_contact;
      RTextView btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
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

      id = R.id.iv_avatar;
      RImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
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

      id = R.id.layout_info;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layout_lock;
      RLinearLayout layoutLock = ViewBindings.findChildViewById(rootView, id);
      if (layoutLock == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly, which throws ClassCastException if it is not a
      // RelativeLayout. This cast is reached only after the ten lookups above have succeeded.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.layout_tag;
      LinearLayout layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      // The local is named rootViewLayout because the parameter already uses the name rootView. It
      // becomes the public rootView field.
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

      id = R.id.tv_degree;
      TextView tvDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvDegree == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_job;
      TextView tvJob = ViewBindings.findChildViewById(rootView, id);
      if (tvJob == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      RTextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_revenue;
      TextView tvRevenue = ViewBindings.findChildViewById(rootView, id);
      if (tvRevenue == null) {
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
      RTextView tvVipTag = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTag == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.vip_mask;
      ConstraintLayout vipMask = ViewBindings.findChildViewById(rootView, id);
      if (vipMask == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order, since many share a type and a
      // swap would still compile. The root appears twice, as rootView_ and as layoutRoot.
      return new ItemHomeRecommendBinding((RelativeLayout) rootView, blurLayout, blurView,
          btnContact, btnView, btnVip, ivAvatar, layoutAvatar, layoutGenderYear, layoutInfo, layoutLock,
          layoutRoot, layoutTag, layoutTop, rootViewLayout, tvAvatarCount, tvDegree, tvGender, tvHeight,
          tvJob, tvRank, tvReason, tvRevenue, tvTime, tvVerifyTag, tvVipTag, tvYear, vipMask);
    }
    // Turns the failing ID into its full resource name in package:type/name form, such as one
    // ending in :id/blur_layout when the first lookup fails, so the message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as a NullPointerException rather than a null return, so callers
    // never receive a binding with an empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
