/*
 * Binds the activity_per_guide layout: inflate builds the tree and passes it to bind, which finds
 * one RTextView and three LinearLayouts by id and stores them, with the FrameLayout root, in final
 * fields. Either every view is found and a binding is returned, or the first missing id is
 * reported by an exception.
 */
package com.app.xijiexiangqin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.xijiexiangqin.R;
import com.ruffian.library.widget.RTextView;

public final class ActivityPerGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RTextView btnStart;

  @NonNull
  public final LinearLayout layoutItem1;

  @NonNull
  public final LinearLayout layoutItem2;

  @NonNull
  public final LinearLayout layoutItem3;

  /**
   * Positional arguments; the three LinearLayout parameters share a type, so reordering them
   * compiles but swaps which item layout each field holds.
   */
  private ActivityPerGuideBinding(@NonNull FrameLayout rootView, @NonNull RTextView btnStart,
      @NonNull LinearLayout layoutItem1, @NonNull LinearLayout layoutItem2,
      @NonNull LinearLayout layoutItem3) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.layoutItem1 = layoutItem1;
    this.layoutItem2 = layoutItem2;
    this.layoutItem3 = layoutItem3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPerGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, taking only layout parameters from parent; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_per_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPerGuideBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched; if layout_item_2 is absent, btn_start and
    // layout_item_1 are found, the search stops, and the message names layout_item_2.
    missingId: {
      id = R.id.btn_start;
      RTextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.layout_item_1;
      LinearLayout layoutItem1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem1 == null) {
        break missingId;
      }

      id = R.id.layout_item_2;
      LinearLayout layoutItem2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem2 == null) {
        break missingId;
      }

      id = R.id.layout_item_3;
      LinearLayout layoutItem3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem3 == null) {
        break missingId;
      }

      return new ActivityPerGuideBinding((FrameLayout) rootView, btnStart, layoutItem1, layoutItem2,
          layoutItem3);
    }
    // Resolves the failing id to a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
