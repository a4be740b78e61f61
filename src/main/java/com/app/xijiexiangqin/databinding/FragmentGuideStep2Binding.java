/*
 * Inflates or binds the fragment_guide_step_2 layout and keeps its RelativeLayout root plus four
 * required children, including a RecyclerView and an RTextView, as public final fields. Both
 * inflate overloads lead to bind. bind checks each child in a fixed order and either returns a
 * fully populated binding or throws NullPointerException naming the first missing ID, so the
 * fields need no null checks after construction.
 */
package com.app.xijiexiangqin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentGuideStep2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RTextView btnConfirm;

  @NonNull
  public final RecyclerView rvAge;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TitleFontTextView tvTitle;

  private FragmentGuideStep2Binding(@NonNull RelativeLayout rootView,
      @NonNull RTextView btnConfirm, @NonNull RecyclerView rvAge, @NonNull TextView tvSubTitle,
      @NonNull TitleFontTextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.rvAge = rvAge;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuideStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so bind always receives the inflated layout root
    // itself and not the parent, whatever attachToParent is.
    View root = inflater.inflate(R.layout.fragment_guide_step_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideStep2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      // findChildViewById searches only the root's descendants and returns null instead of
      // throwing when nothing carries the id, which is what the null checks rely on.
      RTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.rv_age;
      RecyclerView rvAge = ViewBindings.findChildViewById(rootView, id);
      if (rvAge == null) {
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

      // The root must be a RelativeLayout. Reaching this line means all four lookups returned
      // non-null views.
      return new FragmentGuideStep2Binding((RelativeLayout) rootView, btnConfirm, rvAge, tvSubTitle,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
