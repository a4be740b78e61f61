/*
 * Gives typed access to the views of the card detail requirement layout, so callers reach its
 * button, blur container and explanation text without repeated lookups. Both inflate methods build
 * the view tree and pass its root to bind, and bind can also take a root inflated elsewhere. bind
 * looks up three children by id in a fixed order and reuses the root itself as the condition
 * container. It throws at the first lookup that returns null, so a returned binding has all its
 * fields set.
 */
package com.app.xijiexiangqin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.xijiexiangqin.R;
import com.ruffian.library.widget.RTextView;

public final class LayoutCardDetailYaoqiuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RTextView btnToExplanation;

  /**
   * Same object as the root view, not a separate child; bind assigns it from the cast root.
   */
  @NonNull
  public final LinearLayout layoutCondition;

  @NonNull
  public final RelativeLayout layoutExplanationBlur;

  @NonNull
  public final RTextView tvExplanation;

  private LayoutCardDetailYaoqiuBinding(@NonNull LinearLayout rootView,
      @NonNull RTextView btnToExplanation, @NonNull LinearLayout layoutCondition,
      @NonNull RelativeLayout layoutExplanationBlur, @NonNull RTextView tvExplanation) {
    this.rootView = rootView;
    this.btnToExplanation = btnToExplanation;
    this.layoutCondition = layoutCondition;
    this.layoutExplanationBlur = layoutExplanationBlur;
    this.tvExplanation = tvExplanation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardDetailYaoqiuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardDetailYaoqiuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a real parent but attach false still lets that parent shape the root's layout
    // params. Attaching is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_card_detail_yaoqiu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardDetailYaoqiuBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_to_explanation;
      RTextView btnToExplanation = ViewBindings.findChildViewById(rootView, id);
      if (btnToExplanation == null) {
        break missingId;
      }

      // No lookup here: the root doubles as the condition layout, so the root must be a
      // LinearLayout or this cast throws ClassCastException.
      LinearLayout layoutCondition = (LinearLayout) rootView;

      id = R.id.layout_explanation_blur;
      RelativeLayout layoutExplanationBlur = ViewBindings.findChildViewById(rootView, id);
      if (layoutExplanationBlur == null) {
        break missingId;
      }

      id = R.id.tv_explanation;
      RTextView tvExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvExplanation == null) {
        break missingId;
      }

      return new LayoutCardDetailYaoqiuBinding((LinearLayout) rootView, btnToExplanation,
          layoutCondition, layoutExplanationBlur, tvExplanation);
    }
    // Reached only through a break, with id still set to the lookup that failed; if
    // btn_to_explanation is found but layout_explanation_blur is not, the message names
    // layout_explanation_blur and tv_explanation is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
