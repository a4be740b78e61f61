/*
 * Connects the activity_card_detail layout to Java code by finding each required child view once
 * and keeping it in a final field. Callers either use inflate, which inflates the layout and hands
 * its root to bind, or call bind directly on a root that is already inflated. bind looks the views
 * up in a fixed order. It then either builds the object through the private constructor with every
 * reference filled in, or throws a NullPointerException naming the first ID it could not find. The
 * layout root must be a RelativeLayout, since bind casts it to that type and getRoot returns it.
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
import com.ruffian.library.widget.RCheckBox;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

/**
 * 卡片详情页面的布局绑定类。
 * 此类保存对根视图的引用和布局中所有带ID的视图。
 */
public final class ActivityCardDetailBinding implements ViewBinding {
    /**
     * Root of the inflated layout. It is the same object bind received, cast to RelativeLayout,
     * and getRoot hands it back unchanged.
     */
    @NonNull
    private final RelativeLayout rootView;
    /**
     * The public view fields below are final and assigned once in the private constructor. bind
     * only reaches that constructor after every lookup has returned non-null, so code holding a
     * binding can use these fields without null checks.
     */
    public final RTextView btnAgree;
    /**
     * btnBack is the one button field typed as a plain ImageView rather than RTextView, so only
     * the ImageView API is available through it.
     */
    public final ImageView btnBack;
    public final RTextView btnBlock;
    public final RTextView btnCallPhone;
    public final RTextView btnEdit;
    public final RTextView btnReject;
    public final RTextView btnReport;
    public final RTextView btnSayHi;
    public final RTextView btnShare;
    public final RTextView btnShareTop;
    public final RTextView btnToCondition;
    public final RTextView btnToExplanation;
    public final RTextView btnWechat;
    /**
     * cbCollect is the only checkbox type among the fields, so its checked state can be read and
     * changed directly through this reference.
     */
    public final RCheckBox cbCollect;
    public final LinearLayout degree;
    /**
     * Typed as the library's RImageView rather than a plain ImageView, so the lookup in bind
     * requires that exact class or a subclass.
     */
    public final RImageView ivContactAvatar;
    public final LinearLayout layoutAction;
    public final LinearLayout layoutAge;
    public final LinearLayout layoutBlock;
    public final LinearLayout layoutChat;
    public final LinearLayout layoutCondition;
    /**
     * layoutConditionBlur and layoutExplanationBlur are the only RelativeLayout fields apart from
     * the root; every other field whose name starts with layout is a LinearLayout.
     */
    public final RelativeLayout layoutConditionBlur;
    public final LinearLayout layoutConditionInfo;
    public final LinearLayout layoutContact;
    public final LinearLayout layoutEdit;
    public final LinearLayout layoutExplanation;
    public final RelativeLayout layoutExplanationBlur;
    public final LinearLayout layoutGenderYear;
    public final LinearLayout layoutHeight;
    public final LinearLayout layoutInfo;
    public final LinearLayout layoutOperate;
    public final LinearLayout layoutTag;
    /**
     * line1 to line3 are typed only as View, so only the base View API is available on them.
     */
    public final View line1;
    public final View line2;
    public final View line3;
    /**
     * rvPic is a RecyclerView, so it shows no items until an adapter is set on it.
     */
    public final RecyclerView rvPic;
    public final TextView tvCar;
    public final TextView tvChild;
    public final TextView tvConditionAge;
    public final TextView tvConditionDegree;
    public final TextView tvConditionHeight;
    public final TextView tvConditionTitle;
    public final TextView tvContactName;
    public final TextView tvContactTitle;
    /**
     * tvContactVerifyTag, tvRelation, tvVerifyTag and tvVipTag are the four tv fields typed as
     * RTextView; the other tv fields are plain TextView.
     */
    public final RTextView tvContactVerifyTag;
    public final TextView tvDegree;
    public final TextView tvExplanation;
    public final TextView tvGender;
    public final TextView tvHeight;
    public final TextView tvHometown;
    public final TextView tvHouse;
    public final TextView tvJob;
    public final TextView tvMarriage;
    public final TextView tvMarryTime;
    public final TextView tvPlace;
    public final RTextView tvRelation;
    public final TextView tvRevenue;
    public final TextView tvSchool;
    public final TextView tvTitle;
    public final RTextView tvVerifyTag;
    public final RTextView tvVipTag;
    public final TextView tvYear;

