/*
 * Binds the dialog_block_tip layout, which has cancel and confirm buttons and content and title
 * text views. inflate makes the tree and hands it to bind. bind finds the four children by id in
 * order, then wraps them with the LinearLayout root. A missing child stops binding with a
 * NullPointerException that names it.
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
import com.ruffian.library.widget.RTextView;

/**
 * The root is a LinearLayout here, unlike the RelativeLayout used by DialogBlockBinding, so
 * getRoot's return type differs between the two.
 */
public final class DialogBlockTipBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RTextView btnCancel;
    @NonNull
    public final RTextView btnConfirm;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTitle;

    private DialogBlockTipBinding(@NonNull LinearLayout rootView, @NonNull RTextView btnCancel,
            @NonNull RTextView btnConfirm, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBlockTipBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout params from the XML are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBlockTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflate detached and add afterwards; this way bind always gets the layout root, whatever
        // attachToParent is.
        View root = inflater.inflate(R.layout.dialog_block_tip, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBlockTipBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        // With btn_cancel and btn_confirm present but tv_content absent, binding stops with id set
        // to R.id.tv_content.
        missingId: {
            id = R.id.btn_cancel;
            RTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            RTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new DialogBlockTipBinding((LinearLayout) rootView, btnCancel, btnConfirm, tvContent, tvTitle);
        }
        // Converts the failing id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
