/*
 * Looks up the product layout's four child views by id once and keeps them as fields, so callers
 * reach them without searching again. Both inflate overloads create the layout and pass it to
 * bind. bind checks each id in turn, casts the root and builds the binding, or throws with the
 * resource name of the first id it did not find.
 */
package com.telnolor.pricereaderv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnolor.pricereaderv2.R;

/**
 * Binds product_layout, whose root must be a LinearLayout, holding the product's name, price, long
 * description and its units' list.
 */
public final class ProductLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView productLongDescription;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final RecyclerView recyclerView;

  private ProductLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView productLongDescription, @NonNull TextView productName,
      @NonNull TextView productPrice, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.productLongDescription = productLongDescription;
    this.productName = productName;
    this.productPrice = productPrice;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout without a parent, so the inflated root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then adding by hand keeps the inflated layout itself as the root;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.product_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.productLongDescription;
      TextView productLongDescription = ViewBindings.findChildViewById(rootView, id);
      if (productLongDescription == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.productPrice;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root view is some other type.
      return new ProductLayoutBinding((LinearLayout) rootView, productLongDescription, productName,
          productPrice, recyclerView);
    }
    // id still holds the last id tried, which is the one that was not found; getResourceName turns
    // it into a readable name such as com.telnolor.pricereaderv2:id/productName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