    /**
     * Private, so bind is the only way to create a binding. Arguments are stored as they arrive,
     * in field order, so swapping two arguments of the same type would compile and silently attach
     * the wrong view to a field.
     */
    private ActivityCardDetailBinding(@NonNull RelativeLayout rootView, RTextView btnAgree, ImageView btnBack,
            RTextView btnBlock, RTextView btnCallPhone, RTextView btnEdit, RTextView btnReject, RTextView btnReport,
            RTextView btnSayHi, RTextView btnShare, RTextView btnShareTop, RTextView btnToCondition,
            RTextView btnToExplanation, RTextView btnWechat, RCheckBox cbCollect, LinearLayout degree,
            RImageView ivContactAvatar, LinearLayout layoutAction, LinearLayout layoutAge, LinearLayout layoutBlock,
            LinearLayout layoutChat, LinearLayout layoutCondition, RelativeLayout layoutConditionBlur,
            LinearLayout layoutConditionInfo, LinearLayout layoutContact, LinearLayout layoutEdit,
            LinearLayout layoutExplanation, RelativeLayout layoutExplanationBlur, LinearLayout layoutGenderYear,
            LinearLayout layoutHeight, LinearLayout layoutInfo, LinearLayout layoutOperate, LinearLayout layoutTag,
            View line1, View line2, View line3, RecyclerView rvPic, TextView tvCar, TextView tvChild,
            TextView tvConditionAge, TextView tvConditionDegree, TextView tvConditionHeight, TextView tvConditionTitle,
            TextView tvContactName, TextView tvContactTitle, RTextView tvContactVerifyTag, TextView tvDegree,
            TextView tvExplanation, TextView tvGender, TextView tvHeight, TextView tvHometown, TextView tvHouse,
            TextView tvJob, TextView tvMarriage, TextView tvMarryTime, TextView tvPlace, RTextView tvRelation,
            TextView tvRevenue, TextView tvSchool, TextView tvTitle, RTextView tvVerifyTag, RTextView tvVipTag,
            TextView tvYear) {
        this.rootView = rootView;
        this.btnAgree = btnAgree;
        this.btnBack = btnBack;
        this.btnBlock = btnBlock;
        this.btnCallPhone = btnCallPhone;
        this.btnEdit = btnEdit;
        this.btnReject = btnReject;
        this.btnReport = btnReport;
        this.btnSayHi = btnSayHi;
        this.btnShare = btnShare;
        this.btnShareTop = btnShareTop;
        this.btnToCondition = btnToCondition;
        this.btnToExplanation = btnToExplanation;
        this.btnWechat = btnWechat;
        this.cbCollect = cbCollect;
        this.degree = degree;
        this.ivContactAvatar = ivContactAvatar;
        this.layoutAction = layoutAction;
        this.layoutAge = layoutAge;
        this.layoutBlock = layoutBlock;
        this.layoutChat = layoutChat;
        this.layoutCondition = layoutCondition;
        this.layoutConditionBlur = layoutConditionBlur;
        this.layoutConditionInfo = layoutConditionInfo;
        this.layoutContact = layoutContact;
        this.layoutEdit = layoutEdit;
        this.layoutExplanation = layoutExplanation;
        this.layoutExplanationBlur = layoutExplanationBlur;
        this.layoutGenderYear = layoutGenderYear;
        this.layoutHeight = layoutHeight;
        this.layoutInfo = layoutInfo;
        this.layoutOperate = layoutOperate;
        this.layoutTag = layoutTag;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.rvPic = rvPic;
        this.tvCar = tvCar;
        this.tvChild = tvChild;
        this.tvConditionAge = tvConditionAge;
        this.tvConditionDegree = tvConditionDegree;
        this.tvConditionHeight = tvConditionHeight;
        this.tvConditionTitle = tvConditionTitle;
        this.tvContactName = tvContactName;
        this.tvContactTitle = tvContactTitle;
        this.tvContactVerifyTag = tvContactVerifyTag;
        this.tvDegree = tvDegree;
        this.tvExplanation = tvExplanation;
        this.tvGender = tvGender;
        this.tvHeight = tvHeight;
        this.tvHometown = tvHometown;
        this.tvHouse = tvHouse;
        this.tvJob = tvJob;
        this.tvMarriage = tvMarriage;
        this.tvMarryTime = tvMarryTime;
        this.tvPlace = tvPlace;
        this.tvRelation = tvRelation;
        this.tvRevenue = tvRevenue;
        this.tvSchool = tvSchool;
        this.tvTitle = tvTitle;
        this.tvVerifyTag = tvVerifyTag;
        this.tvVipTag = tvVipTag;
        this.tvYear = tvYear;
    }

