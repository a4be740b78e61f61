/*
 * Binds the chat header layout, exposing nine child views beneath a LinearLayout root, among them
 * a BlurView and several text views. Both inflate overloads call bind, which looks up each child
 * by id in the order the constructor takes them. bind stops at the first null result and turns
 * that id into the exception message. Because every lookup must succeed before the constructor
 * runs, a returned binding never has a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.xijiexiangqin.R;
import com.app.xijiexiangqin.view.TitleFontTextView;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

import eightbitlab.com.blurview.BlurView;

public final class ViewChatHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView blurLock;

  /**
   * bind only finds this view; no blur is configured anywhere in this binding.
   */
  @NonNull
  public final BlurView blurView;

  @NonNull
  public final RTextView btnViewCard;

  @NonNull
  public final RImageView ivAvatar;

  /**
   * A rounded-corner container from the ruffian widget library, looked up by R.id.layout_card.
   */
  @NonNull
  public final RRelativeLayout layoutCard;

  @NonNull
  public final TitleFontTextView tvGender;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TitleFontTextView tvJob;

  @NonNull
  public final TitleFontTextView tvYear;

  private ViewChatHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView blurLock,
      @NonNull BlurView blurView, @NonNull RTextView btnViewCard, @NonNull RImageView ivAvatar,
      @NonNull RRelativeLayout layoutCard, @NonNull TitleFontTextView tvGender,
      @NonNull TextView tvInfo, @NonNull TitleFontTextView tvJob,
      @NonNull TitleFontTextView tvYear) {
    this.rootView = rootView;
    this.blurLock = blurLock;
    this.blurView = blurView;
    this.btnViewCard = btnViewCard;
    this.ivAvatar = ivAvatar;
    this.layoutCard = layoutCard;
    this.tvGender = tvGender;
    this.tvInfo = tvInfo;
    this.tvJob = tvJob;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root matching layout params without attaching it;
    // addView below attaches and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_chat_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order, and when several views are absent only the earliest is
      // reported; blur_lock is checked first.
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

      id = R.id.btn_view_card;
      RTextView btnViewCard = ViewBindings.findChildViewById(rootView, id);
      if (btnViewCard == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layout_card;
      RRelativeLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      // tv_gender, tv_job and tv_year are bound as TitleFontTextView, while tv_info is a plain
      // TextView; a layout using another type for these ids fails at runtime.
      id = R.id.tv_gender;
      TitleFontTextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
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

      id = R.id.tv_year;
      TitleFontTextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // Only reached once all nine lookups have succeeded; the root cast requires the top view to
      // be a LinearLayout.
      return new ViewChatHeaderBinding((LinearLayout) rootView, blurLock, blurView, btnViewCard,
          ivAvatar, layoutCard, tvGender, tvInfo, tvJob, tvYear);
    }
    // id holds the last id assigned: if blur_lock through tv_gender were found and tv_info was
    // not, the message names tv_info and tv_job and tv_year are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
