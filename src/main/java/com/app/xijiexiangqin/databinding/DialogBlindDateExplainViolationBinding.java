/*
 * Binds the dialog_blind_date_explain_violation layout to four typed child views: a close icon, a
 * confirm button and two text views. inflate builds the tree and bind checks each child by id in
 * order. bind then wraps them with the RelativeLayout root, or throws naming the first child it
 * could not find.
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
 * The fields are the same views that sit in the inflated tree, so changes made through them show
 * on screen.
 */
public final class DialogBlindDateExplainViolationBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView btnClose;
    @NonNull
    public final RTextView btnConfirm;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvTitle;

    private DialogBlindDateExplainViolationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
            @NonNull RTextView btnConfirm, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnConfirm = btnConfirm;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBlindDateExplainViolationBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root view gets no layout params from the XML.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBlindDateExplainViolationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only; attaching is done separately below.
        View root = inflater.inflate(R.layout.dialog_blind_date_explain_violation, parent, false);
        if (attachToParent) {
            // parent must be non-null on this path, or addView throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBlindDateExplainViolationBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        // For example, a layout with btn_close and btn_confirm but no tv_desc leaves id at
        // R.id.tv_desc; the tv_title lookup is then skipped.
        missingId: {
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

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // This cast fails with ClassCastException for any root type other than RelativeLayout.
            return new DialogBlindDateExplainViolationBinding((RelativeLayout) rootView, btnClose, btnConfirm, tvDesc,
                    tvTitle);
        }
        // The thrown message carries the full resource name of the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
