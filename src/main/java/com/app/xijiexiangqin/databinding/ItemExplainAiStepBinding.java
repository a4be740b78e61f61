/*
 * Wraps the item_explain_ai_step layout: a RelativeLayout root holding one RCheckBox, exposed
 * under the name tvLabel. inflate builds the view tree and bind either returns a binding over it
 * or throws a NullPointerException naming tv_label.
 */
package com.app.xijiexiangqin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.xijiexiangqin.R;
import com.ruffian.library.widget.RCheckBox;

public final class ItemExplainAiStepBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RCheckBox tvLabel;

  private ItemExplainAiStepBinding(@NonNull RelativeLayout rootView, @NonNull RCheckBox tvLabel) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExplainAiStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExplainAiStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent, when given, only supplies layout params,
    // and the addView below attaches it when asked.
    View root = inflater.inflate(R.layout.item_explain_ai_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExplainAiStepBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_label;
      // The field type is RCheckBox even though the ID and name start with tv; the lookup returns
      // whatever view carries tv_label.
      RCheckBox tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // Needs a RelativeLayout at the layout root; another root type makes this cast throw
      // ClassCastException.
      return new ItemExplainAiStepBinding((RelativeLayout) rootView, tvLabel);
    }
    // Only reached when tv_label was not found among the root's descendants.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
