/*
 * Holds typed references to every view of the item_new_card_detail_adapter layout, so callers
 * reach them without repeated id lookups. A caller either inflates the layout through one of the
 * inflate overloads or passes an already inflated tree to bind. Both paths end in bind, which
 * looks up each required view by id and hands them all to the private constructor. Every field is
 * final, so a binding stays tied to the one view tree it was built from. An absent view makes bind
 * throw rather than return a partly filled binding.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.xijiexiangqin.R;
import com.app.xijiexiangqin.view.TitleFontTextView;
import com.ruffian.library.widget.RCheckBox;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

import eightbitlab.com.blurview.BlurView;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class ItemNewCardDetailAdapterBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding interface requires. It is the
   * same object bind received, cast to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final RTextView btnBlock;

  @NonNull
  public final RTextView btnCallPhone;

  @NonNull
  public final RTextView btnReport;

  @NonNull
  public final RTextView btnToCondition;

  @NonNull
  public final RTextView btnToExplanation;

  @NonNull
  public final RCheckBox cbCollect;

  /**
   * A LinearLayout container whose id has no type prefix, so it is looked up as R.id.degree.
   */
  @NonNull
  public final LinearLayout degree;

  @NonNull
  public final RImageView ivContactAvatar;

  @NonNull
  public final RImageView ivPhoto;

  @NonNull
  public final ImageView ivPhotoVipTag;

  @NonNull
  public final LinearLayout layoutAge;

  @NonNull
  public final LinearLayout layoutBlock;

  @NonNull
  public final LinearLayout layoutCondition;

  @NonNull
  public final RelativeLayout layoutConditionBlur;

  @NonNull
  public final RelativeLayout layoutConditionInfo;

  @NonNull
  public final LinearLayout layoutExplanation;

  @NonNull
  public final RelativeLayout layoutExplanationBlur;

  @NonNull
  public final LinearLayout layoutGenderYear;

  @NonNull
  public final LinearLayout layoutHeight;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final RelativeLayout layoutPhoto;

  @NonNull
  public final LinearLayout layoutTag;

  /**
   * A RecyclerView shows no items until a layout manager and an adapter are set on it. Neither is
   * set here.
   */
  @NonNull
  public final RecyclerView rlvPic;

  @NonNull
  public final TextView tvCar;

  @NonNull
  public final TextView tvChild;

  @NonNull
  public final TextView tvConditionAge;

  @NonNull
  public final TextView tvConditionDegree;

  @NonNull
  public final TextView tvConditionHeight;

  /**
   * This field, tvGender and tvYear are the project's TitleFontTextView rather than a plain
   * TextView, so code that replaces them must keep that type.
   */
  @NonNull
  public final TitleFontTextView tvConditionTitle;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvDegree;

  @NonNull
  public final RTextView tvExplanation;

  @NonNull
  public final TitleFontTextView tvGender;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvHometown;

  @NonNull
  public final TextView tvHouse;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvLock;

  @NonNull
  public final TextView tvMarriage;

  @NonNull
  public final TextView tvMarryTime;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final RTextView tvRelation;

  @NonNull
  public final TextView tvRevenue;

  @NonNull
  public final TextView tvSchool;

  @NonNull
  public final RTextView tvVerifyTag;

  /**
   * Despite the tv prefix, this is an ImageView, so it has no text setters.
   */
  @NonNull
  public final ImageView tvVipTag;

  @NonNull
  public final TitleFontTextView tvYear;

  /**
   * Only bind calls this constructor. Many parameters share a type, so the argument order in bind
   * must match this list exactly, because a swapped pair of TextViews would still compile.
   */
  private ItemNewCardDetailAdapterBinding(@NonNull NestedScrollView rootView,
      @NonNull BlurView blurView, @NonNull RTextView btnBlock, @NonNull RTextView btnCallPhone,
      @NonNull RTextView btnReport, @NonNull RTextView btnToCondition,
      @NonNull RTextView btnToExplanation, @NonNull RCheckBox cbCollect,
      @NonNull LinearLayout degree, @NonNull RImageView ivContactAvatar,
      @NonNull RImageView ivPhoto, @NonNull ImageView ivPhotoVipTag,
      @NonNull LinearLayout layoutAge, @NonNull LinearLayout layoutBlock,
      @NonNull LinearLayout layoutCondition, @NonNull RelativeLayout layoutConditionBlur,
      @NonNull RelativeLayout layoutConditionInfo, @NonNull LinearLayout layoutExplanation,
      @NonNull RelativeLayout layoutExplanationBlur, @NonNull LinearLayout layoutGenderYear,
      @NonNull LinearLayout layoutHeight, @NonNull LinearLayout layoutInfo,
      @NonNull RelativeLayout layoutPhoto, @NonNull LinearLayout layoutTag,
      @NonNull RecyclerView rlvPic, @NonNull TextView tvCar, @NonNull TextView tvChild,
      @NonNull TextView tvConditionAge, @NonNull TextView tvConditionDegree,
      @NonNull TextView tvConditionHeight, @NonNull TitleFontTextView tvConditionTitle,
      @NonNull TextView tvContactName, @NonNull TextView tvDegree, @NonNull RTextView tvExplanation,
      @NonNull TitleFontTextView tvGender, @NonNull TextView tvHeight, @NonNull TextView tvHometown,
      @NonNull TextView tvHouse, @NonNull TextView tvJob, @NonNull TextView tvLock,
      @NonNull TextView tvMarriage, @NonNull TextView tvMarryTime, @NonNull TextView tvPlace,
      @NonNull RTextView tvRelation, @NonNull TextView tvRevenue, @NonNull TextView tvSchool,
      @NonNull RTextView tvVerifyTag, @NonNull ImageView tvVipTag,
      @NonNull TitleFontTextView tvYear) {
    // Each line stores a reference to a view that already exists. No view is created or changed
    // here.
    this.rootView = rootView;
    this.blurView = blurView;
    this.btnBlock = btnBlock;
    this.btnCallPhone = btnCallPhone;
    this.btnReport = btnReport;
    this.btnToCondition = btnToCondition;
    this.btnToExplanation = btnToExplanation;
    this.cbCollect = cbCollect;
    this.degree = degree;
    this.ivContactAvatar = ivContactAvatar;
    this.ivPhoto = ivPhoto;
    this.ivPhotoVipTag = ivPhotoVipTag;
    this.layoutAge = layoutAge;
    this.layoutBlock = layoutBlock;
    this.layoutCondition = layoutCondition;
    this.layoutConditionBlur = layoutConditionBlur;
    this.layoutConditionInfo = layoutConditionInfo;
    this.layoutExplanation = layoutExplanation;
    this.layoutExplanationBlur = layoutExplanationBlur;
    this.layoutGenderYear = layoutGenderYear;
    this.layoutHeight = layoutHeight;
    this.layoutInfo = layoutInfo;
    this.layoutPhoto = layoutPhoto;
    this.layoutTag = layoutTag;
    this.rlvPic = rlvPic;
    this.tvCar = tvCar;
    this.tvChild = tvChild;
    this.tvConditionAge = tvConditionAge;
    this.tvConditionDegree = tvConditionDegree;
    this.tvConditionHeight = tvConditionHeight;
    this.tvConditionTitle = tvConditionTitle;
    this.tvContactName = tvContactName;
    this.tvDegree = tvDegree;
    this.tvExplanation = tvExplanation;
    this.tvGender = tvGender;
    this.tvHeight = tvHeight;
    this.tvHometown = tvHometown;
    this.tvHouse = tvHouse;
    this.tvJob = tvJob;
    this.tvLock = tvLock;
    this.tvMarriage = tvMarriage;
    this.tvMarryTime = tvMarryTime;
    this.tvPlace = tvPlace;
    this.tvRelation = tvRelation;
    this.tvRevenue = tvRevenue;
    this.tvSchool = tvSchool;
    this.tvVerifyTag = tvVerifyTag;
    this.tvVipTag = tvVipTag;
    this.tvYear = tvYear;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView, so callers get the scroll view
   * without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewCardDetailAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach. The root therefore gets no layout params from a
    // container, and the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewCardDetailAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. The parent is still passed so the inflater can build layout params that suit it.
    View root = inflater.inflate(R.layout.item_new_card_detail_adapter, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. A missing view therefore throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Looks up all required views under rootView in a fixed order and builds the binding only if
   * every one is present. The lookup order decides which missing id gets reported.
   */
  @NonNull
  public static ItemNewCardDetailAdapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the error
    // path. id is assigned just before each search, so at the break it holds the id of the lookup
    // that failed.
    missingId: {
      id = R.id.blurView;
      // ViewBindings.findChildViewById searches the views under rootView and returns null when no
      // view carries the id. That null triggers the break.
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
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

      id = R.id.btn_report;
      RTextView btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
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

      id = R.id.cb_collect;
      RCheckBox cbCollect = ViewBindings.findChildViewById(rootView, id);
      if (cbCollect == null) {
        break missingId;
      }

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

      id = R.id.iv_photo;
      RImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_photo_vip_tag;
      ImageView ivPhotoVipTag = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoVipTag == null) {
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
      RelativeLayout layoutConditionInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutConditionInfo == null) {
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

      id = R.id.layout_photo;
      RelativeLayout layoutPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoto == null) {
        break missingId;
      }

      id = R.id.layout_tag;
      LinearLayout layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }

      id = R.id.rlv_pic;
      RecyclerView rlvPic = ViewBindings.findChildViewById(rootView, id);
      if (rlvPic == null) {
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
      TitleFontTextView tvConditionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConditionTitle == null) {
        break missingId;
      }

      id = R.id.tv_contact_name;
      TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tv_degree;
      TextView tvDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvDegree == null) {
        break missingId;
      }

      id = R.id.tv_explanation;
      RTextView tvExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvExplanation == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TitleFontTextView tvGender = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_lock;
      TextView tvLock = ViewBindings.findChildViewById(rootView, id);
      if (tvLock == null) {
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

      id = R.id.tv_verify_tag;
      RTextView tvVerifyTag = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyTag == null) {
        break missingId;
      }

      id = R.id.tv_vip_tag;
      ImageView tvVipTag = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTag == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TitleFontTextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast is checked only here, so a root that is
      // not a NestedScrollView passes all the lookups and then fails with ClassCastException.
      return new ItemNewCardDetailAdapterBinding((NestedScrollView) rootView, blurView, btnBlock,
          btnCallPhone, btnReport, btnToCondition, btnToExplanation, cbCollect, degree,
          ivContactAvatar, ivPhoto, ivPhotoVipTag, layoutAge, layoutBlock, layoutCondition,
          layoutConditionBlur, layoutConditionInfo, layoutExplanation, layoutExplanationBlur,
          layoutGenderYear, layoutHeight, layoutInfo, layoutPhoto, layoutTag, rlvPic, tvCar, tvChild,
          tvConditionAge, tvConditionDegree, tvConditionHeight, tvConditionTitle, tvContactName,
          tvDegree, tvExplanation, tvGender, tvHeight, tvHometown, tvHouse, tvJob, tvLock,
          tvMarriage, tvMarryTime, tvPlace, tvRelation, tvRevenue, tvSchool, tvVerifyTag, tvVipTag,
          tvYear);
    }
    // Turns the numeric id into its full resource name in package:type/entry form. For example, if
    // blurView and btn_block are found but btn_call_phone is not, the chain breaks at that third
    // check. The ids after it are never searched, and this yields
    // com.app.xijiexiangqin:id/btn_call_phone.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries only the first missing id. Once that view is restored, a later missing
    // one surfaces on the next run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
