/*
 * Wraps the view tree inflated from R.layout.fragment_guide_step_7, whose root is a
 * RelativeLayout, and holds typed references to ten views found under that root. Callers get an
 * instance from either inflate method, which inflates the layout and then hands the result to
 * bind, or by calling bind on a tree they already have. bind finds every view before it constructs
 * anything, so a returned instance never has a null field. The first ID it cannot find stops the
 * search with an exception that names that ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.xijiexiangqin.R;
import com.app.xijiexiangqin.view.TitleFontTextView;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

public final class FragmentGuideStep7Binding implements ViewBinding {
  /**
   * Private and reached only through getRoot, whose return type lets callers use the
   * RelativeLayout without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RFrameLayout btnPhoto;

  @NonNull
  public final RTextView btnSkip;

  @NonNull
  public final ImageView ivExample1;

  @NonNull
  public final ImageView ivExample2;

  @NonNull
  public final ImageView ivExample3;

  @NonNull
  public final RImageView ivPhoto;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSelectTxt;

  @NonNull
  public final TitleFontTextView tvTitle;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has already
   * checked for null.
   */
  private FragmentGuideStep7Binding(@NonNull RelativeLayout rootView, @NonNull RFrameLayout btnPhoto,
      @NonNull RTextView btnSkip, @NonNull ImageView ivExample1, @NonNull ImageView ivExample2,
      @NonNull ImageView ivExample3, @NonNull RImageView ivPhoto, @NonNull LinearLayout layoutBottom,
      @NonNull TextView tvDesc, @NonNull TextView tvSelectTxt, @NonNull TitleFontTextView tvTitle) {
    this.rootView = rootView;
    this.btnPhoto = btnPhoto;
    this.btnSkip = btnSkip;
    this.ivExample1 = ivExample1;
    this.ivExample2 = ivExample2;
    this.ivExample3 = ivExample3;
    this.ivPhoto = ivPhoto;
    this.layoutBottom = layoutBottom;
    this.tvDesc = tvDesc;
    this.tvSelectTxt = tvSelectTxt;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuideStep7Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater no container to resolve the root's layout parameters
    // against, and nothing gets attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideStep7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout parameters and
    // the attach happens by hand below. With attachToParent true and a null parent, addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_guide_step_7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideStep7Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, and a miss breaks out of this labelled
    // block. Code after the block runs only on failure, with id naming the absent view. For
    // example, if btn_photo, btn_skip and iv_example_1 are found but iv_example_2 is not, id holds
    // R.id.iv_example_2 and the later lookups never run.
    missingId: {
      id = R.id.btn_photo;
      RFrameLayout btnPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoto == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      RTextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.iv_example_1;
      ImageView ivExample1 = ViewBindings.findChildViewById(rootView, id);
      if (ivExample1 == null) {
        break missingId;
      }

      id = R.id.iv_example_2;
      ImageView ivExample2 = ViewBindings.findChildViewById(rootView, id);
      if (ivExample2 == null) {
        break missingId;
      }

      id = R.id.iv_example_3;
      ImageView ivExample3 = ViewBindings.findChildViewById(rootView, id);
      if (ivExample3 == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      RImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_select_txt;
      TextView tvSelectTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTxt == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TitleFontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast expects a RelativeLayout root, so any other root type fails here with a
      // ClassCastException even when every view was found.
      return new FragmentGuideStep7Binding((RelativeLayout) rootView, btnPhoto, btnSkip,
          ivExample1, ivExample2, ivExample3, ivPhoto, layoutBottom, tvDesc, tvSelectTxt, tvTitle);
    }
    // Turns the numeric ID into its resource name so the message names the missing view in
    // readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
