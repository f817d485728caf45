/*
 * Inflates the activity_fullscreen layout and holds typed references to its views, so callers
 * reach each control through a field instead of repeated id lookups. Both inflate overloads end in
 * bind, which looks up every required child by id in a fixed order and fails fast with the id name
 * of the first one absent. The customer, empty and product sections are included layouts, so their
 * roots are handed to their own binding classes and exposed as nested bindings rather than plain
 * views.
 */
package com.telnolor.pricereaderv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnolor.pricereaderv2.R;

/**
 * Every field is final and set once in the private constructor, so an instance can only come from
 * bind, after all views were found.
 */
public final class ActivityFullscreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText barcodeEditText;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final RelativeLayout content;

  /**
   * Nested binding whose root is the view with id customerLayout; that section's own children are
   * reached through it, not through fields of this class.
   */
  @NonNull
  public final CustomerLayoutBinding customerLayout;

  @NonNull
  public final EmptyLayoutBinding emptyLayout;

  @NonNull
  public final RelativeLayout fullscreenContent;

  @NonNull
  public final LinearLayout fullscreenContentControls;

  @NonNull
  public final LinearLayout imagesLayout;

  @NonNull
  public final ImageView imgCompanyLogo;

  @NonNull
  public final TextView messageLabel;

  @NonNull
  public final ProductLayoutBinding productLayout;

  @NonNull
  public final VideoView videoView;

  private ActivityFullscreenBinding(@NonNull FrameLayout rootView, @NonNull EditText barcodeEditText,
      @NonNull RelativeLayout bottomLayout, @NonNull RelativeLayout content,
      @NonNull CustomerLayoutBinding customerLayout, @NonNull EmptyLayoutBinding emptyLayout,
      @NonNull RelativeLayout fullscreenContent, @NonNull LinearLayout fullscreenContentControls,
      @NonNull LinearLayout imagesLayout, @NonNull ImageView imgCompanyLogo,
      @NonNull TextView messageLabel, @NonNull ProductLayoutBinding productLayout,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.barcodeEditText = barcodeEditText;
    this.bottomLayout = bottomLayout;
    this.content = content;
    this.customerLayout = customerLayout;
    this.emptyLayout = emptyLayout;
    this.fullscreenContent = fullscreenContent;
    this.fullscreenContentControls = fullscreenContentControls;
    this.imagesLayout = imagesLayout;
    this.imgCompanyLogo = imgCompanyLogo;
    this.messageLabel = messageLabel;
    this.productLayout = productLayout;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root can receive layout params for it; attaching is done
    // separately below, and parent must be non-null when attachToParent is true or addView is
    // called on null.
    View root = inflater.inflate(R.layout.activity_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullscreenBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Each lookup first stores its id in id, so when a view is missing the break leaves id naming
    // exactly that view; if barcodeEditText is found but bottomLayout is not, the break fires with
    // id still holding R.id.bottomLayout.
    missingId: {
      id = R.id.barcodeEditText;
      EditText barcodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (barcodeEditText == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.customerLayout;
      // Included layouts are fetched as plain View and passed to the child binding, whose bind
      // runs its own required-id checks and may throw for a view missing inside the include.
      View customerLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerLayout == null) {
        break missingId;
      }
      CustomerLayoutBinding binding_customerLayout = CustomerLayoutBinding.bind(customerLayout);

      id = R.id.emptyLayout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      EmptyLayoutBinding binding_emptyLayout = EmptyLayoutBinding.bind(emptyLayout);

      id = R.id.fullscreen_content;
      RelativeLayout fullscreenContent = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenContent == null) {
        break missingId;
      }

      id = R.id.fullscreen_content_controls;
      LinearLayout fullscreenContentControls = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenContentControls == null) {
        break missingId;
      }

      id = R.id.images_layout;
      LinearLayout imagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (imagesLayout == null) {
        break missingId;
      }

      id = R.id.imgCompanyLogo;
      ImageView imgCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgCompanyLogo == null) {
        break missingId;
      }

      id = R.id.messageLabel;
      TextView messageLabel = ViewBindings.findChildViewById(rootView, id);
      if (messageLabel == null) {
        break missingId;
      }

      id = R.id.productLayout;
      View productLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLayout == null) {
        break missingId;
      }
      ProductLayoutBinding binding_productLayout = ProductLayoutBinding.bind(productLayout);

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding a view of another type throws
      // ClassCastException instead of the missing-view error.
      return new ActivityFullscreenBinding((FrameLayout) rootView, barcodeEditText, bottomLayout,
          content, binding_customerLayout, binding_emptyLayout, fullscreenContent,
          fullscreenContentControls, imagesLayout, imgCompanyLogo, messageLabel,
          binding_productLayout, videoView);
    }
    // getResourceName returns the package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/bottomLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
