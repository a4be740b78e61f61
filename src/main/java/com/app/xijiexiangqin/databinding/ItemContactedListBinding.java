/*
 * Holds typed references to the views of the item_contacted_list layout: a LinearLayout root with
 * an RImageView avatar and six text views (job, message, name, relation, time, unread). inflate
 * builds the view tree from the layout and hands it to bind, which looks up each child by ID and
 * either returns a binding holding all seven or throws, naming the first ID it could not find.
 * Every field is final and set once in the private constructor, so a binding keeps pointing at the
 * views it was built with.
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

public final class ItemContactedListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  @NonNull
  public final RTextView tvUnread;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private ItemContactedListBinding(@NonNull LinearLayout rootView, @NonNull RImageView ivAvatar,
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
  public static ItemContactedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater uses parent only to create layout params; attaching
    // happens in the addView call below, and bind runs the same way either way.
    View root = inflater.inflate(R.layout.item_contacted_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactedListBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can tell which lookup failed.
    int id;
    // Each failed lookup breaks out of this block with id still set to the view it was looking
    // for; only a complete run reaches the return inside it.
    missingId: {
      id = R.id.iv_avatar;
      // findChildViewById searches the views below rootView and skips rootView itself.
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

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemContactedListBinding((LinearLayout) rootView, ivAvatar, tvJob, tvMsg, tvName,
          tvRelation, tvTime, tvUnread);
    }
    // Reached only through a break; for example, if iv_avatar was found but tv_job was not, id
    // holds R.id.tv_job and the message ends with its resource name, in package:type/entry form
    // ending in id/tv_job.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
