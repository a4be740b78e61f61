/*
 * Binds the history recommendation screen: a title bar with back button, a VIP card with its
 * button, a RecyclerView list, an empty-state container with its text and a ViewPager. inflate
 * builds the activity_history_recommend layout and passes the root to bind, which finds all eight
 * children by id before calling the private constructor. The list and the empty-state views are
 * all required, so bind fails if any is absent; choosing which one is shown is not done here.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.app.xijiexiangqin.R;
import com.ruffian.library.widget.RTextView;

public final class ActivityHistoryRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RTextView btnVip;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final LinearLayout layoutVipCard;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final LinearLayout viewEmpty;

  /**
   * vpWeek is the androidx.viewpager ViewPager, not ViewPager2, so it takes a PagerAdapter rather
   * than a RecyclerView adapter.
   */
  @NonNull
  public final ViewPager vpWeek;

  private ActivityHistoryRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull RTextView btnVip,
      @NonNull RelativeLayout layoutTitle, @NonNull LinearLayout layoutVipCard,
      @NonNull RecyclerView rvList, @NonNull TextView tvEmpty, @NonNull LinearLayout viewEmpty,
      @NonNull ViewPager vpWeek) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnVip = btnVip;
    this.layoutTitle = layoutTitle;
    this.layoutVipCard = layoutVipCard;
    this.rvList = rvList;
    this.tvEmpty = tvEmpty;
    this.viewEmpty = viewEmpty;
    this.vpWeek = vpWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout's root for bind; a true attachToParent
    // then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.activity_history_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryRecommendBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The first null lookup in the order below ends the block with id on that view, e.g. a layout
    // without rv_list but with everything before it reports rv_list.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_vip;
      RTextView btnVip = ViewBindings.findChildViewById(rootView, id);
      if (btnVip == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layout_vip_card;
      LinearLayout layoutVipCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutVipCard == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.view_empty;
      LinearLayout viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      id = R.id.vp_week;
      ViewPager vpWeek = ViewBindings.findChildViewById(rootView, id);
      if (vpWeek == null) {
        break missingId;
      }

      // Only reached with all eight views found; the cast requires the layout's top element to be
      // a LinearLayout.
      return new ActivityHistoryRecommendBinding((LinearLayout) rootView, btnBack, btnVip,
          layoutTitle, layoutVipCard, rvList, tvEmpty, viewEmpty, vpWeek);
    }
    // getResourceName gives the name in package:id/entry form, so the message reads like one
    // ending in id/vp_week.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
