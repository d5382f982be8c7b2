/*
 * Wraps the root of the fragment_home_all_folder layout, which exposes no child views. inflate
 * builds the tree and hands it to bind, and bind only null-checks the view and casts it to
 * FrameLayout.
 */
package com.dornenex.xmplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dornenex.xmplayer.R;

public final class FragmentHomeAllFolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentHomeAllFolderBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeAllFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeAllFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from parent
    // without adding the view; the addView below attaches it, so a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_home_all_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeAllFolderBinding bind(@NonNull View rootView) {
    // With no child views to look up, this null check is the only test before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentHomeAllFolderBinding((FrameLayout) rootView);
  }
}
