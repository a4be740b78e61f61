/*
 * Binds the fragment_guide_step_6 layout, a RelativeLayout root with four required children: an
 * RTextView, a FrameLayout, a RecyclerView and a TitleFontTextView, all public final fields. Both
 * inflate overloads feed bind. bind resolves each child below the root in a fixed order and either
 * constructs the binding with every field non-null or throws for the first ID it cannot find.
 */
package com.app.xijiexiangqin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.xijiexiangqin.R;
import com.app.xijiexiangqin.view.TitleFontTextView;
import com.ruffian.library.widget.RTextView;

public final class FragmentGuideStep6Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RTextView btnConfirm;

  @NonNull
  public final FrameLayout layoutBottom;

  @NonNull
  public final RecyclerView rvDegree;

  @NonNull
  public final TitleFontTextView tvTitle;

  private FragmentGuideStep6Binding(@NonNull RelativeLayout rootView,
      @NonNull RTextView btnConfirm, @NonNull FrameLayout layoutBottom,
      @NonNull RecyclerView rvDegree, @NonNull TitleFontTextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.layoutBottom = layoutBottom;
    this.rvDegree = rvDegree;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuideStep6Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideStep6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params. The root is attached by addView below when requested,
    // and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_guide_step_6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideStep6Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      RTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      FrameLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.rv_degree;
      RecyclerView rvDegree = ViewBindings.findChildViewById(rootView, id);
      if (rvDegree == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TitleFontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root. Only a complete set of four children gets this far.
      return new FragmentGuideStep6Binding((RelativeLayout) rootView, btnConfirm, layoutBottom,
          rvDegree, tvTitle);
    }
    // The id from the failing step becomes a package:type/name string. For example, an absent
    // layout_bottom stops at the second step and is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
