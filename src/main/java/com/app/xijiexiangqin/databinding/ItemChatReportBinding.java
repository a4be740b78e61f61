/*
 * Binds the item_chat_report layout, a FrameLayout root with one required RTextView. inflate hands
 * the new view to bind, which looks up tv_text and either wraps both views or throws naming
 * tv_text.
 */
package com.app.xijiexiangqin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.xijiexiangqin.R;
import com.ruffian.library.widget.RTextView;

public final class ItemChatReportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RTextView tvText;

  private ItemChatReportBinding(@NonNull FrameLayout rootView, @NonNull RTextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatReportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params come from a container and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the flag below, which requires a non-null parent when true.
    View root = inflater.inflate(R.layout.item_chat_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatReportBinding bind(@NonNull View rootView) {
    // With a single required view, the lookup and the throw sit inline with no labeled block; the
    // id is still kept in a variable so the message can name it.
    int id = R.id.tv_text;
    RTextView tvText = ViewBindings.findChildViewById(rootView, id);
    if (tvText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // tv_text was found, so the holder is complete; a root that is not a FrameLayout fails this
    // cast.
    return new ItemChatReportBinding((FrameLayout) rootView, tvText);
  }
}
