/*
 * Wraps one inflated activity_player_tv_pactivity tree: its root plus playerView and prLoading.
 * inflate creates the tree, and bind finds both children, in that order, before any field is set.
 */
package com.dornenex.xmplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.xmplayer.R;

/**
 * Binding for activity_player_tv_pactivity: the player and its loading spinner.
 */
public final class ActivityPlayerTvPactivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar prLoading;

  private ActivityPlayerTvPactivityBinding(@NonNull FrameLayout rootView, @NonNull PlayerView playerView, @NonNull ProgressBar prLoading) {
    this.rootView = rootView;
    this.playerView = playerView;
    this.prLoading = prLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerTvPactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerTvPactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps inflate returning this layout's root; when attachToParent is true, the
    // root is added to parent on the next line.
    View root = inflater.inflate(R.layout.activity_player_tv_pactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerTvPactivityBinding bind(@NonNull View rootView) {
    int id;
    // The first missing child ends the search. For example, if player_view is found but pr_loading
    // is not, id holds pr_loading when the exception is built.
    missingId: {
      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.pr_loading;
      ProgressBar prLoading = ViewBindings.findChildViewById(rootView, id);
      if (prLoading == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout.
      return new ActivityPlayerTvPactivityBinding((FrameLayout) rootView, playerView, prLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
