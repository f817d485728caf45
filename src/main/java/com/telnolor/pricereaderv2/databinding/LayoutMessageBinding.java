/*
 * Inflates the layout_message layout and exposes its message TextView together with the root
 * RelativeLayout, which bind stores both as rootView and as layoutMessage. A missing message view
 * makes bind throw with that view's id name.
 */
package com.telnolor.pricereaderv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnolor.pricereaderv2.R;

public final class LayoutMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutMessage;

  @NonNull
  public final TextView message;

  private LayoutMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutMessage, @NonNull TextView message) {
    this.rootView = rootView;
    this.layoutMessage = layoutMessage;
    this.message = message;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; addView, run when attachToParent is true, requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // The root is cast before any id is set, which is allowed because the break below is reached
      // only after id is assigned; the cast fails with ClassCastException for a root that is not a
      // RelativeLayout.
      RelativeLayout layoutMessage = (RelativeLayout) rootView;

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // layoutMessage and rootView are the same object here.
      return new LayoutMessageBinding((RelativeLayout) rootView, layoutMessage, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
