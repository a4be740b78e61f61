/*
 * Binds the dialog_blind_date_explain_ai layout, which holds eight required child views: four
 * buttons, a title row and title text, a step label and a RecyclerView. inflate creates the tree
 * and passes it to bind. bind finds each child by id in a fixed sequence and wraps them with the
 * RelativeLayout root. A missing child stops binding at once with a NullPointerException that
 * names it, so a returned instance always has all eight references set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.xijiexiangqin.R;
import com.app.xijiexiangqin.view.TitleFontTextView;
import com.ruffian.library.widget.RTextView;

/**
 * The RecyclerView is exposed as is; setting its adapter and layout manager is left to the caller.
 */
public final class DialogBlindDateExplainAiBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView btnClose;
    @NonNull
    public final RTextView btnConfirm;
    @NonNull
    public final RTextView btnPre;
    @NonNull
    public final RTextView btnRefresh;
    @NonNull
    public final LinearLayout layoutTitle;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final TextView tvStep;
    @NonNull
    public final TitleFontTextView tvTitle;

    /**
     * Only bind calls this, after every lookup has succeeded, which is what backs the NonNull
     * marks on the fields.
     */
    private DialogBlindDateExplainAiBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
            @NonNull RTextView btnConfirm, @NonNull RTextView btnPre, @NonNull RTextView btnRefresh,
            @NonNull LinearLayout layoutTitle, @NonNull RecyclerView rvList, @NonNull TextView tvStep,
            @NonNull TitleFontTextView tvTitle) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnConfirm = btnConfirm;
        this.btnPre = btnPre;
        this.btnRefresh = btnRefresh;
        this.layoutTitle = layoutTitle;
        this.rvList = rvList;
        this.tvStep = tvStep;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBlindDateExplainAiBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the root gets no layout params from its
        // XML attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBlindDateExplainAiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false and attaching by hand keeps the returned view the layout root in
        // both cases, which bind needs in order to search its children and cast it.
        View root = inflater.inflate(R.layout.dialog_blind_date_explain_ai, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBlindDateExplainAiBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        // The eight lookups run in this order and stop at the first failure. If btn_close,
        // btn_confirm, btn_pre, btn_refresh and layout_title are present but rv_list is absent, id
        // ends as R.id.rv_list, and tv_step and tv_title are never looked up.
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

            id = R.id.btn_pre;
            RTextView btnPre = ViewBindings.findChildViewById(rootView, id);
            if (btnPre == null) {
                break missingId;
            }

            id = R.id.btn_refresh;
            RTextView btnRefresh = ViewBindings.findChildViewById(rootView, id);
            if (btnRefresh == null) {
                break missingId;
            }

            id = R.id.layout_title;
            LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.tv_step;
            TextView tvStep = ViewBindings.findChildViewById(rootView, id);
            if (tvStep == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TitleFontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the root passed in is not a RelativeLayout.
            return new DialogBlindDateExplainAiBinding((RelativeLayout) rootView, btnClose, btnConfirm, btnPre,
                    btnRefresh, layoutTitle, rvList, tvStep, tvTitle);
        }
        // id holds the last id tried, which is the missing one, because each assignment happens
        // before its lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
