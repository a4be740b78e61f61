/*
 * Wraps the view tree inflated from R.layout.fragment_home, rooted at a LinearLayout, and holds
 * typed references to twenty-two views found under it. Among them are an AppBarLayout, a
 * CollapsingToolbarLayout, a RecyclerView and a LottieAnimationView. Both inflate overloads
 * inflate the layout and pass the result to bind, and bind can also be called on a tree the caller
 * already has. bind resolves every view in a fixed order and constructs the binding only after all
 * of them are found. The first missing ID ends the process with a NullPointerException that names
 * it. Once built, the references cannot change, so an instance stays tied to the single tree it
 * was bound to.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.app.xijiexiangqin.R;
import com.app.xijiexiangqin.view.TitleFontTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed as the concrete LinearLayout so callers need
   * no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and set once in the constructor. It keeps pointing at the view
   * from the tree bind searched, even if that tree is later replaced.
   */
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final TextView btnHistoryRecommend;

  @NonNull
  public final TitleFontTextView btnTodayRecommend;

  @NonNull
  public final CollapsingToolbarLayout collapseLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconSearch;

  @NonNull
  public final LinearLayout layoutDowntime;

  @NonNull
  public final LinearLayout layoutRecommend;

  @NonNull
  public final RRelativeLayout layoutSearch;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final RRelativeLayout layoutViewed;

  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final TitleFontTextView tvCount;

  /**
   * The hour, minute and second views are separate lookups under separate IDs. Nothing in this
   * class relates their contents to each other.
   */
  @NonNull
  public final RTextView tvDowntimeHour;

  @NonNull
  public final RTextView tvDowntimeMinute;

  @NonNull
  public final RTextView tvDowntimeSecond;

  @NonNull
  public final TextView tvUpdateTime;

  @NonNull
  public final RTextView tvViewedBadge;

  @NonNull
  public final TextView tvViewedCount;

  @NonNull
  public final AppCompatTextView tvViewedTip;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null in
   * the same order as these parameters.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbarLayout,
      @NonNull TextView btnHistoryRecommend, @NonNull TitleFontTextView btnTodayRecommend,
      @NonNull CollapsingToolbarLayout collapseLayout, @NonNull ImageView icon,
      @NonNull ImageView iconSearch, @NonNull LinearLayout layoutDowntime,
      @NonNull LinearLayout layoutRecommend, @NonNull RRelativeLayout layoutSearch,
      @NonNull LinearLayout layoutTitle, @NonNull RRelativeLayout layoutViewed,
      @NonNull LottieAnimationView loadingView, @NonNull RelativeLayout rlBottom,
      @NonNull RecyclerView rvRecommend, @NonNull TitleFontTextView tvCount,
      @NonNull RTextView tvDowntimeHour, @NonNull RTextView tvDowntimeMinute,
      @NonNull RTextView tvDowntimeSecond, @NonNull TextView tvUpdateTime,
      @NonNull RTextView tvViewedBadge, @NonNull TextView tvViewedCount,
      @NonNull AppCompatTextView tvViewedTip) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.btnHistoryRecommend = btnHistoryRecommend;
    this.btnTodayRecommend = btnTodayRecommend;
    this.collapseLayout = collapseLayout;
    this.icon = icon;
    this.iconSearch = iconSearch;
    this.layoutDowntime = layoutDowntime;
    this.layoutRecommend = layoutRecommend;
    this.layoutSearch = layoutSearch;
    this.layoutTitle = layoutTitle;
    this.layoutViewed = layoutViewed;
    this.loadingView = loadingView;
    this.rlBottom = rlBottom;
    this.rvRecommend = rvRecommend;
    this.tvCount = tvCount;
    this.tvDowntimeHour = tvDowntimeHour;
    this.tvDowntimeMinute = tvDowntimeMinute;
    this.tvDowntimeSecond = tvDowntimeSecond;
    this.tvUpdateTime = tvUpdateTime;
    this.tvViewedBadge = tvViewedBadge;
    this.tvViewedCount = tvViewedCount;
    this.tvViewedTip = tvViewedTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach. The root's layout parameters are then not resolved against any
    // container, and the caller decides where the view goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater apply layout parameters
    // without attaching. The manual addView that follows needs a non-null parent whenever
    // attachToParent is true, or it throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned just before each lookup, so when a lookup misses and breaks out of this
    // labelled block, id still holds the failed ID for the error message below.
    missingId: {
      id = R.id.appbarLayout;
      // The result's type comes from the variable it is assigned to. A view that has this ID but a
      // class not assignable to AppBarLayout fails with a ClassCastException, not the missing-view
      // error.
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      // Lookups run in this fixed sequence and stop at the first miss. If both
      // btn_history_recommend and tv_count were absent, only btn_history_recommend would be
      // reported, because it is checked first.
      id = R.id.btn_history_recommend;
      TextView btnHistoryRecommend = ViewBindings.findChildViewById(rootView, id);
      if (btnHistoryRecommend == null) {
        break missingId;
      }

      id = R.id.btn_today_recommend;
      TitleFontTextView btnTodayRecommend = ViewBindings.findChildViewById(rootView, id);
      if (btnTodayRecommend == null) {
        break missingId;
      }

      id = R.id.collapseLayout;
      CollapsingToolbarLayout collapseLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapseLayout == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_search;
      ImageView iconSearch = ViewBindings.findChildViewById(rootView, id);
      if (iconSearch == null) {
        break missingId;
      }

      id = R.id.layout_downtime;
      LinearLayout layoutDowntime = ViewBindings.findChildViewById(rootView, id);
      if (layoutDowntime == null) {
        break missingId;
      }

      id = R.id.layout_recommend;
      LinearLayout layoutRecommend = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecommend == null) {
        break missingId;
      }

      id = R.id.layout_search;
      RRelativeLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layout_viewed;
      RRelativeLayout layoutViewed = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewed == null) {
        break missingId;
      }

      // Views from outside libraries are checked in the same way as platform views; only the ID
      // and the assignable type matter.
      id = R.id.loadingView;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rv_recommend;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TitleFontTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_downtime_hour;
      RTextView tvDowntimeHour = ViewBindings.findChildViewById(rootView, id);
      if (tvDowntimeHour == null) {
        break missingId;
      }

      id = R.id.tv_downtime_minute;
      RTextView tvDowntimeMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvDowntimeMinute == null) {
        break missingId;
      }

      id = R.id.tv_downtime_second;
      RTextView tvDowntimeSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvDowntimeSecond == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      id = R.id.tv_viewed_badge;
      RTextView tvViewedBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvViewedBadge == null) {
        break missingId;
      }

      id = R.id.tv_viewed_count;
      TextView tvViewedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewedCount == null) {
        break missingId;
      }

      // This is the last check, so passing it means all the lookups above found their views.
      id = R.id.tv_viewed_tip;
      AppCompatTextView tvViewedTip = ViewBindings.findChildViewById(rootView, id);
      if (tvViewedTip == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup succeeds, so a root of another
      // type fails here with a ClassCastException rather than a missing-view error.
      return new FragmentHomeBinding((LinearLayout) rootView, appbarLayout, btnHistoryRecommend,
          btnTodayRecommend, collapseLayout, icon, iconSearch, layoutDowntime, layoutRecommend,
          layoutSearch, layoutTitle, layoutViewed, loadingView, rlBottom, rvRecommend, tvCount,
          tvDowntimeHour, tvDowntimeMinute, tvDowntimeSecond, tvUpdateTime, tvViewedBadge,
          tvViewedCount, tvViewedTip);
    }
    // Reached only by breaking out of the block above. The numeric ID is turned into its resource
    // name, which then forms the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
