/*
 * Gives typed, ready references to the views of R.layout.fragment_mine, so callers use fields
 * instead of searching the view tree each time. Both inflate methods create the layout and end in
 * bind, while code that already holds an inflated root calls bind directly. bind looks up all
 * forty-nine required views below the root and builds the object only when each one is found;
 * otherwise it throws an exception naming the first absent id. A view that is missing or of the
 * wrong class therefore shows up at bind time, not later when a field is used. After construction
 * the object just holds the root and those views and does no further work.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.xijiexiangqin.R;
import com.app.xijiexiangqin.view.TitleFontTextView;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.RView;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Top of the inflated layout, exposed only through getRoot; bind casts the root it receives to
   * RelativeLayout, so the layout's top element has to be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as plain View, so any view class may carry the bg_top id; code needing methods beyond
   * View has to cast it itself.
   */
  @NonNull
  public final View bgTop;

  /**
   * Every public field is final and set once by the constructor from a successful lookup, so none
   * is null and callers cannot reassign any of them.
   */
  @NonNull
  public final RTextView btnAboutUs;

  @NonNull
  public final RTextView btnCandyBuy;

  @NonNull
  public final RTextView btnCard;

  @NonNull
  public final RTextView btnCardSetting;

  @NonNull
  public final RTextView btnEdit;

  @NonNull
  public final RTextView btnHighOpinion;

  @NonNull
  public final RTextView btnRefresh;

  /**
   * Held as RLinearLayout although it sits among RTextView entries; bind casts whatever view
   * carries btn_service to this class.
   */
  @NonNull
  public final RLinearLayout btnService;

  @NonNull
  public final RTextView btnSetting;

  @NonNull
  public final RTextView btnShare;

  @NonNull
  public final RTextView btnShareApp;

  @NonNull
  public final RLinearLayout btnVerify;

  @NonNull
  public final RTextView btnVip;

  @NonNull
  public final RImageView ivAvatar;

  @NonNull
  public final ImageView ivVipCardIcon;

  @NonNull
  public final ConstraintLayout layoutAwaitReply;

  @NonNull
  public final RLinearLayout layoutCard;

  @NonNull
  public final RLinearLayout layoutCardTip;

  @NonNull
  public final LinearLayout layoutChatted;

  @NonNull
  public final LinearLayout layoutCollect;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final RLinearLayout layoutInfoProgress;

  @NonNull
  public final LinearLayout layoutTitleInfo;

  @NonNull
  public final LinearLayout layoutUserInfo;

  @NonNull
  public final LinearLayout layoutViewed;

  @NonNull
  public final RLinearLayout layoutVipCard;

  /**
   * bind only finds this list; it gets no adapter or layout manager here, so it shows no items
   * until the code using this binding sets them.
   */
  @NonNull
  public final RecyclerView rvPic;

  @NonNull
  public final TextView tvAwaitReply;

  @NonNull
  public final TextView tvCardTip;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvCommunicated;

  @NonNull
  public final TextView tvDegree;

  @NonNull
  public final TitleFontTextView tvGender;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvHometown;

  @NonNull
  public final TextView tvInfoProgress;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvLooked;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPicTip;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvRevenue;

  @NonNull
  public final TextView tvVerifyState;

  @NonNull
  public final RTextView tvVerifyTag;

  @NonNull
  public final TextView tvVipCardDesc;

  @NonNull
  public final TextView tvVipCardTitle;

  @NonNull
  public final TitleFontTextView tvYear;

  @NonNull
  public final RView viewAwaitReplyDot;

  /**
   * Private, so bind is the only way to obtain an instance, which means every field was found
   * before construction; the constructor stores each reference without checking it again.
   */
  private FragmentMineBinding(@NonNull RelativeLayout rootView, @NonNull View bgTop,
      @NonNull RTextView btnAboutUs, @NonNull RTextView btnCandyBuy, @NonNull RTextView btnCard,
      @NonNull RTextView btnCardSetting, @NonNull RTextView btnEdit,
      @NonNull RTextView btnHighOpinion, @NonNull RTextView btnRefresh,
      @NonNull RLinearLayout btnService, @NonNull RTextView btnSetting, @NonNull RTextView btnShare,
      @NonNull RTextView btnShareApp, @NonNull RLinearLayout btnVerify, @NonNull RTextView btnVip,
      @NonNull RImageView ivAvatar, @NonNull ImageView ivVipCardIcon,
      @NonNull ConstraintLayout layoutAwaitReply, @NonNull RLinearLayout layoutCard,
      @NonNull RLinearLayout layoutCardTip, @NonNull LinearLayout layoutChatted,
      @NonNull LinearLayout layoutCollect, @NonNull LinearLayout layoutInfo,
      @NonNull RLinearLayout layoutInfoProgress, @NonNull LinearLayout layoutTitleInfo,
      @NonNull LinearLayout layoutUserInfo, @NonNull LinearLayout layoutViewed,
      @NonNull RLinearLayout layoutVipCard, @NonNull RecyclerView rvPic,
      @NonNull TextView tvAwaitReply, @NonNull TextView tvCardTip, @NonNull TextView tvCollect,
      @NonNull TextView tvCommunicated, @NonNull TextView tvDegree,
      @NonNull TitleFontTextView tvGender, @NonNull TextView tvHeight, @NonNull TextView tvHometown,
      @NonNull TextView tvInfoProgress, @NonNull TextView tvJob, @NonNull TextView tvLooked,
      @NonNull TextView tvName, @NonNull TextView tvPicTip, @NonNull TextView tvPlace,
      @NonNull TextView tvRevenue, @NonNull TextView tvVerifyState, @NonNull RTextView tvVerifyTag,
      @NonNull TextView tvVipCardDesc, @NonNull TextView tvVipCardTitle,
      @NonNull TitleFontTextView tvYear, @NonNull RView viewAwaitReplyDot) {
    this.rootView = rootView;
    // Fields are assigned in parameter order, and bind passes its lookups in that same order;
    // since many parameters share a type such as RTextView, swapping two in either list still
    // compiles but wires the wrong view to a field.
    this.bgTop = bgTop;
    this.btnAboutUs = btnAboutUs;
    this.btnCandyBuy = btnCandyBuy;
    this.btnCard = btnCard;
    this.btnCardSetting = btnCardSetting;
    this.btnEdit = btnEdit;
    this.btnHighOpinion = btnHighOpinion;
    this.btnRefresh = btnRefresh;
    this.btnService = btnService;
    this.btnSetting = btnSetting;
    this.btnShare = btnShare;
    this.btnShareApp = btnShareApp;
    this.btnVerify = btnVerify;
    this.btnVip = btnVip;
    this.ivAvatar = ivAvatar;
    this.ivVipCardIcon = ivVipCardIcon;
    this.layoutAwaitReply = layoutAwaitReply;
    this.layoutCard = layoutCard;
    this.layoutCardTip = layoutCardTip;
    this.layoutChatted = layoutChatted;
    this.layoutCollect = layoutCollect;
    this.layoutInfo = layoutInfo;
    this.layoutInfoProgress = layoutInfoProgress;
    this.layoutTitleInfo = layoutTitleInfo;
    this.layoutUserInfo = layoutUserInfo;
    this.layoutViewed = layoutViewed;
    this.layoutVipCard = layoutVipCard;
    this.rvPic = rvPic;
    this.tvAwaitReply = tvAwaitReply;
    this.tvCardTip = tvCardTip;
    this.tvCollect = tvCollect;
    this.tvCommunicated = tvCommunicated;
    this.tvDegree = tvDegree;
    this.tvGender = tvGender;
    this.tvHeight = tvHeight;
    this.tvHometown = tvHometown;
    this.tvInfoProgress = tvInfoProgress;
    this.tvJob = tvJob;
    this.tvLooked = tvLooked;
    this.tvName = tvName;
    this.tvPicTip = tvPicTip;
    this.tvPlace = tvPlace;
    this.tvRevenue = tvRevenue;
    this.tvVerifyState = tvVerifyState;
    this.tvVerifyTag = tvVerifyTag;
    this.tvVipCardDesc = tvVipCardDesc;
    this.tvVipCardTitle = tvVipCardTitle;
    this.tvYear = tvYear;
    this.viewAwaitReplyDot = viewAwaitReplyDot;
  }

  /**
   * Returns the exact root that bind received, which is the view callers place on screen; after
   * inflate with attachToParent true it is already a child of that parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout_ attributes have no container to be
   * resolved against and the caller must attach the view itself.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Same path as the three-argument form, with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the inflater returns the new root instead of parent, while parent
    // still supplies layout parameters; the add happens below only when asked.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view throws while the root already sits inside
    // parent.
    return bind(root);
  }

  /**
   * Works on a root inflated elsewhere and inflates nothing; binding the same root twice gives two
   * objects that point at the same views.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // The labeled block lets each failed lookup skip the return and reach one shared error path,
    // with id still holding the value that failed.
    missingId: {
      // Lookup order decides which id the error reports: if both btn_card and tv_name are absent,
      // the checks stop at btn_card and the message names only it.
      id = R.id.bg_top;
      // ViewBindings.findChildViewById searches below the root rather than the root itself and
      // gives null when no view has this id.
      View bgTop = ViewBindings.findChildViewById(rootView, id);
      if (bgTop == null) {
        break missingId;
      }

      id = R.id.btn_about_us;
      // The generic result is assigned to the declared type, so a view of another class under this
      // id fails with ClassCastException instead of the missing-view message.
      RTextView btnAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (btnAboutUs == null) {
        break missingId;
      }

      id = R.id.btn_candy_buy;
      RTextView btnCandyBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnCandyBuy == null) {
        break missingId;
      }

      id = R.id.btn_card;
      RTextView btnCard = ViewBindings.findChildViewById(rootView, id);
      if (btnCard == null) {
        break missingId;
      }

      id = R.id.btn_card_setting;
      RTextView btnCardSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnCardSetting == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      RTextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_high_opinion;
      RTextView btnHighOpinion = ViewBindings.findChildViewById(rootView, id);
      if (btnHighOpinion == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      RTextView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btn_service;
      RLinearLayout btnService = ViewBindings.findChildViewById(rootView, id);
      if (btnService == null) {
        break missingId;
      }

      id = R.id.btn_setting;
      RTextView btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.btn_share;
      RTextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_share_app;
      RTextView btnShareApp = ViewBindings.findChildViewById(rootView, id);
      if (btnShareApp == null) {
        break missingId;
      }

      id = R.id.btn_verify;
      RLinearLayout btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.btn_vip;
      RTextView btnVip = ViewBindings.findChildViewById(rootView, id);
      if (btnVip == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // Plain ImageView, unlike the RImageView for iv_avatar, so any ImageView subclass can carry
      // iv_vip_card_icon.
      id = R.id.iv_vip_card_icon;
      ImageView ivVipCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVipCardIcon == null) {
        break missingId;
      }

      id = R.id.layout_await_reply;
      ConstraintLayout layoutAwaitReply = ViewBindings.findChildViewById(rootView, id);
      if (layoutAwaitReply == null) {
        break missingId;
      }

      id = R.id.layout_card;
      RLinearLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.layout_card_tip;
      RLinearLayout layoutCardTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardTip == null) {
        break missingId;
      }

      id = R.id.layout_chatted;
      LinearLayout layoutChatted = ViewBindings.findChildViewById(rootView, id);
      if (layoutChatted == null) {
        break missingId;
      }

      id = R.id.layout_collect;
      LinearLayout layoutCollect = ViewBindings.findChildViewById(rootView, id);
      if (layoutCollect == null) {
        break missingId;
      }

      id = R.id.layout_info;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layout_info_progress;
      RLinearLayout layoutInfoProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoProgress == null) {
        break missingId;
      }

      id = R.id.layout_title_info;
      LinearLayout layoutTitleInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleInfo == null) {
        break missingId;
      }

      id = R.id.layout_user_info;
      LinearLayout layoutUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserInfo == null) {
        break missingId;
      }

      id = R.id.layout_viewed;
      LinearLayout layoutViewed = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewed == null) {
        break missingId;
      }

      id = R.id.layout_vip_card;
      RLinearLayout layoutVipCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutVipCard == null) {
        break missingId;
      }

      id = R.id.rv_pic;
      RecyclerView rvPic = ViewBindings.findChildViewById(rootView, id);
      if (rvPic == null) {
        break missingId;
      }

      id = R.id.tv_await_reply;
      TextView tvAwaitReply = ViewBindings.findChildViewById(rootView, id);
      if (tvAwaitReply == null) {
        break missingId;
      }

      id = R.id.tv_card_tip;
      TextView tvCardTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTip == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_communicated;
      TextView tvCommunicated = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunicated == null) {
        break missingId;
      }

      id = R.id.tv_degree;
      TextView tvDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvDegree == null) {
        break missingId;
      }

      // The same cast rule holds for TitleFontTextView: the element with tv_gender must be that
      // class or a subclass of it.
      id = R.id.tv_gender;
      TitleFontTextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_hometown;
      TextView tvHometown = ViewBindings.findChildViewById(rootView, id);
      if (tvHometown == null) {
        break missingId;
      }

      id = R.id.tv_info_progress;
      TextView tvInfoProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoProgress == null) {
        break missingId;
      }

      id = R.id.tv_job;
      TextView tvJob = ViewBindings.findChildViewById(rootView, id);
      if (tvJob == null) {
        break missingId;
      }

      id = R.id.tv_looked;
      TextView tvLooked = ViewBindings.findChildViewById(rootView, id);
      if (tvLooked == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pic_tip;
      TextView tvPicTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPicTip == null) {
        break missingId;
      }

      id = R.id.tv_place;
      TextView tvPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvPlace == null) {
        break missingId;
      }

      id = R.id.tv_revenue;
      TextView tvRevenue = ViewBindings.findChildViewById(rootView, id);
      if (tvRevenue == null) {
        break missingId;
      }

      id = R.id.tv_verify_state;
      TextView tvVerifyState = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyState == null) {
        break missingId;
      }

      // tv_verify_tag must be an RTextView or subclass, whereas tv_verify_state just above accepts
      // any TextView.
      id = R.id.tv_verify_tag;
      RTextView tvVerifyTag = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyTag == null) {
        break missingId;
      }

      id = R.id.tv_vip_card_desc;
      TextView tvVipCardDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVipCardDesc == null) {
        break missingId;
      }

      id = R.id.tv_vip_card_title;
      TextView tvVipCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TitleFontTextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // Last required lookup; reaching the return below means all forty-nine views were found.
      id = R.id.view_await_reply_dot;
      RView viewAwaitReplyDot = ViewBindings.findChildViewById(rootView, id);
      if (viewAwaitReplyDot == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root, even one holding every id, throws
      // ClassCastException here after all lookups succeed.
      return new FragmentMineBinding((RelativeLayout) rootView, bgTop, btnAboutUs, btnCandyBuy,
          btnCard, btnCardSetting, btnEdit, btnHighOpinion, btnRefresh, btnService, btnSetting,
          btnShare, btnShareApp, btnVerify, btnVip, ivAvatar, ivVipCardIcon, layoutAwaitReply,
          layoutCard, layoutCardTip, layoutChatted, layoutCollect, layoutInfo, layoutInfoProgress,
          layoutTitleInfo, layoutUserInfo, layoutViewed, layoutVipCard, rvPic, tvAwaitReply,
          tvCardTip, tvCollect, tvCommunicated, tvDegree, tvGender, tvHeight, tvHometown,
          tvInfoProgress, tvJob, tvLooked, tvName, tvPicTip, tvPlace, tvRevenue, tvVerifyState,
          tvVerifyTag, tvVipCardDesc, tvVipCardTitle, tvYear, viewAwaitReplyDot);
    }
    // Reached only through a break; getResourceName returns the package:type/entry form, so a
    // missing bg_top gives a message ending in :id/bg_top.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this exception, so it reaches whoever called bind or either inflate
    // method.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
