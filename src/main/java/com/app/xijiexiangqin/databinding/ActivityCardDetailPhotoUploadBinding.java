/*
 * Wraps the views of the activity_card_detail_photo_upload layout so callers reach them as typed
 * fields instead of repeated id lookups. Both inflate methods build the view tree and hand it to
 * bind. bind finds every required child and fails fast if one is absent. Only after all are found
 * does it call the private constructor, so an instance always holds all of its views.
 */
package com.app.xijiexiangqin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.xijiexiangqin.R;
import com.app.xijiexiangqin.view.TitleFontTextView;
import com.ruffian.library.widget.RTextView;

public final class ActivityCardDetailPhotoUploadBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the given view to LinearLayout, so the layout's top
   * element must be one or bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RTextView btnConfirm;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final RecyclerView rlvPhoto;

  @NonNull
  public final TitleFontTextView tvTitle;

  private ActivityCardDetailPhotoUploadBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull RTextView btnConfirm, @NonNull RelativeLayout layoutTitle,
      @NonNull RelativeLayout layoutTop, @NonNull RecyclerView rlvPhoto,
      @NonNull TitleFontTextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.layoutTitle = layoutTitle;
    this.layoutTop = layoutTop;
    this.rlvPhoto = rlvPhoto;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardDetailPhotoUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardDetailPhotoUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root. Attaching is left
    // to the explicit addView below, so this call returns the layout's own root, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.activity_card_detail_photo_upload, parent, false);
    if (attachToParent) {
      // Setting attachToParent to true requires a non-null parent, because this call is made on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardDetailPhotoUploadBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A fully found set returns from inside this labeled block. Control only reaches the code
    // after it through a break, with id still holding the lookup that came back null.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      RTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      // Example: if btn_back is found but btn_confirm is not, id equals R.id.btn_confirm at this
      // break, and the rlv_photo and tv_title lookups never run.
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.rlv_photo;
      RecyclerView rlvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rlvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TitleFontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityCardDetailPhotoUploadBinding((LinearLayout) rootView, btnBack,
          btnConfirm, layoutTitle, layoutTop, rlvPhoto, tvTitle);
    }
    // getResourceName turns the int id into its full resource name, so the message names the view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
