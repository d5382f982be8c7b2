/*
 * Binds the player controller layout: a LinearLayout with the controller ID and two TextViews with
 * the exo_duration and exo_position IDs, all under a ConstraintLayout root. inflate builds the
 * view detached and attaches it if asked. bind then checks the three children in order and either
 * returns the holder or throws with the first missing ID.
 */
package com.dornenex.xmplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.xmplayer.R;

public final class ControllePlayerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout controller;

  public final TextView exoDuration;

  public final TextView exoPosition;

  private ControllePlayerBinding(ConstraintLayout rootView, LinearLayout controller,
      TextView exoDuration, TextView exoPosition) {
    this.rootView = rootView;
    this.controller = controller;
    this.exoDuration = exoDuration;
    this.exoPosition = exoPosition;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ControllePlayerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ControllePlayerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches the view itself; the addView below does, so if attachToParent is
    // true and parent is null, the call fails there.
    View root = inflater.inflate(R.layout.controlle_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go controller, exo_duration, exo_position; if only exo_position is missing, the first
   * two succeed and the exception names exo_position.
   */
  public static ControllePlayerBinding bind(View rootView) {
    // Each missing view breaks out of the block so the failing ID can be reported.
    int id;
    missingId: {
      id = R.id.controller;
      LinearLayout controller = ViewBindings.findChildViewById(rootView, id);
      if (controller == null) {
        break missingId;
      }

      id = R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ControllePlayerBinding((ConstraintLayout) rootView, controller, exoDuration,
          exoPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
