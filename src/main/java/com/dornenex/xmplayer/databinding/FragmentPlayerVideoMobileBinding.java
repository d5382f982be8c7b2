/*
 * Binds the fragment_player_video_mobile layout, holding twelve child views: a PlayerView, the
 * LinearLayouts llBright and llSon, a left and a right set each made of a ProgressBar, its
 * RelativeLayout holder and an ImageView icon, a time TextView, a loading ProgressBar and the
 * progressVideo LinearLayout. bind resolves them in a fixed order and fails on the first one
 * missing, so it never builds a binding with a null field. inflate builds the tree and then binds,
 * and getRoot returns the ConstraintLayout root.
 */
package com.dornenex.xmplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.xmplayer.R;

public final class FragmentPlayerVideoMobileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBright;

  @NonNull
  public final LinearLayout llSon;

  /**
   * The left ProgressBar, its RelativeLayout holder and its ImageView icon are separate views,
   * each looked up by its own ID, so the layout must contain all three.
   */
  @NonNull
  public final ProgressBar playerProgressbarLeft;

  @NonNull
  public final RelativeLayout playerProgressbarLeftHolder;

  @NonNull
  public final ImageView playerProgressbarLeftIcon;

  /**
   * Mirrors the left set with a ProgressBar, holder and icon for the right side, checked in the
   * same order.
   */
  @NonNull
  public final ProgressBar playerProgressbarRight;

  @NonNull
  public final RelativeLayout playerProgressbarRightHolder;

  @NonNull
  public final ImageView playerProgressbarRightIcon;

  @NonNull
  public final TextView playerTimeText;

  @NonNull
  public final PlayerView playerView;

  /**
   * pr_loading is a third ProgressBar, independent of the left and right bars.
   */
  @NonNull
  public final ProgressBar prLoading;

  @NonNull
  public final LinearLayout progressVideo;

  /**
   * Parameter order matches the lookup order in bind, which is alphabetical by ID; many parameters
   * share a type, so swapping two same-typed arguments would still compile but store each view in
   * the wrong field.
   */
  private FragmentPlayerVideoMobileBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llBright, @NonNull LinearLayout llSon,
      @NonNull ProgressBar playerProgressbarLeft,
      @NonNull RelativeLayout playerProgressbarLeftHolder,
      @NonNull ImageView playerProgressbarLeftIcon, @NonNull ProgressBar playerProgressbarRight,
      @NonNull RelativeLayout playerProgressbarRightHolder,
      @NonNull ImageView playerProgressbarRightIcon, @NonNull TextView playerTimeText,
      @NonNull PlayerView playerView, @NonNull ProgressBar prLoading,
      @NonNull LinearLayout progressVideo) {
    this.rootView = rootView;
    this.llBright = llBright;
    this.llSon = llSon;
    this.playerProgressbarLeft = playerProgressbarLeft;
    this.playerProgressbarLeftHolder = playerProgressbarLeftHolder;
    this.playerProgressbarLeftIcon = playerProgressbarLeftIcon;
    this.playerProgressbarRight = playerProgressbarRight;
    this.playerProgressbarRightHolder = playerProgressbarRightHolder;
    this.playerProgressbarRightIcon = playerProgressbarRightIcon;
    this.playerTimeText = playerTimeText;
    this.playerView = playerView;
    this.prLoading = prLoading;
    this.progressVideo = progressVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerVideoMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerVideoMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but the view is attached only by the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_player_video_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerVideoMobileBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip straight to the throw with id still set to the
    // missing view; across twelve lookups the message tells which one, e.g. player_time_text if
    // every earlier view exists and it does not.
    missingId: {
      id = R.id.ll_bright;
      LinearLayout llBright = ViewBindings.findChildViewById(rootView, id);
      if (llBright == null) {
        break missingId;
      }

      id = R.id.ll_son;
      LinearLayout llSon = ViewBindings.findChildViewById(rootView, id);
      if (llSon == null) {
        break missingId;
      }

      id = R.id.player_progressbar_left;
      // The found view is cast to the declared local type, so a view with this ID but a different
      // widget class fails with ClassCastException rather than null.
      ProgressBar playerProgressbarLeft = ViewBindings.findChildViewById(rootView, id);
      if (playerProgressbarLeft == null) {
        break missingId;
      }

      id = R.id.player_progressbar_left_holder;
      RelativeLayout playerProgressbarLeftHolder = ViewBindings.findChildViewById(rootView, id);
      if (playerProgressbarLeftHolder == null) {
        break missingId;
      }

      id = R.id.player_progressbar_left_icon;
      ImageView playerProgressbarLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (playerProgressbarLeftIcon == null) {
        break missingId;
      }

      id = R.id.player_progressbar_right;
      ProgressBar playerProgressbarRight = ViewBindings.findChildViewById(rootView, id);
      if (playerProgressbarRight == null) {
        break missingId;
      }

      id = R.id.player_progressbar_right_holder;
      RelativeLayout playerProgressbarRightHolder = ViewBindings.findChildViewById(rootView, id);
      if (playerProgressbarRightHolder == null) {
        break missingId;
      }

      id = R.id.player_progressbar_right_icon;
      ImageView playerProgressbarRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (playerProgressbarRightIcon == null) {
        break missingId;
      }

      id = R.id.player_time_text;
      TextView playerTimeText = ViewBindings.findChildViewById(rootView, id);
      if (playerTimeText == null) {
        break missingId;
      }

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

      id = R.id.progress_video;
      LinearLayout progressVideo = ViewBindings.findChildViewById(rootView, id);
      if (progressVideo == null) {
        break missingId;
      }

      // Reached only after all twelve checks pass, so every argument is non-null.
      return new FragmentPlayerVideoMobileBinding((ConstraintLayout) rootView, llBright, llSon,
          playerProgressbarLeft, playerProgressbarLeftHolder, playerProgressbarLeftIcon,
          playerProgressbarRight, playerProgressbarRightHolder, playerProgressbarRightIcon,
          playerTimeText, playerView, prLoading, progressVideo);
    }
    // getResourceName gives "package:type/entry", e.g. com.dornenex.xmplayer:id/pr_loading
    // when the loading bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
