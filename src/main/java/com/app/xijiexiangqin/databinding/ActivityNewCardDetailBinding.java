/*
 * Binds the activity_new_card_detail layout: inflate builds the view tree from that resource and
 * passes its root to bind, which looks up 23 required views by id in a fixed order. bind then
 * hands them, with the RelativeLayout root, to a private constructor that stores each one in a
 * final field. Any missing id stops the lookups and throws, so a returned binding always has every
 * field filled. Callers reach the tree through getRoot and the public fields.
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
import androidx.viewpager2.widget.ViewPager2;

import com.app.xijiexiangqin.R;
import com.app.xijiexiangqin.view.TitleFontTextView;
import com.ruffian.library.widget.RTextView;

public final class ActivityNewCardDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot, whose return type
   * narrows the ViewBinding contract to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnAgree;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnContinue;

  @NonNull
  public final ImageView btnEdit;

  @NonNull
  public final ImageView btnReject;

  @NonNull
  public final ImageView btnSayHi;

  @NonNull
  public final LinearLayout commonTitle;

  @NonNull
  public final ImageView ivGuideAnim;

  @NonNull
  public final ImageView ivGuideTitle;

  @NonNull
  public final ImageView ivVipBg;

  @NonNull
  public final RelativeLayout layoutBtn;

  @NonNull
  public final LinearLayout layoutChat;

  @NonNull
  public final LinearLayout layoutEdit;

  @NonNull
  public final RelativeLayout layoutGuide;

  @NonNull
  public final LinearLayout layoutOperate;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final LinearLayout nameTitle;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final RTextView tvRelation;

  @NonNull
  public final TitleFontTextView tvSubTitle;

  @NonNull
  public final TitleFontTextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Arguments are matched only by position; six ImageView parameters in a row, plus runs of
   * LinearLayout and RelativeLayout, mean a swapped pair would still compile but wire the wrong
   * view to a field.
   */
  private ActivityNewCardDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnAgree, @NonNull ImageView btnBack, @NonNull ImageView btnContinue,
      @NonNull ImageView btnEdit, @NonNull ImageView btnReject, @NonNull ImageView btnSayHi,
      @NonNull LinearLayout commonTitle, @NonNull ImageView ivGuideAnim,
      @NonNull ImageView ivGuideTitle, @NonNull ImageView ivVipBg,
      @NonNull RelativeLayout layoutBtn, @NonNull LinearLayout layoutChat,
      @NonNull LinearLayout layoutEdit, @NonNull RelativeLayout layoutGuide,
      @NonNull LinearLayout layoutOperate, @NonNull RelativeLayout layoutTitle,
      @NonNull RelativeLayout layoutTop, @NonNull LinearLayout nameTitle,
      @NonNull TextView tvNameTitle, @NonNull RTextView tvRelation,
      @NonNull TitleFontTextView tvSubTitle, @NonNull TitleFontTextView tvTitle,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnBack = btnBack;
    this.btnContinue = btnContinue;
    this.btnEdit = btnEdit;
    this.btnReject = btnReject;
    this.btnSayHi = btnSayHi;
    this.commonTitle = commonTitle;
    this.ivGuideAnim = ivGuideAnim;
    this.ivGuideTitle = ivGuideTitle;
    this.ivVipBg = ivVipBg;
    this.layoutBtn = layoutBtn;
    this.layoutChat = layoutChat;
    this.layoutEdit = layoutEdit;
    this.layoutGuide = layoutGuide;
    this.layoutOperate = layoutOperate;
    this.layoutTitle = layoutTitle;
    this.layoutTop = layoutTop;
    this.nameTitle = nameTitle;
    this.tvNameTitle = tvNameTitle;
    this.tvRelation = tvRelation;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the instance stored at construction; no new lookup is done.
    return rootView;
  }

  @NonNull
  public static ActivityNewCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so a given parent only supplies layout parameters;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_new_card_detail, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, since addView is called on it directly.
      parent.addView(root);
    }
    // bind runs on the same root whether or not it was just added, so the lookups see the same
    // tree either way.
    return bind(root);
  }

  @NonNull
  public static ActivityNewCardDetailBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup first stores its id, and a null result breaks out with that id
    // still set, so the code after the block knows which view was absent.
    missingId: {
      // Lookups run in the order the fields are declared and the first missing one wins; if
      // btn_agree and btn_back exist but btn_continue does not, btn_continue is reported and the
      // remaining 20 ids are never searched.
      id = R.id.btn_agree;
      ImageView btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      ImageView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      ImageView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      ImageView btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.btn_say_hi;
      ImageView btnSayHi = ViewBindings.findChildViewById(rootView, id);
      if (btnSayHi == null) {
        break missingId;
      }

      id = R.id.common_title;
      LinearLayout commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = R.id.iv_guide_anim;
      ImageView ivGuideAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideAnim == null) {
        break missingId;
      }

      id = R.id.iv_guide_title;
      ImageView ivGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideTitle == null) {
        break missingId;
      }

      id = R.id.iv_vip_bg;
      ImageView ivVipBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVipBg == null) {
        break missingId;
      }

      id = R.id.layout_btn;
      RelativeLayout layoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtn == null) {
        break missingId;
      }

      id = R.id.layout_chat;
      LinearLayout layoutChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutChat == null) {
        break missingId;
      }

      id = R.id.layout_edit;
      LinearLayout layoutEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdit == null) {
        break missingId;
      }

      id = R.id.layout_guide;
      RelativeLayout layoutGuide = ViewBindings.findChildViewById(rootView, id);
      if (layoutGuide == null) {
        break missingId;
      }

      id = R.id.layout_operate;
      LinearLayout layoutOperate = ViewBindings.findChildViewById(rootView, id);
      if (layoutOperate == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.name_title;
      LinearLayout nameTitle = ViewBindings.findChildViewById(rootView, id);
      if (nameTitle == null) {
        break missingId;
      }

      id = R.id.tv_name_title;
      TextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_relation;
      // The local is typed RTextView, so the view under tv_relation must be that class or a
      // subclass, or the assignment throws ClassCastException instead of reaching the missing-id
      // path.
      RTextView tvRelation = ViewBindings.findChildViewById(rootView, id);
      if (tvRelation == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TitleFontTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TitleFontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded; the cast means a layout whose root is not a
      // RelativeLayout fails here with ClassCastException.
      return new ActivityNewCardDetailBinding((RelativeLayout) rootView, btnAgree, btnBack,
          btnContinue, btnEdit, btnReject, btnSayHi, commonTitle, ivGuideAnim, ivGuideTitle,
          ivVipBg, layoutBtn, layoutChat, layoutEdit, layoutGuide, layoutOperate, layoutTitle,
          layoutTop, nameTitle, tvNameTitle, tvRelation, tvSubTitle, tvTitle, viewPager);
    }
    // Turns the numeric id left by the failed lookup into its resource name in package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so every call site either gets a complete binding or fails
    // at once with the missing id named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
