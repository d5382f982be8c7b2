/*
 * Binds the content player layout, which exposes no child views, so the holder keeps only the root
 * ConstraintLayout that inflate creates or that is passed to bind.
 */
package com.dornenex.xmplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dornenex.xmplayer.R;

public final class ContentPlayerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  private ContentPlayerBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ContentPlayerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ContentPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no child lookups that could fail, this explicit check is the only thing that stops a null
   * root from producing a binding whose getRoot returns null.
   */
  public static ContentPlayerBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentPlayerBinding((ConstraintLayout) rootView);
  }
}
