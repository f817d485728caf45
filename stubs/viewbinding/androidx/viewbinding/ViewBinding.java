/*
 * Stand-in for androidx.viewbinding's ViewBinding, which no registry serves: only what the
 * generated bindings in databinding/ call.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A binding holds the root of the layout that it was made from. */
public interface ViewBinding {
  @NonNull
  View getRoot();
}
