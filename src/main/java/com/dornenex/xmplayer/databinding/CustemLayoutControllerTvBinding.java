/*
 * Binds the TV player-controller layout to typed fields so callers reach its views without
 * repeated lookups. Both inflate overloads build the view tree from the layout resource and hand
 * its root to bind. bind searches that tree for each required child id in a fixed order and casts
 * the root itself to ConstraintLayout. The instance is built only when every lookup succeeds;
 * otherwise the first absent id ends bind with a NullPointerException naming it. Each binding
 * holds only final references and stays tied to the one tree it was bound to.
 */
package com.dornenex.xmplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rubensousa.previewseekbar.media3.PreviewTimeBar;
import com.dornenex.xmplayer.R;

/**
 * Instances come only from bind through the private constructor, so each public field holds a view
 * that bind actually found.
 */
public final class CustemLayoutControllerTvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomPlayerBar;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final TextView exoFfwdText;

  @NonNull
  public final TextView exoPosition;

  /**
   * Typed as the preview time bar from the previewseekbar media3 library, so the view at
   * exo_progress must be that class or a subclass, or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final PreviewTimeBar exoProgress;

  @NonNull
  public final TextView exoRewText;

  @NonNull
  public final ImageView playerFfwd;

  @NonNull
  public final FrameLayout playerFfwdHolder;

  /**
   * Never found by id: bind assigns the root itself here, so this always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout playerHolder;

  @NonNull
  public final ImageView playerPausePlay;

  @NonNull
  public final ImageView playerRew;

  @NonNull
  public final FrameLayout playerRewHolder;

  /**
   * Found by its own id below the root, so unlike playerHolder it is never the root itself.
   */
  @NonNull
  public final ConstraintLayout playerVideoBar;

  @NonNull
  public final FrameLayout previewFrameLayout;

  @NonNull
  public final ImageView previewImageView;

  @NonNull
  public final ImageView resize;

  @NonNull
  public final TextView timeLeft;

  /**
   * Stores its arguments without checks; callers must pass views from one tree in this parameter
   * order, which bind does.
   */
  private CustemLayoutControllerTvBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomPlayerBar, @NonNull ImageView btnBack,
      @NonNull TextView exoDuration, @NonNull TextView exoFfwdText, @NonNull TextView exoPosition,
      @NonNull PreviewTimeBar exoProgress, @NonNull TextView exoRewText,
      @NonNull ImageView playerFfwd, @NonNull FrameLayout playerFfwdHolder,
      @NonNull ConstraintLayout playerHolder, @NonNull ImageView playerPausePlay,
      @NonNull ImageView playerRew, @NonNull FrameLayout playerRewHolder,
      @NonNull ConstraintLayout playerVideoBar, @NonNull FrameLayout previewFrameLayout,
      @NonNull ImageView previewImageView, @NonNull ImageView resize, @NonNull TextView timeLeft) {
    this.rootView = rootView;
    this.bottomPlayerBar = bottomPlayerBar;
    this.btnBack = btnBack;
    this.exoDuration = exoDuration;
    this.exoFfwdText = exoFfwdText;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.exoRewText = exoRewText;
    this.playerFfwd = playerFfwd;
    this.playerFfwdHolder = playerFfwdHolder;
    this.playerHolder = playerHolder;
    this.playerPausePlay = playerPausePlay;
    this.playerRew = playerRew;
    this.playerRewHolder = playerRewHolder;
    this.playerVideoBar = playerVideoBar;
    this.previewFrameLayout = previewFrameLayout;
    this.previewImageView = previewImageView;
    this.resize = resize;
    this.timeLeft = timeLeft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the top view of the bound tree; after inflate(inflater) it has no parent until the
    // caller places it.
    return rootView;
  }

  @NonNull
  public static CustemLayoutControllerTvBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root comes back detached and the inflater has no parent from which
    // to build its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustemLayoutControllerTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, because with attach true the inflater returns the parent
    // instead of the new root and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.custem_layout_controller_tv, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it; the root is
    // appended after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static CustemLayoutControllerTvBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in "id".
    int id;
    // The labeled block gives all failed lookups one exit: break skips the return and lands on the
    // throw after the block.
    missingId: {
      id = R.id.bottom_player_bar;
      LinearLayout bottomPlayerBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomPlayerBar == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_ffwd_text;
      TextView exoFfwdText = ViewBindings.findChildViewById(rootView, id);
      if (exoFfwdText == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      PreviewTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.exo_rew_text;
      TextView exoRewText = ViewBindings.findChildViewById(rootView, id);
      if (exoRewText == null) {
        break missingId;
      }

      id = R.id.player_ffwd;
      ImageView playerFfwd = ViewBindings.findChildViewById(rootView, id);
      if (playerFfwd == null) {
        break missingId;
      }

      id = R.id.player_ffwd_holder;
      FrameLayout playerFfwdHolder = ViewBindings.findChildViewById(rootView, id);
      if (playerFfwdHolder == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it needs no null check; a root of another
      // type fails here with ClassCastException after 9 lookups have already succeeded.
      ConstraintLayout playerHolder = (ConstraintLayout) rootView;

      id = R.id.player_pause_play;
      ImageView playerPausePlay = ViewBindings.findChildViewById(rootView, id);
      if (playerPausePlay == null) {
        break missingId;
      }

      id = R.id.player_rew;
      ImageView playerRew = ViewBindings.findChildViewById(rootView, id);
      if (playerRew == null) {
        break missingId;
      }

      id = R.id.player_rew_holder;
      FrameLayout playerRewHolder = ViewBindings.findChildViewById(rootView, id);
      if (playerRewHolder == null) {
        break missingId;
      }

      id = R.id.player_video_bar;
      ConstraintLayout playerVideoBar = ViewBindings.findChildViewById(rootView, id);
      if (playerVideoBar == null) {
        break missingId;
      }

      id = R.id.previewFrameLayout;
      FrameLayout previewFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewFrameLayout == null) {
        break missingId;
      }

      id = R.id.previewImageView;
      ImageView previewImageView = ViewBindings.findChildViewById(rootView, id);
      if (previewImageView == null) {
        break missingId;
      }

      id = R.id.resize;
      ImageView resize = ViewBindings.findChildViewById(rootView, id);
      if (resize == null) {
        break missingId;
      }

      id = R.id.time_left;
      TextView timeLeft = ViewBindings.findChildViewById(rootView, id);
      if (timeLeft == null) {
        break missingId;
      }

      // Reached only when all 17 lookups found a view; the same cast root fills both rootView and
      // playerHolder.
      return new CustemLayoutControllerTvBinding((ConstraintLayout) rootView, bottomPlayerBar,
          btnBack, exoDuration, exoFfwdText, exoPosition, exoProgress, exoRewText, playerFfwd,
          playerFfwdHolder, playerHolder, playerPausePlay, playerRew, playerRewHolder,
          playerVideoBar, previewFrameLayout, previewImageView, resize, timeLeft);
    }
    // Gives the full resource name. For example, if only time_left is absent, the name is
    // "com.dornenex.xmplayer:id/time_left".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent id in lookup order is named, so a tree lacking both btn_back and
    // resize reports btn_back.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
