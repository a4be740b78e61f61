/*
 * Wraps the fragment_guide_step_4 layout: a RelativeLayout root with six required children, among
 * them a RecyclerView, a FrameLayout and a plain View, each held in a public final field. The
 * inflate methods produce the view tree and delegate to bind. bind resolves the children in order
 * and either passes all of them to the private constructor or throws NullPointerException for the
 * first absent ID, so a binding never exists in a partial state.
 */
package com.app.xijiexiangqin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class FragmentGuideStep4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RTextView btnConfirm;

  @NonNull
  public final FrameLayout layoutBottom;

  @NonNull
  public final RecyclerView rvDegree;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TitleFontTextView tvTitle;

  @NonNull
  public final View viewTopBg;

  private FragmentGuideStep4Binding(@NonNull RelativeLayout rootView,
      @NonNull RTextView btnConfirm, @NonNull FrameLayout layoutBottom,
      @NonNull RecyclerView rvDegree, @NonNull TextView tvSubTitle,
      @NonNull TitleFontTextView tvTitle, @NonNull View viewTopBg) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.layoutBottom = layoutBottom;
    this.rvDegree = rvDegree;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.viewTopBg = viewTopBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuideStep4Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout params come from the layout
    // alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the returned root equal to the
    // layout root, which bind needs for its cast. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_guide_step_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideStep4Binding bind(@NonNull View rootView) {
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

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TitleFontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_top_bg;
      // The generic lookup here yields a plain View, so any view type with this id satisfies the
      // check.
      View viewTopBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBg == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. All six lookups succeeded before this cast.
      return new FragmentGuideStep4Binding((RelativeLayout) rootView, btnConfirm, layoutBottom,
          rvDegree, tvSubTitle, tvTitle, viewTopBg);
    }
    // id names whichever lookup broke out. For example, a layout missing rv_degree and view_top_bg
    // reports rv_degree, since it is checked third and the loop never reaches view_top_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
