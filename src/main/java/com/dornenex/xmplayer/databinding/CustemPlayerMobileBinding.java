/*
 * Binds the mobile player-controller layout, a ConstraintLayout tree, to typed public fields.
 * Either inflate overload builds that tree from its layout resource and passes the root to bind,
 * and bind can also wrap a tree inflated elsewhere. bind looks up 33 ids beneath the root in a
 * fixed order and reuses the root itself as playerHolder. It constructs the binding only after
 * every lookup succeeds; otherwise it throws a NullPointerException naming the first absent id.
 * Nothing is shared between instances, and each one stays tied to the tree it was bound to.
 */
package com.dornenex.xmplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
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
 * Built only by bind via the private constructor, so every public field refers to a view bind
 * found; all fields are final and never reassigned.
 */
public final class CustemPlayerMobileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bottomPlayerBar;

  @NonNull
  public final LinearLayout downloadBtn;

  @NonNull
  public final ImageView errorVideo;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final TextView exoFfwdText;

  @NonNull
  public final TextView exoPosition;

  /**
   * The lookup result is assigned to a PreviewTimeBar, so the layout's exo_progress view must be
   * that class or a subclass; otherwise bind fails with ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final PreviewTimeBar exoProgress;

  @NonNull
  public final TextView exoRewText;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final ImageView locked;

  /**
   * Found by its own id below the root, so unlike playerHolder it is never the root itself.
   */
  @NonNull
  public final ConstraintLayout playerCenterMenu;

  /**
   * An ImageButton here, while the TV binding holds an ImageView for the same id; ImageButton
   * extends ImageView, so code typed to ImageView can take either.
   */
  @NonNull
  public final ImageButton playerFfwd;

  @NonNull
  public final FrameLayout playerFfwdHolder;

  /**
   * Not looked up: bind fills it with the root view, so it equals getRoot().
   */
  @NonNull
  public final ConstraintLayout playerHolder;

  @NonNull
  public final LinearLayout playerLock;

  @NonNull
  public final LinearLayout playerLockHolder;

  @NonNull
  public final ImageView playerPausePlay;

  @NonNull
  public final FrameLayout playerPausePlayHolderHolder;

  @NonNull
  public final LinearLayout playerResizeBtt;

  /**
   * Also an ImageButton, matching playerFfwd, while the player_pause_play view stays a plain
   * ImageView.
   */
  @NonNull
  public final ImageButton playerRew;

  @NonNull
  public final FrameLayout playerRewHolder;

  @NonNull
  public final LinearLayout playerRotateBtn;

  @NonNull
  public final LinearLayout playerSpeedBtt;

  @NonNull
  public final LinearLayout playerSubtitleOffsetBtt;

  @NonNull
  public final LinearLayout playerTracksBtt;

  /**
   * Like playerCenterMenu, a ConstraintLayout found below the root by id, distinct from
   * playerHolder.
   */
  @NonNull
  public final ConstraintLayout playerVideoBar;

  @NonNull
  public final TextView playerVideoTitle;

  @NonNull
  public final TextView playerVideoTitleRez;

  @NonNull
  public final FrameLayout previewFrameLayout;

  @NonNull
  public final ImageView previewImageView;

  @NonNull
  public final TextView timeLeft;

  @NonNull
  public final TextView tvResize;

  @NonNull
  public final TextView tvSpeed;

  /**
   * Only stores the references, checking nothing; the argument order must match the parameter list
   * exactly, since many neighbouring parameters share a type and a swap would still compile.
   */
  private CustemPlayerMobileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout bottomPlayerBar, @NonNull LinearLayout downloadBtn,
      @NonNull ImageView errorVideo, @NonNull TextView exoDuration, @NonNull TextView exoFfwdText,
      @NonNull TextView exoPosition, @NonNull PreviewTimeBar exoProgress,
      @NonNull TextView exoRewText, @NonNull LinearLayout llDetail, @NonNull ImageView locked,
      @NonNull ConstraintLayout playerCenterMenu, @NonNull ImageButton playerFfwd,
      @NonNull FrameLayout playerFfwdHolder, @NonNull ConstraintLayout playerHolder,
      @NonNull LinearLayout playerLock, @NonNull LinearLayout playerLockHolder,
      @NonNull ImageView playerPausePlay, @NonNull FrameLayout playerPausePlayHolderHolder,
      @NonNull LinearLayout playerResizeBtt, @NonNull ImageButton playerRew,
      @NonNull FrameLayout playerRewHolder, @NonNull LinearLayout playerRotateBtn,
      @NonNull LinearLayout playerSpeedBtt, @NonNull LinearLayout playerSubtitleOffsetBtt,
      @NonNull LinearLayout playerTracksBtt, @NonNull ConstraintLayout playerVideoBar,
      @NonNull TextView playerVideoTitle, @NonNull TextView playerVideoTitleRez,
      @NonNull FrameLayout previewFrameLayout, @NonNull ImageView previewImageView,
      @NonNull TextView timeLeft, @NonNull TextView tvResize, @NonNull TextView tvSpeed) {
    this.rootView = rootView;
    this.back = back;
    this.bottomPlayerBar = bottomPlayerBar;
    this.downloadBtn = downloadBtn;
    this.errorVideo = errorVideo;
    this.exoDuration = exoDuration;
    this.exoFfwdText = exoFfwdText;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.exoRewText = exoRewText;
    this.llDetail = llDetail;
    this.locked = locked;
    this.playerCenterMenu = playerCenterMenu;
    this.playerFfwd = playerFfwd;
    this.playerFfwdHolder = playerFfwdHolder;
    this.playerHolder = playerHolder;
    this.playerLock = playerLock;
    this.playerLockHolder = playerLockHolder;
    this.playerPausePlay = playerPausePlay;
    this.playerPausePlayHolderHolder = playerPausePlayHolderHolder;
    this.playerResizeBtt = playerResizeBtt;
    this.playerRew = playerRew;
    this.playerRewHolder = playerRewHolder;
    this.playerRotateBtn = playerRotateBtn;
    this.playerSpeedBtt = playerSpeedBtt;
    this.playerSubtitleOffsetBtt = playerSubtitleOffsetBtt;
    this.playerTracksBtt = playerTracksBtt;
    this.playerVideoBar = playerVideoBar;
    this.playerVideoTitle = playerVideoTitle;
    this.playerVideoTitleRez = playerVideoTitleRez;
    this.previewFrameLayout = previewFrameLayout;
    this.previewImageView = previewImageView;
    this.timeLeft = timeLeft;
    this.tvResize = tvResize;
    this.tvSpeed = tvSpeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Gives the root ConstraintLayout, the view a caller puts on screen or into a container.
    return rootView;
  }

  @NonNull
  public static CustemPlayerMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and the inflater has no parent from which to
    // build its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustemPlayerMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached on purpose: with attach true the inflater returns the parent, not the
    // new root, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.custem_player_mobile, parent, false);
    // Requires a non-null parent when true; addView appends the root after the parent's current
    // children.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so if a view is missing the exception leaves the root already added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static CustemPlayerMobileBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in "id".
    int id;
    // Lookups run in field order, and the first miss decides the message: a tree lacking both
    // download_btn and tv_speed reports download_btn, since it is checked earlier.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_player_bar;
      LinearLayout bottomPlayerBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomPlayerBar == null) {
        break missingId;
      }

      id = R.id.download_btn;
      LinearLayout downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.error_video;
      ImageView errorVideo = ViewBindings.findChildViewById(rootView, id);
      if (errorVideo == null) {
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

      id = R.id.ll_detail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.locked;
      ImageView locked = ViewBindings.findChildViewById(rootView, id);
      if (locked == null) {
        break missingId;
      }

      id = R.id.player_center_menu;
      ConstraintLayout playerCenterMenu = ViewBindings.findChildViewById(rootView, id);
      if (playerCenterMenu == null) {
        break missingId;
      }

      id = R.id.player_ffwd;
      ImageButton playerFfwd = ViewBindings.findChildViewById(rootView, id);
      if (playerFfwd == null) {
        break missingId;
      }

      id = R.id.player_ffwd_holder;
      FrameLayout playerFfwdHolder = ViewBindings.findChildViewById(rootView, id);
      if (playerFfwdHolder == null) {
        break missingId;
      }

      // Assigned from the root without a lookup or null check; if the root is not a
      // ConstraintLayout, bind stops here with ClassCastException after 14 lookups have already
      // succeeded.
      ConstraintLayout playerHolder = (ConstraintLayout) rootView;

      id = R.id.player_lock;
      LinearLayout playerLock = ViewBindings.findChildViewById(rootView, id);
      if (playerLock == null) {
        break missingId;
      }

      id = R.id.player_lock_holder;
      LinearLayout playerLockHolder = ViewBindings.findChildViewById(rootView, id);
      if (playerLockHolder == null) {
        break missingId;
      }

      id = R.id.player_pause_play;
      ImageView playerPausePlay = ViewBindings.findChildViewById(rootView, id);
      if (playerPausePlay == null) {
        break missingId;
      }

      id = R.id.player_pause_play_holder_holder;
      FrameLayout playerPausePlayHolderHolder = ViewBindings.findChildViewById(rootView, id);
      if (playerPausePlayHolderHolder == null) {
        break missingId;
      }

      id = R.id.player_resize_btt;
      LinearLayout playerResizeBtt = ViewBindings.findChildViewById(rootView, id);
      if (playerResizeBtt == null) {
        break missingId;
      }

      id = R.id.player_rew;
      ImageButton playerRew = ViewBindings.findChildViewById(rootView, id);
      if (playerRew == null) {
        break missingId;
      }

      id = R.id.player_rew_holder;
      FrameLayout playerRewHolder = ViewBindings.findChildViewById(rootView, id);
      if (playerRewHolder == null) {
        break missingId;
      }

      id = R.id.player_rotate_btn;
      LinearLayout playerRotateBtn = ViewBindings.findChildViewById(rootView, id);
      if (playerRotateBtn == null) {
        break missingId;
      }

      id = R.id.player_speed_btt;
      LinearLayout playerSpeedBtt = ViewBindings.findChildViewById(rootView, id);
      if (playerSpeedBtt == null) {
        break missingId;
      }

      id = R.id.player_subtitle_offset_btt;
      LinearLayout playerSubtitleOffsetBtt = ViewBindings.findChildViewById(rootView, id);
      if (playerSubtitleOffsetBtt == null) {
        break missingId;
      }

      id = R.id.player_tracks_btt;
      LinearLayout playerTracksBtt = ViewBindings.findChildViewById(rootView, id);
      if (playerTracksBtt == null) {
        break missingId;
      }

      id = R.id.player_video_bar;
      ConstraintLayout playerVideoBar = ViewBindings.findChildViewById(rootView, id);
      if (playerVideoBar == null) {
        break missingId;
      }

      id = R.id.player_video_title;
      TextView playerVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (playerVideoTitle == null) {
        break missingId;
      }

      id = R.id.player_video_title_rez;
      TextView playerVideoTitleRez = ViewBindings.findChildViewById(rootView, id);
      if (playerVideoTitleRez == null) {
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

      id = R.id.time_left;
      TextView timeLeft = ViewBindings.findChildViewById(rootView, id);
      if (timeLeft == null) {
        break missingId;
      }

      id = R.id.tv_resize;
      TextView tvResize = ViewBindings.findChildViewById(rootView, id);
      if (tvResize == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      // Reached only when all 33 lookups found their views; the cast root is passed both as
      // rootView and as playerHolder.
      return new CustemPlayerMobileBinding((ConstraintLayout) rootView, back, bottomPlayerBar,
          downloadBtn, errorVideo, exoDuration, exoFfwdText, exoPosition, exoProgress, exoRewText,
          llDetail, locked, playerCenterMenu, playerFfwd, playerFfwdHolder, playerHolder,
          playerLock, playerLockHolder, playerPausePlay, playerPausePlayHolderHolder, playerResizeBtt,
          playerRew, playerRewHolder, playerRotateBtn, playerSpeedBtt, playerSubtitleOffsetBtt,
          playerTracksBtt, playerVideoBar, playerVideoTitle, playerVideoTitleRez, previewFrameLayout,
          previewImageView, timeLeft, tvResize, tvSpeed);
    }
    // Resolves the id left by the break into a readable name. For example, a missing tv_speed
    // gives "com.dornenex.xmplayer:id/tv_speed".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException whose message joins a fixed prefix with
    // the resolved name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