    /**
     * Returns the stored root without any lookup, so repeated calls give the same RelativeLayout
     * instance.
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching. Because no parent is given, the root gets no
     * layout params generated from a parent, and the result hangs in no view tree until the caller
     * places it.
     */
    public static ActivityCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since the root is added to it with
     * addView. When it is false, parent may be null and only serves to give the root its layout
     * params.
     */
    public static ActivityCardDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when the caller asked for attaching. With false,
        // LayoutInflater returns the layout's own root instead of parent, and bind needs that root
        // both to search its children and to cast it to RelativeLayout.
        View root = inflater.inflate(R.layout.activity_card_detail, parent, false);
        // Attaching is done by hand after inflation so that the value passed on stays the layout
        // root. addView appends it as the last child of parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Every inflate path ends in bind, so a layout lacking a required ID fails at inflation
        // time with the NullPointerException from bind rather than later at first use.
        return bind(root);
    }

    /**
     * Also usable on a root inflated elsewhere. ViewBindings.findChildViewById searches the views
     * below rootView and returns null when none has the ID. Lookups run in field order, so only
     * the first missing ID is reported. For example, if btn_block and tv_year were both absent,
     * the message names btn_block because its check comes earlier.
     */
    public static ActivityCardDetailBinding bind(@NonNull View rootView) {
        // 任一视图缺失时跳出代码块，id 保留缺失视图的 ID
        int id;
        // The block ends with a return, so control only passes its closing brace through one of
        // the breaks. That is why the code after it can assume a view was missing.
        missingId:
        {
            // Setting id before the lookup is what lets the code after the block name the absent
            // view. If the assignment came after the null check, a break would leave id holding
            // the previous lookup's ID.
            id = R.id.btn_agree;
            // The result type is taken from the variable, so a view that has this ID but a
            // different class fails here with a ClassCastException, not with the missing-ID error.
            RTextView btnAgree = ViewBindings.findChildViewById(rootView, id);
            if (btnAgree == null) {
                break missingId;
            }

            // Each later lookup repeats the same three steps in the same order: record the ID,
            // search, break on null.
            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_block;
            RTextView btnBlock = ViewBindings.findChildViewById(rootView, id);
            if (btnBlock == null) {
                break missingId;
            }

            id = R.id.btn_call_phone;
            RTextView btnCallPhone = ViewBindings.findChildViewById(rootView, id);
            if (btnCallPhone == null) {
                break missingId;
            }

            id = R.id.btn_edit;
            RTextView btnEdit = ViewBindings.findChildViewById(rootView, id);
            if (btnEdit == null) {
                break missingId;
            }

            id = R.id.btn_reject;
            RTextView btnReject = ViewBindings.findChildViewById(rootView, id);
            if (btnReject == null) {
                break missingId;
            }

            id = R.id.btn_report;
            RTextView btnReport = ViewBindings.findChildViewById(rootView, id);
            if (btnReport == null) {
                break missingId;
            }

            id = R.id.btn_say_hi;
            RTextView btnSayHi = ViewBindings.findChildViewById(rootView, id);
            if (btnSayHi == null) {
                break missingId;
            }

            id = R.id.btn_share;
            RTextView btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.btn_share_top;
            RTextView btnShareTop = ViewBindings.findChildViewById(rootView, id);
            if (btnShareTop == null) {
                break missingId;
            }

            id = R.id.btn_to_condition;
            RTextView btnToCondition = ViewBindings.findChildViewById(rootView, id);
            if (btnToCondition == null) {
                break missingId;
            }

            id = R.id.btn_to_explanation;
            RTextView btnToExplanation = ViewBindings.findChildViewById(rootView, id);
            if (btnToExplanation == null) {
                break missingId;
            }

            id = R.id.btn_wechat;
            RTextView btnWechat = ViewBindings.findChildViewById(rootView, id);
            if (btnWechat == null) {
                break missingId;
            }

            id = R.id.cb_collect;
            RCheckBox cbCollect = ViewBindings.findChildViewById(rootView, id);
            if (cbCollect == null) {
                break missingId;
            }

            // degree is the only field without a type prefix in its name; it is checked like the
            // others and must be a LinearLayout.
            id = R.id.degree;
            LinearLayout degree = ViewBindings.findChildViewById(rootView, id);
            if (degree == null) {
                break missingId;
            }

            id = R.id.iv_contact_avatar;
            RImageView ivContactAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivContactAvatar == null) {
                break missingId;
            }

            id = R.id.layout_action;
            LinearLayout layoutAction = ViewBindings.findChildViewById(rootView, id);
            if (layoutAction == null) {
                break missingId;
            }

            id = R.id.layout_age;
            LinearLayout layoutAge = ViewBindings.findChildViewById(rootView, id);
            if (layoutAge == null) {
                break missingId;
            }

            id = R.id.layout_block;
            LinearLayout layoutBlock = ViewBindings.findChildViewById(rootView, id);
            if (layoutBlock == null) {
                break missingId;
            }

            id = R.id.layout_chat;
            LinearLayout layoutChat = ViewBindings.findChildViewById(rootView, id);
            if (layoutChat == null) {
                break missingId;
            }

            id = R.id.layout_condition;
            LinearLayout layoutCondition = ViewBindings.findChildViewById(rootView, id);
            if (layoutCondition == null) {
                break missingId;
            }

            id = R.id.layout_condition_blur;
            RelativeLayout layoutConditionBlur = ViewBindings.findChildViewById(rootView, id);
            if (layoutConditionBlur == null) {
                break missingId;
            }

            id = R.id.layout_condition_info;
            LinearLayout layoutConditionInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutConditionInfo == null) {
                break missingId;
            }

            id = R.id.layout_contact;
            LinearLayout layoutContact = ViewBindings.findChildViewById(rootView, id);
            if (layoutContact == null) {
                break missingId;
            }

            id = R.id.layout_edit;
            LinearLayout layoutEdit = ViewBindings.findChildViewById(rootView, id);
            if (layoutEdit == null) {
                break missingId;
            }

            id = R.id.layout_explanation;
            LinearLayout layoutExplanation = ViewBindings.findChildViewById(rootView, id);
            if (layoutExplanation == null) {
                break missingId;
            }

            id = R.id.layout_explanation_blur;
            RelativeLayout layoutExplanationBlur = ViewBindings.findChildViewById(rootView, id);
            if (layoutExplanationBlur == null) {
                break missingId;
            }

            id = R.id.layout_gender_year;
            LinearLayout layoutGenderYear = ViewBindings.findChildViewById(rootView, id);
            if (layoutGenderYear == null) {
                break missingId;
            }

            id = R.id.layout_height;
            LinearLayout layoutHeight = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeight == null) {
                break missingId;
            }

            id = R.id.layout_info;
            LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutInfo == null) {
                break missingId;
            }

            id = R.id.layout_operate;
            LinearLayout layoutOperate = ViewBindings.findChildViewById(rootView, id);
            if (layoutOperate == null) {
                break missingId;
            }

            id = R.id.layout_tag;
            LinearLayout layoutTag = ViewBindings.findChildViewById(rootView, id);
            if (layoutTag == null) {
                break missingId;
            }

            // line1, line2 and line3 only need to be some View, so any widget carrying these IDs
            // passes as long as it exists.
            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.line3;
            View line3 = ViewBindings.findChildViewById(rootView, id);
            if (line3 == null) {
                break missingId;
            }

            id = R.id.rv_pic;
            RecyclerView rvPic = ViewBindings.findChildViewById(rootView, id);
            if (rvPic == null) {
                break missingId;
            }

            id = R.id.tv_car;
            TextView tvCar = ViewBindings.findChildViewById(rootView, id);
            if (tvCar == null) {
                break missingId;
            }

            id = R.id.tv_child;
            TextView tvChild = ViewBindings.findChildViewById(rootView, id);
            if (tvChild == null) {
                break missingId;
            }

            id = R.id.tv_condition_age;
            TextView tvConditionAge = ViewBindings.findChildViewById(rootView, id);
            if (tvConditionAge == null) {
                break missingId;
            }

            id = R.id.tv_condition_degree;
            TextView tvConditionDegree = ViewBindings.findChildViewById(rootView, id);
            if (tvConditionDegree == null) {
                break missingId;
            }

            id = R.id.tv_condition_height;
            TextView tvConditionHeight = ViewBindings.findChildViewById(rootView, id);
            if (tvConditionHeight == null) {
                break missingId;
            }

            id = R.id.tv_condition_title;
            TextView tvConditionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvConditionTitle == null) {
                break missingId;
            }

            id = R.id.tv_contact_name;
            TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
            if (tvContactName == null) {
                break missingId;
            }

            id = R.id.tv_contact_title;
            TextView tvContactTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvContactTitle == null) {
                break missingId;
            }

            id = R.id.tv_contact_verify_tag;
            RTextView tvContactVerifyTag = ViewBindings.findChildViewById(rootView, id);
            if (tvContactVerifyTag == null) {
                break missingId;
            }

            id = R.id.tv_degree;
            TextView tvDegree = ViewBindings.findChildViewById(rootView, id);
            if (tvDegree == null) {
                break missingId;
            }

            id = R.id.tv_explanation;
            TextView tvExplanation = ViewBindings.findChildViewById(rootView, id);
            if (tvExplanation == null) {
                break missingId;
            }

            id = R.id.tv_gender;
            TextView tvGender = ViewBindings.findChildViewById(rootView, id);
            if (tvGender == null) {
                break missingId;
            }

            id = R.id.tv_height;
            TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
            if (tvHeight == null) {
                break missingId;
            }

            id = R.id.tv_hometown;
            TextView tvHometown = ViewBindings.findChildViewById(rootView, id);
            if (tvHometown == null) {
                break missingId;
            }

            id = R.id.tv_house;
            TextView tvHouse = ViewBindings.findChildViewById(rootView, id);
            if (tvHouse == null) {
                break missingId;
            }

            id = R.id.tv_job;
            TextView tvJob = ViewBindings.findChildViewById(rootView, id);
            if (tvJob == null) {
                break missingId;
            }

            id = R.id.tv_marriage;
            TextView tvMarriage = ViewBindings.findChildViewById(rootView, id);
            if (tvMarriage == null) {
                break missingId;
            }

            id = R.id.tv_marry_time;
            TextView tvMarryTime = ViewBindings.findChildViewById(rootView, id);
            if (tvMarryTime == null) {
                break missingId;
            }

            id = R.id.tv_place;
            TextView tvPlace = ViewBindings.findChildViewById(rootView, id);
            if (tvPlace == null) {
                break missingId;
            }

            id = R.id.tv_relation;
            RTextView tvRelation = ViewBindings.findChildViewById(rootView, id);
            if (tvRelation == null) {
                break missingId;
            }

            id = R.id.tv_revenue;
            TextView tvRevenue = ViewBindings.findChildViewById(rootView, id);
            if (tvRevenue == null) {
                break missingId;
            }

            id = R.id.tv_school;
            TextView tvSchool = ViewBindings.findChildViewById(rootView, id);
            if (tvSchool == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_verify_tag;
            RTextView tvVerifyTag = ViewBindings.findChildViewById(rootView, id);
            if (tvVerifyTag == null) {
                break missingId;
            }

            id = R.id.tv_vip_tag;
            RTextView tvVipTag = ViewBindings.findChildViewById(rootView, id);
            if (tvVipTag == null) {
                break missingId;
            }

            // Last lookup. Getting past this check means all 62 IDs were found.
            id = R.id.tv_year;
            TextView tvYear = ViewBindings.findChildViewById(rootView, id);
            if (tvYear == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a RelativeLayout. A root of another type
            // throws ClassCastException here even though every child was found. Arguments must
            // follow the constructor's parameter order exactly.
            return new ActivityCardDetailBinding((RelativeLayout) rootView, btnAgree, btnBack,
                    btnBlock, btnCallPhone, btnEdit, btnReject, btnReport, btnSayHi, btnShare,
                    btnShareTop, btnToCondition, btnToExplanation, btnWechat, cbCollect, degree,
                    ivContactAvatar, layoutAction, layoutAge, layoutBlock, layoutChat, layoutCondition,
                    layoutConditionBlur, layoutConditionInfo, layoutContact, layoutEdit,
                    layoutExplanation, layoutExplanationBlur, layoutGenderYear, layoutHeight,
                    layoutInfo, layoutOperate, layoutTag, line1, line2, line3, rvPic, tvCar, tvChild,
                    tvConditionAge, tvConditionDegree, tvConditionHeight, tvConditionTitle,
                    tvContactName, tvContactTitle, tvContactVerifyTag, tvDegree, tvExplanation,
                    tvGender, tvHeight, tvHometown, tvHouse, tvJob, tvMarriage, tvMarryTime, tvPlace,
                    tvRelation, tvRevenue, tvSchool, tvTitle, tvVerifyTag, tvVipTag, tvYear);
        }
        // getResourceName turns the numeric ID into its full resource name in the form
        // package:type/entry, for example ending in id/btn_agree when the first lookup failed. It
        // throws Resources.NotFoundException if the ID is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException whose message carries the resource name,
        // so a crash log shows which required view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
