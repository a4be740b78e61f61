/*
 * Gives code typed access to every view in the activity_chat layout, including a MessageList, an
 * REditText, BlurView overlays and several pairs of fields that differ only by a Simple suffix.
 * Callers get an instance from one of the two inflate methods, or by passing an already inflated
 * tree to bind. bind searches the tree for each required id in a fixed order and breaks out at the
 * first that is absent, reporting it by resource name. An instance is therefore built only when
 * every view was found. The root ConstraintLayout is held twice: as rootView behind getRoot and as
 * the public llRoot field.
 */
package com.app.xijiexiangqin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.priredor.imui.messages.MessageList;

import com.app.xijiexiangqin.R;
import com.app.xijiexiangqin.view.TitleFontTextView;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

import eightbitlab.com.blurview.BlurView;

public final class ActivityChatBinding implements ViewBinding {
  /**
   * Same object as llRoot. bind casts the given view to ConstraintLayout for both, so a root of
   * any other type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView blurLock;

  @NonNull
  public final ImageView blurLockSimple;

  /**
   * blurView and blurViewSimple are both required, like every other plain and Simple pair in this
   * class. The binding exposes each member separately and never picks between them.
   */
  @NonNull
  public final BlurView blurView;

  @NonNull
  public final BlurView blurViewSimple;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RTextView btnCallPhone;

  @NonNull
  public final ImageView btnMenu;

  @NonNull
  public final RTextView btnSend;

  @NonNull
  public final RTextView btnSendSimple;

  @NonNull
  public final RTextView btnViewCard;

  @NonNull
  public final RTextView btnViewCardSimple;

  @NonNull
  public final RTextView btnWechat;

  @NonNull
  public final RConstraintLayout constraintBottom;

  @NonNull
  public final REditText etText;

  @NonNull
  public final RConstraintLayout inputLayout;

  @NonNull
  public final RImageView ivAvatar;

  @NonNull
  public final RImageView ivAvatarSimple;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final RRelativeLayout layoutCard;

  @NonNull
  public final RConstraintLayout layoutCardSimple;

  @NonNull
  public final LinearLayout llChat;

  /**
   * Not found by lookup: it is the root itself, taken from the same cast as rootView. It is never
   * null and cannot trigger the missing-view exception.
   */
  @NonNull
  public final ConstraintLayout llRoot;

  @NonNull
  public final MessageList msgList;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RLinearLayout rlBottom;

  @NonNull
  public final RLinearLayout rlTop;

  @NonNull
  public final RTextView tvDisable;

  @NonNull
  public final TitleFontTextView tvGender;

  @NonNull
  public final TitleFontTextView tvGenderSimple;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TitleFontTextView tvJob;

  @NonNull
  public final TitleFontTextView tvJobSimple;

  @NonNull
  public final RTextView tvRelation;

