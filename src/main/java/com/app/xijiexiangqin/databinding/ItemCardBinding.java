/*
 * Binds the item_card layout, a LinearLayout root with a required ImageView and TextView. inflate
 * creates the view and passes it to bind. bind looks up card_image, then card_text, and returns a
 * holder only when both exist.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.xijiexiangqin.R;

public final class ItemCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once from the lookup under the root; callers load images into this view directly.
   */
  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final TextView cardText;

  private ItemCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView cardImage,
      @NonNull TextView cardText) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.cardText = cardText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no container layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Two lookups share one id variable. If card_image exists but card_text does not, the break
    // leaves id as R.id.card_text, and the exception names card_text.
    missingId: {
      id = R.id.card_image;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.card_text;
      TextView cardText = ViewBindings.findChildViewById(rootView, id);
      if (cardText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, matching getRoot's return type, or this cast throws.
      return new ItemCardBinding((LinearLayout) rootView, cardImage, cardText);
    }
    // Resolves the failing id to its resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
