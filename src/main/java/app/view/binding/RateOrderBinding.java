package app.view.binding;

import app.ui.resources.IdResources;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import ru.mibetec.base.ui.views.RateSelectView;

/**
 * Binding for the order rating layout. It has no inflate method, so callers must inflate the
 * layout themselves and pass its LinearLayout root to bind. All twenty-eight children, including
 * barriers and the guideline, are required.
 */
public final class RateOrderBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final View bottomSeparator;

  public final Barrier bottomBarrier;

  public final Guideline centerGuideline;

  public final TextView commentLabel;

  public final TextView commentText;

  public final TextView dateText;

  public final TextView feeText;

  public final View headerDivider;

  public final TextView footerLabel;

  public final TextView footerText;

  public final TextView footerValue;

  public final FlexboxLayout tagsContainer;

  public final Barrier topBarrier;

  public final View topDivider;

  public final ImageView avatarImage;

  public final TextView ratingLabel;

  public final RateSelectView rateSelect;

  public final LinearLayout reviewLayout;

  public final TextView titleText;

  public final TextView nameText;

  public final LinearLayout optionsLayout;

  public final TextView priceText;

  public final ImageView starIcon;

  public final View separatorOne;

  public final View separatorThree;

  public final TextView tipText;

  public final View separatorTwo;

  public final TextView scoreText;

  /**
   * Parameter order here differs from the lookup order in bind; the call at the end of bind must
   * follow this list, and since many parameters share a type, a swap would still compile while
   * wiring views to the wrong fields.
   */
  private RateOrderBinding(LinearLayout rootView, View bottomSeparator,
      Barrier bottomBarrier, Guideline centerGuideline,
      TextView commentLabel, TextView commentText, TextView dateText,
      TextView feeText, View headerDivider, TextView footerLabel,
      TextView footerText, TextView footerValue,
      FlexboxLayout tagsContainer, Barrier topBarrier,
      View topDivider, ImageView avatarImage, TextView ratingLabel,
      RateSelectView rateSelect, LinearLayout reviewLayout,
      TextView titleText, TextView nameText,
      LinearLayout optionsLayout, TextView priceText,
      ImageView starIcon, View separatorOne, View separatorThree,
      TextView tipText, View separatorTwo, TextView scoreText) {
    this.rootView = rootView;
    this.bottomSeparator = bottomSeparator;
    this.bottomBarrier = bottomBarrier;
    this.centerGuideline = centerGuideline;
    this.commentLabel = commentLabel;
    this.commentText = commentText;
    this.dateText = dateText;
    this.feeText = feeText;
    this.headerDivider = headerDivider;
    this.footerLabel = footerLabel;
    this.footerText = footerText;
    this.footerValue = footerValue;
    this.tagsContainer = tagsContainer;
    this.topBarrier = topBarrier;
    this.topDivider = topDivider;
    this.avatarImage = avatarImage;
    this.ratingLabel = ratingLabel;
    this.rateSelect = rateSelect;
    this.reviewLayout = reviewLayout;
    this.titleText = titleText;
    this.nameText = nameText;
    this.optionsLayout = optionsLayout;
    this.priceText = priceText;
    this.starIcon = starIcon;
    this.separatorOne = separatorOne;
    this.separatorThree = separatorThree;
    this.tipText = tipText;
    this.separatorTwo = separatorTwo;
    this.scoreText = scoreText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RateOrderBinding bind(View rootView) {
    // id holds the view id being looked up, so a missing view can be named in the exception.
    int id;
    // Views are looked up one by one in this fixed order; the first one absent from the layout
    // stops the search, and its id is left in id for the exception below. A layout lacking several
    // views reports only the earliest in this sequence, so the reported name can change if the
    // order is rearranged.
    missingId: {
      id = IdResources.headerDivider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = IdResources.tagsContainer;
      FlexboxLayout tagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagsContainer == null) {
        break missingId;
      }

      id = IdResources.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = IdResources.optionsLayout;
      LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      // The title is looked up by rateTitle, not by a generic title id, so it does not clash with
      // other layouts' title ids.
      id = IdResources.rateTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = IdResources.separatorOne;
      View separatorOne = ViewBindings.findChildViewById(rootView, id);
      if (separatorOne == null) {
        break missingId;
      }

      id = IdResources.topBarrier;
      Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      id = IdResources.separatorTwo;
      View separatorTwo = ViewBindings.findChildViewById(rootView, id);
      if (separatorTwo == null) {
        break missingId;
      }

      id = IdResources.ratingLabel;
      TextView ratingLabel = ViewBindings.findChildViewById(rootView, id);
      if (ratingLabel == null) {
        break missingId;
      }

      id = IdResources.commentLabel;
      TextView commentLabel = ViewBindings.findChildViewById(rootView, id);
      if (commentLabel == null) {
        break missingId;
      }

      id = IdResources.separatorThree;
      View separatorThree = ViewBindings.findChildViewById(rootView, id);
      if (separatorThree == null) {
        break missingId;
      }

      id = IdResources.starIcon;
      ImageView starIcon = ViewBindings.findChildViewById(rootView, id);
      if (starIcon == null) {
        break missingId;
      }

      id = IdResources.scoreText;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = IdResources.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = IdResources.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Guideline and Barrier are helper views of ConstraintLayout, but they are still found by id
      // like any other child and are required.
      id = IdResources.centerGuideline;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = IdResources.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = IdResources.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = IdResources.reviewLayout;
      LinearLayout reviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewLayout == null) {
        break missingId;
      }

      id = IdResources.commentText;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = IdResources.rateSelect;
      RateSelectView rateSelect = ViewBindings.findChildViewById(rootView, id);
      if (rateSelect == null) {
        break missingId;
      }

      id = IdResources.tipText;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = IdResources.feeText;
      TextView feeText = ViewBindings.findChildViewById(rootView, id);
      if (feeText == null) {
        break missingId;
      }

      id = IdResources.bottomBarrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = IdResources.bottomSeparator;
      View bottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparator == null) {
        break missingId;
      }

      id = IdResources.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = IdResources.footerLabel;
      TextView footerLabel = ViewBindings.findChildViewById(rootView, id);
      if (footerLabel == null) {
        break missingId;
      }

      id = IdResources.footerValue;
      TextView footerValue = ViewBindings.findChildViewById(rootView, id);
      if (footerValue == null) {
        break missingId;
      }

      // The root is cast only after every child lookup succeeded; a root that is not a
      // LinearLayout throws ClassCastException rather than the missing-view exception.
      return new RateOrderBinding((LinearLayout) rootView, bottomSeparator, bottomBarrier,
          centerGuideline, commentLabel, commentText, dateText, feeText, headerDivider, footerLabel,
          footerText, footerValue, tagsContainer, topBarrier, topDivider, avatarImage, ratingLabel,
          rateSelect, reviewLayout, titleText, nameText, optionsLayout, priceText, starIcon,
          separatorOne, separatorThree, tipText, separatorTwo, scoreText);
    }
    // Only reached by a break; id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
