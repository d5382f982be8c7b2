/*
 * Binds the controller view layout, which exposes no child views; the holder stores only its
 * ConstraintLayout root, created by inflate or passed to bind.
 */
package com.dornenex.xmplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dornenex.xmplayer.R;

public final class ControllerViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  private ControllerViewBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ControllerViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ControllerViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.controller_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No children are looked up, so this null test is the only check; the later cast still throws
   * ClassCastException for a non-null root that is not a ConstraintLayout.
   */
  public static ControllerViewBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ControllerViewBinding((ConstraintLayout) rootView);
  }
}