  /**
   * A plain TextView here, unlike the TitleFontTextView fields. Its local in bind must have the
   * same type, or the unchecked cast fails.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RTextView tvToChat;

  @NonNull
  public final TitleFontTextView tvYear;

  @NonNull
  public final TitleFontTextView tvYearSimple;

  /**
   * Private, so bind is the only way to create an instance. Arguments follow the same order as the
   * fields and the lookups, and each has already been null-checked, so the NonNull annotations
   * hold.
   */
  private ActivityChatBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView blurLock,
      @NonNull ImageView blurLockSimple, @NonNull BlurView blurView,
      @NonNull BlurView blurViewSimple, @NonNull ImageView btnBack,
      @NonNull RTextView btnCallPhone, @NonNull ImageView btnMenu, @NonNull RTextView btnSend,
      @NonNull RTextView btnSendSimple, @NonNull RTextView btnViewCard,
      @NonNull RTextView btnViewCardSimple, @NonNull RTextView btnWechat,
      @NonNull RConstraintLayout constraintBottom, @NonNull REditText etText,
      @NonNull RConstraintLayout inputLayout, @NonNull RImageView ivAvatar,
      @NonNull RImageView ivAvatarSimple, @NonNull ImageView ivBg,
      @NonNull RRelativeLayout layoutCard, @NonNull RConstraintLayout layoutCardSimple,
      @NonNull LinearLayout llChat, @NonNull ConstraintLayout llRoot, @NonNull MessageList msgList,
      @NonNull NestedScrollView nestedScrollView, @NonNull RLinearLayout rlBottom,
      @NonNull RLinearLayout rlTop, @NonNull RTextView tvDisable,
      @NonNull TitleFontTextView tvGender, @NonNull TitleFontTextView tvGenderSimple,
      @NonNull TextView tvInfo, @NonNull TitleFontTextView tvJob,
      @NonNull TitleFontTextView tvJobSimple, @NonNull RTextView tvRelation,
      @NonNull TextView tvTitle, @NonNull RTextView tvToChat, @NonNull TitleFontTextView tvYear,
      @NonNull TitleFontTextView tvYearSimple) {
    this.rootView = rootView;
    this.blurLock = blurLock;
    this.blurLockSimple = blurLockSimple;
    this.blurView = blurView;
    this.blurViewSimple = blurViewSimple;
    this.btnBack = btnBack;
    this.btnCallPhone = btnCallPhone;
    this.btnMenu = btnMenu;
    this.btnSend = btnSend;
    this.btnSendSimple = btnSendSimple;
    this.btnViewCard = btnViewCard;
    this.btnViewCardSimple = btnViewCardSimple;
    this.btnWechat = btnWechat;
    this.constraintBottom = constraintBottom;
    this.etText = etText;
    this.inputLayout = inputLayout;
    this.ivAvatar = ivAvatar;
    this.ivAvatarSimple = ivAvatarSimple;
    this.ivBg = ivBg;
    this.layoutCard = layoutCard;
    this.layoutCardSimple = layoutCardSimple;
    this.llChat = llChat;
    this.llRoot = llRoot;
    this.msgList = msgList;
    this.nestedScrollView = nestedScrollView;
    this.rlBottom = rlBottom;
    this.rlTop = rlTop;
    this.tvDisable = tvDisable;
    this.tvGender = tvGender;
    this.tvGenderSimple = tvGenderSimple;
    this.tvInfo = tvInfo;
    this.tvJob = tvJob;
    this.tvJobSimple = tvJobSimple;
    this.tvRelation = tvRelation;
    this.tvTitle = tvTitle;
    this.tvToChat = tvToChat;
    this.tvYear = tvYear;
    this.tvYearSimple = tvYearSimple;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout type rather than View, so callers need no cast. It is the same
    // object as llRoot.
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the returned root gets no layout params from a container
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the activity_chat root itself rather than the
    // parent; bind must receive that root. The parent still lets the inflater build layout params.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here. Otherwise bind then runs on a tree
      // that is already attached, which does not affect the lookups.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Each found view falls through to the next lookup. The first null breaks out with id holding
    // that view's id, and the constructor call at the end is skipped.
    missingId: {
      id = R.id.blur_lock;
      ImageView blurLock = ViewBindings.findChildViewById(rootView, id);
      if (blurLock == null) {
        break missingId;
      }

      id = R.id.blur_lock_simple;
      ImageView blurLockSimple = ViewBindings.findChildViewById(rootView, id);
      if (blurLockSimple == null) {
        break missingId;
      }

      // Ids here mix styles, blurView beside blur_lock. Each lookup must use exactly the id the
      // layout declares, so renaming an id in the layout needs the matching R.id reference here.
      id = R.id.blurView;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.blurView_simple;
      BlurView blurViewSimple = ViewBindings.findChildViewById(rootView, id);
      if (blurViewSimple == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_call_phone;
      RTextView btnCallPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnCallPhone == null) {
        break missingId;
      }

      id = R.id.btn_menu;
      ImageView btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btn_send;
      RTextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btn_send_simple;
      RTextView btnSendSimple = ViewBindings.findChildViewById(rootView, id);
      if (btnSendSimple == null) {
        break missingId;
      }

      id = R.id.btn_view_card;
      RTextView btnViewCard = ViewBindings.findChildViewById(rootView, id);
      if (btnViewCard == null) {
        break missingId;
      }

      // Example: a layout without btn_view_card_simple stops here with id equal to
      // R.id.btn_view_card_simple. btn_wechat and every later view are never searched.
      id = R.id.btn_view_card_simple;
      RTextView btnViewCardSimple = ViewBindings.findChildViewById(rootView, id);
      if (btnViewCardSimple == null) {
        break missingId;
      }

      id = R.id.btn_wechat;
      RTextView btnWechat = ViewBindings.findChildViewById(rootView, id);
      if (btnWechat == null) {
        break missingId;
      }

      id = R.id.constraint_bottom;
      RConstraintLayout constraintBottom = ViewBindings.findChildViewById(rootView, id);
      if (constraintBottom == null) {
        break missingId;
      }

      id = R.id.et_text;
      // The result is cast unchecked to REditText. An et_text of another widget class throws
      // ClassCastException at this assignment instead of breaking out with a missing-view message.
      REditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.input_layout;
      RConstraintLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_simple;
      RImageView ivAvatarSimple = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarSimple == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.layout_card;
      RRelativeLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.layout_card_simple;
      RConstraintLayout layoutCardSimple = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardSimple == null) {
        break missingId;
      }

      id = R.id.ll_chat;
      LinearLayout llChat = ViewBindings.findChildViewById(rootView, id);
      if (llChat == null) {
        break missingId;
      }

      // The root is taken by cast, not by findChildViewById, which searches the children of the
      // view it is given. The root's own id would not be found that way. A root that is not a
      // ConstraintLayout throws ClassCastException here, before msg_list is searched.
      ConstraintLayout llRoot = (ConstraintLayout) rootView;

      id = R.id.msg_list;
      // MessageList must be the exact class, or a subclass, declared at msg_list in the layout.
      // Any other widget there fails the cast rather than breaking out.
      MessageList msgList = ViewBindings.findChildViewById(rootView, id);
      if (msgList == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RLinearLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RLinearLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_disable;
      RTextView tvDisable = ViewBindings.findChildViewById(rootView, id);
      if (tvDisable == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TitleFontTextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      // The Simple variants are checked right after their plain partners. If both tv_gender and
      // tv_gender_simple are absent, only tv_gender is reported.
      id = R.id.tv_gender_simple;
      TitleFontTextView tvGenderSimple = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderSimple == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_job;
      TitleFontTextView tvJob = ViewBindings.findChildViewById(rootView, id);
      if (tvJob == null) {
        break missingId;
      }

      id = R.id.tv_job_simple;
      TitleFontTextView tvJobSimple = ViewBindings.findChildViewById(rootView, id);
      if (tvJobSimple == null) {
        break missingId;
      }

      // tv_relation, tv_title and tv_to_chat are still required after all the card fields.
      // Removing any of them from the layout makes bind throw.
      id = R.id.tv_relation;
      RTextView tvRelation = ViewBindings.findChildViewById(rootView, id);
      if (tvRelation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_to_chat;
      RTextView tvToChat = ViewBindings.findChildViewById(rootView, id);
      if (tvToChat == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TitleFontTextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // Last lookup. Passing it means every field below has a non-null value.
      id = R.id.tv_year_simple;
      TitleFontTextView tvYearSimple = ViewBindings.findChildViewById(rootView, id);
      if (tvYearSimple == null) {
        break missingId;
      }

      // Several parameters share a type, such as RTextView and TitleFontTextView. A swapped
      // argument here would still compile and would silently bind the wrong view to a field, so
      // the order must match the constructor exactly.
      return new ActivityChatBinding((ConstraintLayout) rootView, blurLock, blurLockSimple, blurView,
          blurViewSimple, btnBack, btnCallPhone, btnMenu, btnSend, btnSendSimple, btnViewCard,
          btnViewCardSimple, btnWechat, constraintBottom, etText, inputLayout, ivAvatar,
          ivAvatarSimple, ivBg, layoutCard, layoutCardSimple, llChat, llRoot, msgList,
          nestedScrollView, rlBottom, rlTop, tvDisable, tvGender, tvGenderSimple, tvInfo, tvJob,
          tvJobSimple, tvRelation, tvTitle, tvToChat, tvYear, tvYearSimple);
    }
    // getResourceName returns the full package:type/entry name for the id captured at the break.
    // Only that first absent view appears in the message, even when later ones are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
