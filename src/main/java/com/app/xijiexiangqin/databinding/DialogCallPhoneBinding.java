/*
 * Binds the dialog_call_phone layout to ten typed child views: two action buttons, an avatar, an
 * info row, and text views including name, gender, year, job, phone and relation. inflate creates
 * the tree and bind finds each child by id in a fixed order. bind then casts the root to
 * FrameLayout and builds the instance. If any child is missing, no instance is made and the
 * exception names the first missing id.
 */
package com.app.xijiexiangqin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.xijiexiangqin.R;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

/**
 * Each field is assigned once and refers to a view inside the tree returned by getRoot.
 */
public final class DialogCallPhoneBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final RTextView btnCallPhone;
    @NonNull
    public final RTextView btnSayHi;
    @NonNull
    public final RImageView ivAvatar;
    @NonNull
    public final LinearLayout layoutInfo;
    @NonNull
    public final TextView tvGender;
    @NonNull
    public final TextView tvJob;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final RTextView tvPhone;
    @NonNull
    public final RTextView tvRelation;
    @NonNull
    public final TextView tvYear;

    /**
     * Reachable only from bind, so all eleven arguments have been null-checked or cast before they
     * arrive.
     */
    private DialogCallPhoneBinding(@NonNull FrameLayout rootView, @NonNull RTextView btnCallPhone,
            @NonNull RTextView btnSayHi, @NonNull RImageView ivAvatar, @NonNull LinearLayout layoutInfo,
            @NonNull TextView tvGender, @NonNull TextView tvJob, @NonNull TextView tvName, @NonNull RTextView tvPhone,
            @NonNull RTextView tvRelation, @NonNull TextView tvYear) {
        this.rootView = rootView;
        this.btnCallPhone = btnCallPhone;
        this.btnSayHi = btnSayHi;
        this.ivAvatar = ivAvatar;
        this.layoutInfo = layoutInfo;
        this.tvGender = tvGender;
        this.tvJob = tvJob;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
        this.tvRelation = tvRelation;
        this.tvYear = tvYear;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCallPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the three-argument form with a null parent and no attach, so the root gets no
        // layout params from the XML.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCallPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the return value the layout root; with true, inflate would return
        // the parent instead.
        View root = inflater.inflate(R.layout.dialog_call_phone, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCallPhoneBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        // The ten lookups stop at the first failure. For example, if every view through
        // tv_relation is found but tv_year is missing, id ends as R.id.tv_year, the last in the
        // sequence.
        missingId: {
            id = R.id.btn_call_phone;
            RTextView btnCallPhone = ViewBindings.findChildViewById(rootView, id);
            if (btnCallPhone == null) {
                break missingId;
            }

            id = R.id.btn_say_hi;
            RTextView btnSayHi = ViewBindings.findChildViewById(rootView, id);
            if (btnSayHi == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            RImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.layout_info;
            LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutInfo == null) {
                break missingId;
            }

            id = R.id.tv_gender;
            TextView tvGender = ViewBindings.findChildViewById(rootView, id);
            if (tvGender == null) {
                break missingId;
            }

            id = R.id.tv_job;
            TextView tvJob = ViewBindings.findChildViewById(rootView, id);
            if (tvJob == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            RTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tv_relation;
            RTextView tvRelation = ViewBindings.findChildViewById(rootView, id);
            if (tvRelation == null) {
                break missingId;
            }

            // tv_year is the final required child, so reaching the return below means all ten were
            // found.
            id = R.id.tv_year;
            TextView tvYear = ViewBindings.findChildViewById(rootView, id);
            if (tvYear == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a FrameLayout, even when every
            // child lookup succeeded.
            return new DialogCallPhoneBinding((FrameLayout) rootView, btnCallPhone, btnSayHi, ivAvatar, layoutInfo,
                    tvGender, tvJob, tvName, tvPhone, tvRelation, tvYear);
        }
        // Because each id is set just before its lookup, id still holds the one that failed, and
        // getResourceName turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
