/*
 * Binds the chat_text_sender_holder layout to typed references to its views. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up six required child views by id
 * in a fixed order, casts the root to RelativeLayout and returns an object holding only final
 * references. Callers read fields such as tvText or ivLoading directly and use getRoot for the
 * tree itself.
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

import com.app.xijiexiangqin.R;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

/**
 * An instance can only come from bind, so each field is non-null once one is returned; the
 * references are fixed and cannot be pointed at another tree later.
 */
public final class ChatTextSenderHolderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final RImageView ivAvatar;
    @NonNull
    public final ImageView ivError;
    @NonNull
    public final ImageView ivLoading;
    @NonNull
    public final LinearLayout msgLayout;
    @NonNull
    public final TextView tvDateTime;
    @NonNull
    public final RTextView tvText;

    private ChatTextSenderHolderBinding(@NonNull RelativeLayout rootView, @NonNull RImageView ivAvatar,
            @NonNull ImageView ivError, @NonNull ImageView ivLoading, @NonNull LinearLayout msgLayout,
            @NonNull TextView tvDateTime, @NonNull RTextView tvText) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivError = ivError;
        this.ivLoading = ivLoading;
        this.msgLayout = msgLayout;
        this.tvDateTime = tvDateTime;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, LayoutInflater has no container to build layout params from, so the root
     * keeps no layout_width or layout_height params from the XML.
     */
    @NonNull
    public static ChatTextSenderHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatTextSenderHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false here even when attaching means the parent only supplies layout params, and
        // inflate returns the layout root rather than the parent; the addView below then attaches
        // it.
        View root = inflater.inflate(R.layout.chat_text_sender_holder, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatTextSenderHolderBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        // A failed lookup breaks out of this labeled block past the return, with id still holding
        // the id that failed; for example, if iv_avatar is found but iv_error is not, id equals
        // R.id.iv_error when the exception is built.
        missingId: {
            id = R.id.iv_avatar;
            RImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_error;
            ImageView ivError = ViewBindings.findChildViewById(rootView, id);
            if (ivError == null) {
                break missingId;
            }

            id = R.id.iv_loading;
            ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
            if (ivLoading == null) {
                break missingId;
            }

            id = R.id.msg_layout;
            LinearLayout msgLayout = ViewBindings.findChildViewById(rootView, id);
            if (msgLayout == null) {
                break missingId;
            }

            id = R.id.tv_date_time;
            TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDateTime == null) {
                break missingId;
            }

            id = R.id.tv_text;
            RTextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout throws ClassCastException here, even if all six
            // children were found.
            return new ChatTextSenderHolderBinding((RelativeLayout) rootView, ivAvatar, ivError, ivLoading, msgLayout,
                    tvDateTime, tvText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
