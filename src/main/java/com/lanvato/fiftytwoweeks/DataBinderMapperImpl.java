/*
 * Maps this module's eight data-binding layouts to binding objects. layoutIds translates each
 * layout resource id into a local constant from 1 to 8. The single-view getDataBinder uses that
 * constant to pick a case, requires the root view's tag to equal "layout/<name>_0", and builds and
 * registers the matching binding. getLayoutId performs the reverse lookup from tag to resource id.
 * collectDependencies lists the other mappers that are consulted for layouts not found here.
 */
package com.lanvato.fiftytwoweeks;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.garbetec.irinterstitial.presentation.customviews.InlineAdaptiveBannerAdView;

import databinding.CardBindingImpl;
import databinding.BannerBindingImpl;
import databinding.DepositBindingImpl;
import databinding.FiftyTwoWeeksBinding;
import databinding.ChallengeCardBindingImpl;
import databinding.WeekItemBindingImpl;
import databinding.StepZeroBindingImpl;
import databinding.ValueToSaveBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Constants start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 means the
   * layout does not belong to this mapper.
   */
  private static final int LAYOUT_ACTIVITYPROGRESSTYPE = 1;
  private static final int LAYOUT_ACTIVITYSTEPZERO = 2;
  private static final int LAYOUT_ACTIVITYVALUETOSAVE = 3;
  private static final int LAYOUT_ITEMCURRENTWEEKGOAL = 4;
  private static final int LAYOUT_ITEMLISTADFRAME = 5;
  private static final int LAYOUT_ITEMLISTWEEKGOALHEADEROTHERS = 6;
  private static final int LAYOUT_ITEMSTEPZERO = 7;
  private static final int LAYOUT_ITEMWEEKGOAL = 8;

  /**
   * Initial capacity 8 matches the eight entries put in the static block.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(8);

  static {
    layoutIds.put(R.layout.activity_progress_type, LAYOUT_ACTIVITYPROGRESSTYPE);
    layoutIds.put(R.layout.activity_step_zero, LAYOUT_ACTIVITYSTEPZERO);
    layoutIds.put(R.layout.activity_value_to_save, LAYOUT_ACTIVITYVALUETOSAVE);
    layoutIds.put(R.layout.item_current_week_goal, LAYOUT_ITEMCURRENTWEEKGOAL);
    layoutIds.put(R.layout.item_list_ad_frame, LAYOUT_ITEMLISTADFRAME);
    layoutIds.put(R.layout.item_list_week_goal_header_others, LAYOUT_ITEMLISTWEEKGOALHEADEROTHERS);
    layoutIds.put(R.layout.item_step_zero, LAYOUT_ITEMSTEPZERO);
    layoutIds.put(R.layout.item_week_goal, LAYOUT_ITEMWEEKGOAL);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three dependency mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.garbetec.irinterstitial.DataBinderMapperImpl());
    result.add(new com.seldadex.core.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // An empty array returns null before views[0] is read.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // None of the eight layouts is bound from a view array: after the tag check, this overload
    // returns null for every id.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // Example: R.layout.item_step_zero maps to 7 and reaches the LAYOUT_ITEMSTEPZERO case; a
    // resource id missing from layoutIds gives 0 and falls through to null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPROGRESSTYPE: {
          // Any other tag, including one naming a different layout, throws
          // IllegalArgumentException rather than returning null.
          if ("layout/activity_progress_type_0".equals(tag)) {
            // Asks for 22 slots (indices 0 to 21) using the view-id table. The constructor takes
            // thirteen of them, at the fixed indices read below; index 0 is the root.
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 22, null,
                FiftyTwoWeeksBinding.viewsWithIds);
            MaterialButton primaryButton = (MaterialButton) bindings[19];
            MaterialButton secondaryButton = (MaterialButton) bindings[20];
            CoordinatorLayout rootLayout = (CoordinatorLayout) bindings[0];
            MaterialCardView detailCard = (MaterialCardView) bindings[4];
            MaterialCardView mainCard = (MaterialCardView) bindings[1];
            InlineAdaptiveBannerAdView bannerAdView = (InlineAdaptiveBannerAdView) bindings[21];
            AppCompatImageView imageView = (AppCompatImageView) bindings[17];
            TextView headerText = (TextView) bindings[8];
            AppCompatTextView detailSubtitle = (AppCompatTextView) bindings[6];
            AppCompatTextView detailTitle = (AppCompatTextView) bindings[5];
            AppCompatTextView mainSubtitle = (AppCompatTextView) bindings[3];
            AppCompatTextView mainTitle = (AppCompatTextView) bindings[2];
            AppCompatTextView progressText = (AppCompatTextView) bindings[15];
            FiftyTwoWeeksBinding binding = new FiftyTwoWeeksBinding(bindingComponent, view, primaryButton,
                secondaryButton, rootLayout, detailCard, mainCard, bannerAdView, imageView, headerText,
                detailSubtitle, detailTitle, mainSubtitle, mainTitle, progressText);
            // All dirty bits set (-1L) forces every expression to bind. Bound views lose their
            // layout tags, and the binding is stored under R.id.dataBinding on the root so it can
            // be looked up from the view. invalidateAll then schedules the first pass.
            binding.dirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            binding.detailCard.setTag(null);
            binding.mainCard.setTag(null);
            binding.detailSubtitle.setTag(null);
            binding.detailTitle.setTag(null);
            binding.mainSubtitle.setTag(null);
            binding.mainTitle.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_progress_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTEPZERO: {
          if ("layout/activity_step_zero_0".equals(tag)) {
            // Unlike the mapped cases, only the component and the root view are passed here; no
            // slot array is built.
            return new StepZeroBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_step_zero is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVALUETOSAVE: {
          if ("layout/activity_value_to_save_0".equals(tag)) {
            return new ValueToSaveBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_value_to_save is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCURRENTWEEKGOAL: {
          if ("layout/item_current_week_goal_0".equals(tag)) {
            return new CardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_current_week_goal is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTADFRAME: {
          if ("layout/item_list_ad_frame_0".equals(tag)) {
            // One slot, with no includes and no view-id table; slot 0 is the root, cast to the
            // banner view.
            InlineAdaptiveBannerAdView bannerView = (InlineAdaptiveBannerAdView) ViewDataBinding.mapBindings(
                bindingComponent, view, 1, null, null)[0];
            BannerBindingImpl binding = new BannerBindingImpl(bindingComponent, view, bannerView);
            binding.dirtyFlags = -1L;
            binding.bannerView.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_list_ad_frame is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTWEEKGOALHEADEROTHERS: {
          if ("layout/item_list_week_goal_header_others_0".equals(tag)) {
            // Two slots using DepositBindingImpl's view-id table; only slot 0, the root
            // ConstraintLayout, is passed to the constructor.
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null,
                DepositBindingImpl.viewsWithIds);
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            DepositBindingImpl binding = new DepositBindingImpl(bindingComponent, view, rootLayout);
            binding.dirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_list_week_goal_header_others is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTEPZERO: {
          if ("layout/item_step_zero_0".equals(tag)) {
            // Four slots without a view-id table: 0 is the card, 1 the title, 2 the description
            // and 3 the icon.
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null);
            MaterialCardView cardView = (MaterialCardView) bindings[0];
            AppCompatImageView iconView = (AppCompatImageView) bindings[3];
            AppCompatTextView descriptionText = (AppCompatTextView) bindings[2];
            AppCompatTextView titleText = (AppCompatTextView) bindings[1];
            ChallengeCardBindingImpl binding = new ChallengeCardBindingImpl(bindingComponent, view, cardView,
                iconView, descriptionText, titleText);
            binding.dirtyFlags = -1L;
            binding.cardView.setTag(null);
            binding.iconView.setTag(null);
            binding.descriptionText.setTag(null);
            binding.titleText.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_step_zero is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWEEKGOAL: {
          if ("layout/item_week_goal_0".equals(tag)) {
            return new WeekItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_week_goal is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layout id not in layoutIds.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, which means no layout.
    if (tag == null) {
      return 0;
    }
    // Returns the same resource ids used as keys in layoutIds, with 0 for any tag that does not
    // match.
    switch (tag) {
      case "layout/activity_progress_type_0": return R.layout.activity_progress_type;
      case "layout/activity_step_zero_0": return R.layout.activity_step_zero;
      case "layout/activity_value_to_save_0": return R.layout.activity_value_to_save;
      case "layout/item_current_week_goal_0": return R.layout.item_current_week_goal;
      case "layout/item_list_ad_frame_0": return R.layout.item_list_ad_frame;
      case "layout/item_list_week_goal_header_others_0": return R.layout.item_list_week_goal_header_others;
      case "layout/item_step_zero_0": return R.layout.item_step_zero;
      case "layout/item_week_goal_0": return R.layout.item_week_goal;
      default: return 0;
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids not known here are left to the dependency mappers.
    return null;
  }
}
