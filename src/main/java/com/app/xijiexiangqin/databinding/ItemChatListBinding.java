/*
 * Binds the item_chat_list layout, a LinearLayout root with seven required children: an
 * RImageView, four TextViews and two RTextViews. inflate creates the view and passes it to bind.
 * bind resolves each id in field order and either fills all seven final fields through the
 * constructor or throws naming the first id it could not find.
 */
package com.app.xijiexiangqin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.xijiexiangqin.R;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

public final class ItemChatListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the root by id iv_avatar and typed as the ruffian RImageView, so the layout's view
   * must be that class.
   */
  @NonNull
  public final RImageView ivAvatar;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RTextView tvRelation;

  @NonNull
  public final TextView tvTime;

  /**
   * An RTextView like tvRelation; the two share a type, so their positions in the constructor call
   * must stay matched to their ids.
   */
  @NonNull
  public final RTextView tvUnread;

  /**
   * Four TextView and two RTextView parameters sit side by side, so a reordering here would still
   * compile but attach views to the wrong fields.
   */
  private ItemChatListBinding(@NonNull LinearLayout rootView, @NonNull RImageView ivAvatar,
      @NonNull TextView tvJob, @NonNull TextView tvMsg, @NonNull TextView tvName,
      @NonNull RTextView tvRelation, @NonNull TextView tvTime, @NonNull RTextView tvUnread) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvJob = tvJob;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
    this.tvRelation = tvRelation;
    this.tvTime = tvTime;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run iv_avatar, tv_job, tv_msg, tv_name, tv_relation, tv_time, tv_unread. For
    // example, if only tv_relation is missing, the first four succeed, the break leaves id as
    // R.id.tv_relation, and tv_time and tv_unread are never searched.
    missingId: {
      id = R.id.iv_avatar;
      RImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_job;
      TextView tvJob = ViewBindings.findChildViewById(rootView, id);
      if (tvJob == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_relation;
      RTextView tvRelation = ViewBindings.findChildViewById(rootView, id);
      if (tvRelation == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_unread;
      RTextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root must be a LinearLayout for the
      // cast.
      return new ItemChatListBinding((LinearLayout) rootView, ivAvatar, tvJob, tvMsg, tvName,
          tvRelation, tvTime, tvUnread);
    }
    // Builds the error from the resource name of the id current at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
