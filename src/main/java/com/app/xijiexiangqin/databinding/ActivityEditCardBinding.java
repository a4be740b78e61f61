/*
 * Binds the views of the activity_edit_card layout to typed, non-null fields so callers reach each
 * one without repeated lookups. Both inflate overloads build the layout and hand it to bind, and
 * bind can also be used on a view that was inflated elsewhere. bind looks up the 54 required child
 * ids under the root in a fixed order and passes the results to the private constructor, so an
 * instance exists only when every lookup succeeded. If any lookup returns null, bind throws
 * instead of returning a partial binding, and the fields are never reassigned after construction.
 */
package com.app.xijiexiangqin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.xijiexiangqin.R;
import com.app.xijiexiangqin.view.TitleFontTextView;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

/**
 * Holds one final field per required view plus the root; every field is filled once by the
 * constructor, so a reference read from an instance is never null.
 */
public final class ActivityEditCardBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is the accessor the ViewBinding interface
   * requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowCity;

  @NonNull
  public final ImageView arrowHometown;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RTextView btnEditUser;

  @NonNull
  public final RTextView btnPreview;

  @NonNull
  public final RImageView ivAvatar;

  @NonNull
  public final LinearLayout layoutAgeRequirement;

  @NonNull
  public final LinearLayout layoutCar;

  @NonNull
  public final LinearLayout layoutCity;

  @NonNull
  public final LinearLayout layoutDegree;

  @NonNull
  public final LinearLayout layoutDegreeRequirement;

  @NonNull
  public final RLinearLayout layoutExplain;

  @NonNull
  public final LinearLayout layoutGender;

  @NonNull
  public final LinearLayout layoutHeight;

  @NonNull
  public final LinearLayout layoutHeightRequirement;

  @NonNull
  public final LinearLayout layoutHometown;

  @NonNull
  public final LinearLayout layoutHouse;

  @NonNull
  public final LinearLayout layoutJob;

  @NonNull
  public final LinearLayout layoutMarital;

  @NonNull
  public final LinearLayout layoutMarry;

  @NonNull
  public final LinearLayout layoutOnlyChild;

  @NonNull
  public final LinearLayout layoutPension;

  @NonNull
  public final LinearLayout layoutRevenue;

  @NonNull
  public final LinearLayout layoutSchool;

  @NonNull
  public final RLinearLayout layoutVerify;

  @NonNull
  public final LinearLayout layoutYear;

  /**
   * bind only locates this list; it attaches no adapter or layout manager, so any code that fills
   * it has to set those itself.
   */
  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final TextView tvAgeRequirement;

  @NonNull
  public final TextView tvCar;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvDegree;

  @NonNull
  public final TextView tvDegreeRequirement;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvExplainTip;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvHeightRequirement;

  @NonNull
  public final TextView tvHometown;

  @NonNull
  public final TextView tvHouse;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvMarital;

  @NonNull
  public final TextView tvMarry;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOnlyChild;

  @NonNull
  public final TextView tvPension;

  @NonNull
  public final RTextView tvPhone;

  @NonNull
  public final RTextView tvRelation;

  @NonNull
  public final TextView tvRevenue;

  @NonNull
  public final TextView tvSchool;

  /**
   * Typed as the app's own TitleFontTextView, so the view under tv_tip must be that class or a
   * subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final TitleFontTextView tvTip;

  @NonNull
  public final RTextView tvVerify;

  @NonNull
  public final TextView tvVerifyTip;

  @NonNull
  public final RTextView tvWechat;

  @NonNull
  public final TextView tvYear;

  /**
   * Only bind calls this, after all lookups have succeeded. Many parameters share a type, such as
   * the plain TextView ones, so swapping two arguments in the call at the end of bind would still
   * compile but would bind the wrong views. Parameter order and call order must change together.
   */
  private ActivityEditCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowCity,
      @NonNull ImageView arrowHometown, @NonNull ImageView btnBack, @NonNull RTextView btnEditUser,
      @NonNull RTextView btnPreview, @NonNull RImageView ivAvatar,
      @NonNull LinearLayout layoutAgeRequirement, @NonNull LinearLayout layoutCar,
      @NonNull LinearLayout layoutCity, @NonNull LinearLayout layoutDegree,
      @NonNull LinearLayout layoutDegreeRequirement, @NonNull RLinearLayout layoutExplain,
      @NonNull LinearLayout layoutGender, @NonNull LinearLayout layoutHeight,
      @NonNull LinearLayout layoutHeightRequirement, @NonNull LinearLayout layoutHometown,
      @NonNull LinearLayout layoutHouse, @NonNull LinearLayout layoutJob,
      @NonNull LinearLayout layoutMarital, @NonNull LinearLayout layoutMarry,
      @NonNull LinearLayout layoutOnlyChild, @NonNull LinearLayout layoutPension,
      @NonNull LinearLayout layoutRevenue, @NonNull LinearLayout layoutSchool,
      @NonNull RLinearLayout layoutVerify, @NonNull LinearLayout layoutYear,
      @NonNull RecyclerView rvPhotos, @NonNull TextView tvAgeRequirement, @NonNull TextView tvCar,
      @NonNull TextView tvCity, @NonNull TextView tvDegree,
      @NonNull TextView tvDegreeRequirement, @NonNull TextView tvExplain,
      @NonNull TextView tvExplainTip, @NonNull TextView tvGender, @NonNull TextView tvHeight,
      @NonNull TextView tvHeightRequirement, @NonNull TextView tvHometown,
      @NonNull TextView tvHouse, @NonNull TextView tvJob, @NonNull TextView tvMarital,
      @NonNull TextView tvMarry, @NonNull TextView tvName, @NonNull TextView tvOnlyChild,
      @NonNull TextView tvPension, @NonNull RTextView tvPhone, @NonNull RTextView tvRelation,
      @NonNull TextView tvRevenue, @NonNull TextView tvSchool, @NonNull TitleFontTextView tvTip,
      @NonNull RTextView tvVerify, @NonNull TextView tvVerifyTip, @NonNull RTextView tvWechat,
      @NonNull TextView tvYear) {
    // Plain assignments with no checks; the non-null guarantee comes entirely from bind rejecting
    // any missing view before it gets here.
    this.rootView = rootView;
    this.arrowCity = arrowCity;
    this.arrowHometown = arrowHometown;
    this.btnBack = btnBack;
    this.btnEditUser = btnEditUser;
    this.btnPreview = btnPreview;
    this.ivAvatar = ivAvatar;
    this.layoutAgeRequirement = layoutAgeRequirement;
    this.layoutCar = layoutCar;
    this.layoutCity = layoutCity;
    this.layoutDegree = layoutDegree;
    this.layoutDegreeRequirement = layoutDegreeRequirement;
    this.layoutExplain = layoutExplain;
    this.layoutGender = layoutGender;
    this.layoutHeight = layoutHeight;
    this.layoutHeightRequirement = layoutHeightRequirement;
    this.layoutHometown = layoutHometown;
    this.layoutHouse = layoutHouse;
    this.layoutJob = layoutJob;
    this.layoutMarital = layoutMarital;
    this.layoutMarry = layoutMarry;
    this.layoutOnlyChild = layoutOnlyChild;
    this.layoutPension = layoutPension;
    this.layoutRevenue = layoutRevenue;
    this.layoutSchool = layoutSchool;
    this.layoutVerify = layoutVerify;
    this.layoutYear = layoutYear;
    this.rvPhotos = rvPhotos;
    this.tvAgeRequirement = tvAgeRequirement;
    this.tvCar = tvCar;
    this.tvCity = tvCity;
    this.tvDegree = tvDegree;
    this.tvDegreeRequirement = tvDegreeRequirement;
    this.tvExplain = tvExplain;
    this.tvExplainTip = tvExplainTip;
    this.tvGender = tvGender;
    this.tvHeight = tvHeight;
    this.tvHeightRequirement = tvHeightRequirement;
    this.tvHometown = tvHometown;
    this.tvHouse = tvHouse;
    this.tvJob = tvJob;
    this.tvMarital = tvMarital;
    this.tvMarry = tvMarry;
    this.tvName = tvName;
    this.tvOnlyChild = tvOnlyChild;
    this.tvPension = tvPension;
    this.tvPhone = tvPhone;
    this.tvRelation = tvRelation;
    this.tvRevenue = tvRevenue;
    this.tvSchool = tvSchool;
    this.tvTip = tvTip;
    this.tvVerify = tvVerify;
    this.tvVerifyTip = tvVerifyTip;
    this.tvWechat = tvWechat;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, not a copy, so changes made through it
    // affect the displayed hierarchy.
    return rootView;
  }

  @NonNull
  public static ActivityEditCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no parent against which to resolve the layout_ attributes
    // of the layout's root element, so the returned root gets no layout params from them until it
    // is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When parent is non-null it is still used to
    // create layout params for the root, so sizing from the layout is kept even though the
    // attachment happens separately below.
    View root = inflater.inflate(R.layout.activity_edit_card, parent, false);
    // Attaching requires a non-null parent: passing attachToParent true with a null parent reaches
    // addView on null and throws a NullPointerException before bind runs.
    if (attachToParent) {
      // The root is added as the last child of parent, after any children it already has.
      parent.addView(root);
    }
    // Both inflate paths finish here, so a layout missing a required id fails the same way as a
    // direct bind call.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout that contains every required id below it; a missing id ends in
   * a NullPointerException, and a root of another class ends in a ClassCastException at the
   * constructor call.
   */
  @NonNull
  public static ActivityEditCardBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code after it, while
    // complete success returns from inside the block. Example: if tv_car is absent but everything
    // before it is present, the first 29 lookups succeed, id holds R.id.tv_car when the break
    // runs, and the message names that id. Views missing later in the order are not reported in
    // the same exception.
    missingId: {
      // id is updated before each lookup so that, whenever a break happens, it holds exactly the
      // id that was just looked up and not found.
      id = R.id.arrow_city;
      // The generic lookup returns whatever view carries the id, cast to the type on the left. If
      // that view has a different class, the failure is a ClassCastException at this assignment,
      // not the missing-view exception.
      ImageView arrowCity = ViewBindings.findChildViewById(rootView, id);
      if (arrowCity == null) {
        break missingId;
      }

      id = R.id.arrow_hometown;
      ImageView arrowHometown = ViewBindings.findChildViewById(rootView, id);
      if (arrowHometown == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_edit_user;
      RTextView btnEditUser = ViewBindings.findChildViewById(rootView, id);
      if (btnEditUser == null) {
        break missingId;
      }

      id = R.id.btn_preview;
      RTextView btnPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnPreview == null) {
        break missingId;
      }

      // RImageView and the other R-prefixed widgets come from the com.ruffian widget library; they
      // are found and checked the same way as the platform widgets.
      id = R.id.iv_avatar;
      RImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layout_age_requirement;
      LinearLayout layoutAgeRequirement = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgeRequirement == null) {
        break missingId;
      }

      id = R.id.layout_car;
      LinearLayout layoutCar = ViewBindings.findChildViewById(rootView, id);
      if (layoutCar == null) {
        break missingId;
      }

      id = R.id.layout_city;
      LinearLayout layoutCity = ViewBindings.findChildViewById(rootView, id);
      if (layoutCity == null) {
        break missingId;
      }

      id = R.id.layout_degree;
      LinearLayout layoutDegree = ViewBindings.findChildViewById(rootView, id);
      if (layoutDegree == null) {
        break missingId;
      }

      id = R.id.layout_degree_requirement;
      LinearLayout layoutDegreeRequirement = ViewBindings.findChildViewById(rootView, id);
      if (layoutDegreeRequirement == null) {
        break missingId;
      }

      // layout_explain and layout_verify are looked up as RLinearLayout, unlike the other layout_
      // rows, which are plain LinearLayout, so changing their tag in the layout XML means changing
      // the type here and in the field too.
      id = R.id.layout_explain;
      RLinearLayout layoutExplain = ViewBindings.findChildViewById(rootView, id);
      if (layoutExplain == null) {
        break missingId;
      }

      id = R.id.layout_gender;
      LinearLayout layoutGender = ViewBindings.findChildViewById(rootView, id);
      if (layoutGender == null) {
        break missingId;
      }

      id = R.id.layout_height;
      LinearLayout layoutHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeight == null) {
        break missingId;
      }

      id = R.id.layout_height_requirement;
      LinearLayout layoutHeightRequirement = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeightRequirement == null) {
        break missingId;
      }

      id = R.id.layout_hometown;
      LinearLayout layoutHometown = ViewBindings.findChildViewById(rootView, id);
      if (layoutHometown == null) {
        break missingId;
      }

      id = R.id.layout_house;
      LinearLayout layoutHouse = ViewBindings.findChildViewById(rootView, id);
      if (layoutHouse == null) {
        break missingId;
      }

      id = R.id.layout_job;
      LinearLayout layoutJob = ViewBindings.findChildViewById(rootView, id);
      if (layoutJob == null) {
        break missingId;
      }

      id = R.id.layout_marital;
      LinearLayout layoutMarital = ViewBindings.findChildViewById(rootView, id);
      if (layoutMarital == null) {
        break missingId;
      }

      id = R.id.layout_marry;
      LinearLayout layoutMarry = ViewBindings.findChildViewById(rootView, id);
      if (layoutMarry == null) {
        break missingId;
      }

      id = R.id.layout_only_child;
      LinearLayout layoutOnlyChild = ViewBindings.findChildViewById(rootView, id);
      if (layoutOnlyChild == null) {
        break missingId;
      }

      id = R.id.layout_pension;
      LinearLayout layoutPension = ViewBindings.findChildViewById(rootView, id);
      if (layoutPension == null) {
        break missingId;
      }

      id = R.id.layout_revenue;
      LinearLayout layoutRevenue = ViewBindings.findChildViewById(rootView, id);
      if (layoutRevenue == null) {
        break missingId;
      }

      id = R.id.layout_school;
      LinearLayout layoutSchool = ViewBindings.findChildViewById(rootView, id);
      if (layoutSchool == null) {
        break missingId;
      }

      id = R.id.layout_verify;
      RLinearLayout layoutVerify = ViewBindings.findChildViewById(rootView, id);
      if (layoutVerify == null) {
        break missingId;
      }

      id = R.id.layout_year;
      LinearLayout layoutYear = ViewBindings.findChildViewById(rootView, id);
      if (layoutYear == null) {
        break missingId;
      }

      // Found like any other view; no configuration of the list happens here.
      id = R.id.rv_photos;
      RecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.tv_age_requirement;
      TextView tvAgeRequirement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeRequirement == null) {
        break missingId;
      }

      id = R.id.tv_car;
      TextView tvCar = ViewBindings.findChildViewById(rootView, id);
      if (tvCar == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_degree;
      TextView tvDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvDegree == null) {
        break missingId;
      }

      id = R.id.tv_degree_requirement;
      TextView tvDegreeRequirement = ViewBindings.findChildViewById(rootView, id);
      if (tvDegreeRequirement == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_explain_tip;
      TextView tvExplainTip = ViewBindings.findChildViewById(rootView, id);
      if (tvExplainTip == null) {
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

      id = R.id.tv_height_requirement;
      TextView tvHeightRequirement = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightRequirement == null) {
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

      id = R.id.tv_marital;
      TextView tvMarital = ViewBindings.findChildViewById(rootView, id);
      if (tvMarital == null) {
        break missingId;
      }

      id = R.id.tv_marry;
      TextView tvMarry = ViewBindings.findChildViewById(rootView, id);
      if (tvMarry == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_only_child;
      TextView tvOnlyChild = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlyChild == null) {
        break missingId;
      }

      id = R.id.tv_pension;
      TextView tvPension = ViewBindings.findChildViewById(rootView, id);
      if (tvPension == null) {
        break missingId;
      }

      // tv_phone, tv_relation, tv_verify and tv_wechat are RTextView rather than TextView, so
      // their lookups depend on the library class being the one actually used in the layout.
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

      // Same lookup pattern, but the expected type is the app's own TitleFontTextView, so the
      // class used in the layout must match it.
      id = R.id.tv_tip;
      TitleFontTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_verify;
      RTextView tvVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvVerify == null) {
        break missingId;
      }

      id = R.id.tv_verify_tip;
      TextView tvVerifyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyTip == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      RTextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      // Last lookup in the sequence; reaching the line after this check means all 54 required
      // views were found.
      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a LinearLayout, which the constructor and getRoot
      // both require; the argument order here must match the constructor's parameter list exactly.
      return new ActivityEditCardBinding((LinearLayout) rootView, arrowCity, arrowHometown,
          btnBack, btnEditUser, btnPreview, ivAvatar, layoutAgeRequirement, layoutCar, layoutCity,
          layoutDegree, layoutDegreeRequirement, layoutExplain, layoutGender, layoutHeight,
          layoutHeightRequirement, layoutHometown, layoutHouse, layoutJob, layoutMarital,
          layoutMarry, layoutOnlyChild, layoutPension, layoutRevenue, layoutSchool, layoutVerify,
          layoutYear, rvPhotos, tvAgeRequirement, tvCar, tvCity, tvDegree, tvDegreeRequirement,
          tvExplain, tvExplainTip, tvGender, tvHeight, tvHeightRequirement, tvHometown, tvHouse,
          tvJob, tvMarital, tvMarry, tvName, tvOnlyChild, tvPension, tvPhone, tvRelation, tvRevenue,
          tvSchool, tvTip, tvVerify, tvVerifyTip, tvWechat, tvYear);
    }
    // Only reached after a break, so id is always one of the R.id values tried above.
    // getResourceName returns the full package:type/entry form, for example
    // com.app.xijiexiangqin:id/tv_car, which makes the message point at the layout entry to look
    // at.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the NonNull contract on bind's return value, since no caller ever
    // receives a binding with an empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
