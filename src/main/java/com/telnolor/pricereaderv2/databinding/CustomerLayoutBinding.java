/*
 * Inflates the customer_layout layout, a scrollable panel, and keeps typed references to the
 * customer name, loyalty card code and three label/value rows for accumulated points, available
 * bonus and generated points. The inflate overloads inflate the XML and pass the root to bind,
 * which checks each required child in alphabetical field order and throws on the first one absent.
 * ActivityFullscreenBinding also calls bind directly on its included customer section, so these
 * checks run for that screen as well.
 */
package com.telnolor.pricereaderv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnolor.pricereaderv2.R;

/**
 * Instances exist only through bind, so every public field is non-null once a caller holds one.
 */
public final class CustomerLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView accumulatedPoints;

  /**
   * Each points or bonus value has a separate label TextView and a RelativeLayout grouping the
   * two, so the row as a whole is reachable through its layout field.
   */
  @NonNull
  public final TextView accumulatedPointsLabel;

  @NonNull
  public final RelativeLayout accumulatedPointsLayout;

  @NonNull
  public final TextView availableBonus;

  @NonNull
  public final TextView availableBonusLabel;

  @NonNull
  public final RelativeLayout availableBonusLayout;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final TextView generatedPoints;

  @NonNull
  public final TextView generatedPointsLabel;

  @NonNull
  public final RelativeLayout generatedPointsLayout;

  @NonNull
  public final TextView loyaltyCardCode;

  /**
   * Parameter order mirrors the field order, and bind passes arguments in that same order, so
   * adding a view means updating the fields, this constructor and the final call in bind together.
   */
  private CustomerLayoutBinding(@NonNull ScrollView rootView,
      @NonNull TextView accumulatedPoints, @NonNull TextView accumulatedPointsLabel,
      @NonNull RelativeLayout accumulatedPointsLayout, @NonNull TextView availableBonus,
      @NonNull TextView availableBonusLabel, @NonNull RelativeLayout availableBonusLayout,
      @NonNull TextView customerName, @NonNull TextView generatedPoints,
      @NonNull TextView generatedPointsLabel, @NonNull RelativeLayout generatedPointsLayout,
      @NonNull TextView loyaltyCardCode) {
    this.rootView = rootView;
    this.accumulatedPoints = accumulatedPoints;
    this.accumulatedPointsLabel = accumulatedPointsLabel;
    this.accumulatedPointsLayout = accumulatedPointsLayout;
    this.availableBonus = availableBonus;
    this.availableBonusLabel = availableBonusLabel;
    this.availableBonusLayout = availableBonusLayout;
    this.customerName = customerName;
    this.generatedPoints = generatedPoints;
    this.generatedPointsLabel = generatedPointsLabel;
    this.generatedPointsLayout = generatedPointsLayout;
    this.loyaltyCardCode = loyaltyCardCode;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here; attachToParent decides the addView below, which
    // fails on a null parent.
    View root = inflater.inflate(R.layout.customer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Lookups run in a fixed sequence and id is overwritten before each, so the exception reports
    // the earliest missing view; if both customerName and loyaltyCardCode are absent, only
    // customerName is named.
    missingId: {
      id = R.id.accumulatedPoints;
      TextView accumulatedPoints = ViewBindings.findChildViewById(rootView, id);
      if (accumulatedPoints == null) {
        break missingId;
      }

      id = R.id.accumulatedPointsLabel;
      TextView accumulatedPointsLabel = ViewBindings.findChildViewById(rootView, id);
      if (accumulatedPointsLabel == null) {
        break missingId;
      }

      // findChildViewById searches below rootView, so these row layouts must be descendants of the
      // ScrollView, not the scroll view itself.
      id = R.id.accumulatedPointsLayout;
      RelativeLayout accumulatedPointsLayout = ViewBindings.findChildViewById(rootView, id);
      if (accumulatedPointsLayout == null) {
        break missingId;
      }

      id = R.id.availableBonus;
      TextView availableBonus = ViewBindings.findChildViewById(rootView, id);
      if (availableBonus == null) {
        break missingId;
      }

      id = R.id.availableBonusLabel;
      TextView availableBonusLabel = ViewBindings.findChildViewById(rootView, id);
      if (availableBonusLabel == null) {
        break missingId;
      }

      id = R.id.availableBonusLayout;
      RelativeLayout availableBonusLayout = ViewBindings.findChildViewById(rootView, id);
      if (availableBonusLayout == null) {
        break missingId;
      }

      id = R.id.customerName;
      TextView customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.generatedPoints;
      TextView generatedPoints = ViewBindings.findChildViewById(rootView, id);
      if (generatedPoints == null) {
        break missingId;
      }

      id = R.id.generatedPointsLabel;
      TextView generatedPointsLabel = ViewBindings.findChildViewById(rootView, id);
      if (generatedPointsLabel == null) {
        break missingId;
      }

      id = R.id.generatedPointsLayout;
      RelativeLayout generatedPointsLayout = ViewBindings.findChildViewById(rootView, id);
      if (generatedPointsLayout == null) {
        break missingId;
      }

      id = R.id.loyaltyCardCode;
      TextView loyaltyCardCode = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyCardCode == null) {
        break missingId;
      }

      // The root is cast to ScrollView; a different root type throws ClassCastException even after
      // all children were found.
      return new CustomerLayoutBinding((ScrollView) rootView, accumulatedPoints,
          accumulatedPointsLabel, accumulatedPointsLayout, availableBonus, availableBonusLabel,
          availableBonusLayout, customerName, generatedPoints, generatedPointsLabel,
          generatedPointsLayout, loyaltyCardCode);
    }
    // Reached only via a break, when id holds the missing view's id, which getResourceName turns
    // into a package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
