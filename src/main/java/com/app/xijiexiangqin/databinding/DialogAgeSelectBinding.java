/*
 * Binds the dialog_age_select layout to typed references. An inflate overload creates the tree,
 * then bind looks up the close and confirm buttons, the title row, the title text and the
 * AgeSelectView in that order. Once all five are found, bind casts the root to LinearLayout and
 * wraps it; otherwise it throws and names the first id it could not find.
 */
package com.app.xijiexiangqin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.xijiexiangqin.R;
import com.app.xijiexiangqin.view.AgeSelectView;
import com.app.xijiexiangqin.view.TitleFontTextView;
import com.ruffian.library.widget.RTextView;

/**
 * Holds no state beyond the views it was built with; getRoot returns the same LinearLayout that
 * bind received.
 */
public final class DialogAgeSelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView btnClose;
    @NonNull
    public final RTextView btnConfirm;
    @NonNull
    public final LinearLayout layoutTitle;
    @NonNull
    public final TitleFontTextView tvTitle;
    @NonNull
    public final AgeSelectView viewSelect;

    private DialogAgeSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
            @NonNull RTextView btnConfirm, @NonNull LinearLayout layoutTitle, @NonNull TitleFontTextView tvTitle,
            @NonNull AgeSelectView viewSelect) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnConfirm = btnConfirm;
        this.layoutTitle = layoutTitle;
        this.tvTitle = tvTitle;
        this.viewSelect = viewSelect;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAgeSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form never attaches and passes no parent, so root layout params from
        // the XML are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAgeSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is given to inflate only to resolve the root's layout params; attaching is
        // left to the addView step so that bind always receives the layout root.
        View root = inflater.inflate(R.layout.dialog_age_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAgeSelectBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        // Lookups run in field order. If btn_close exists but btn_confirm does not, the block
        // exits with id set to R.id.btn_confirm, and the remaining three lookups never run.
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

            id = R.id.layout_title;
            LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TitleFontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_select;
            AgeSelectView viewSelect = ViewBindings.findChildViewById(rootView, id);
            if (viewSelect == null) {
                break missingId;
            }

            // Throws ClassCastException when the root is not a LinearLayout.
            return new DialogAgeSelectBinding((LinearLayout) rootView, btnClose, btnConfirm, layoutTitle, tvTitle,
                    viewSelect);
        }
        // Turns the numeric id into its package:id/name form so the message names the view, e.g.
        // one ending in id/btn_confirm.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
