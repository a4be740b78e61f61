/*
 * Binds the dialog_block layout: cancel, close and confirm controls plus a title text view.
 * inflate creates the tree and passes its root to bind. bind checks the four children by id in
 * order, then wraps them with the RelativeLayout root. The first absent child ends binding with a
 * NullPointerException naming it.
 */
package com.app.xijiexiangqin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.xijiexiangqin.R;
import com.ruffian.library.widget.RTextView;

/**
 * All four view fields are final and set once in bind.
 */
public final class DialogBlockBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final RTextView btnCancel;
    @NonNull
    public final ImageView btnClose;
    @NonNull
    public final RTextView btnConfirm;
    @NonNull
    public final TextView tvTitle;

    private DialogBlockBinding(@NonNull RelativeLayout rootView, @NonNull RTextView btnCancel,
            @NonNull ImageView btnClose, @NonNull RTextView btnConfirm, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnClose = btnClose;
        this.btnConfirm = btnConfirm;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBlockBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so any layout params declared on the XML root are lost.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // inflate is told not to attach so that it returns the layout root itself; with true it
        // would return the parent, and bind could not use that.
        View root = inflater.inflate(R.layout.dialog_block, parent, false);
        if (attachToParent) {
            // Fails with NullPointerException when attaching is asked for without a parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBlockBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        // If btn_cancel is the missing view, the block exits on the first lookup with id equal to
        // R.id.btn_cancel, and none of the later views are searched for.
        missingId: {
            id = R.id.btn_cancel;
            RTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_close;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            RTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Throws ClassCastException unless the root is a RelativeLayout.
            return new DialogBlockBinding((RelativeLayout) rootView, btnCancel, btnClose, btnConfirm, tvTitle);
        }
        // id is the one whose lookup failed, because each id is assigned just before its lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
