/*
 * Binds the speed_dailog layout: a LinearLayout root holding two MaterialButtons and a TextView.
 * inflate hands the new view tree to bind, which finds add, munis and speed by id in that order
 * and throws naming the first absent one.
 */
package com.dornenex.xmplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dornenex.xmplayer.R;

public final class SpeedDailogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton add;

  @NonNull
  public final MaterialButton munis;

  @NonNull
  public final TextView speed;

  private SpeedDailogBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton add,
      @NonNull MaterialButton munis, @NonNull TextView speed) {
    this.rootView = rootView;
    this.add = add;
    this.munis = munis;
    this.speed = speed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeedDailogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeedDailogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; it is added to parent below only on request, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.speed_dailog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeedDailogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id tracks the lookup in progress. For example, if munis is missing, the block exits with id
    // = R.id.munis and speed is never looked up.
    missingId: {
      id = R.id.add;
      MaterialButton add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.munis;
      MaterialButton munis = ViewBindings.findChildViewById(rootView, id);
      if (munis == null) {
        break missingId;
      }

      id = R.id.speed;
      // This one is typed as TextView while the other two children are MaterialButtons.
      // findChildViewById casts to the declared type, so a mismatching view in the layout throws
      // ClassCastException.
      TextView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      return new SpeedDailogBinding((LinearLayout) rootView, add, munis, speed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
