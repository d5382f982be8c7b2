/*
 * Binds the views of the custem_controller_phone layout to typed, final fields so that player
 * controller code can reach each control without doing its own lookups. A caller either inflates
 * the layout through one of the inflate methods or hands an already inflated root to bind. Both
 * routes end in bind, which looks up every required child by id in a fixed order and only then
 * calls the private constructor. If any lookup returns null, bind stops and throws with the
 * resource name of that id, so no binding object is ever built with a missing field. The root must
 * be a FrameLayout, and it is exposed both through getRoot() and as playerHolder.
 */
package com.dornenex.xmplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rubensousa.previewseekbar.media3.PreviewTimeBar;
import com.dornenex.xmplayer.R;

/**
 * Holds one reference per bound view. All fields are final and set only in the constructor, so a
 * binding cannot change after bind returns and stays tied to the one view tree it was built from.
 * Because these are strong references, keeping a binding reachable also keeps that whole view tree
 * reachable.
 */
public final class CustemControllerPhoneBinding implements ViewBinding {
  /**
   * The inflated layout root. bind casts the given view to FrameLayout to fill it, and the same
   * object is stored again in playerHolder.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomPlayerBar;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final TextView exoFfwdText;

  @NonNull
  public final ImageButton exoNext;

  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final ImageButton exoPrev;

  /**
   * Bound from R.id.exo_progress and typed as the preview seek bar library's media3 time bar. The
   * view with that id in the layout must be that class or a subclass, or bind fails with a
   * ClassCastException at the assignment.
   */
  @NonNull
  public final PreviewTimeBar exoProgress;

  /**
   * One of the two fields whose id comes from the media3 UI library's resource class rather than
   * the app's R. The other is exoVr.
   */
  @NonNull
  public final ImageButton exoRepeatToggle;

  @NonNull
  public final TextView exoRewText;

  @NonNull
  public final ImageButton exoVr;

  @NonNull
  public final FrameLayout piphide;

  @NonNull
  public final ProgressBar playerBuffering;

  @NonNull
  public final ConstraintLayout playerCenterMenu;

  @NonNull
  public final FrameLayout playerEpisodeFillerHolder;

  @NonNull
  public final ImageButton playerFfwd;

  @NonNull
  public final FrameLayout playerFfwdHolder;

  @NonNull
  public final ImageView playerFullscreen;

  @NonNull
  public final ImageView playerGoBack;

  @NonNull
  public final FrameLayout playerGoBackHolder;

  @NonNull
  public final LinearLayout playerGoBackRoot;

  @NonNull
  public final TextView playerGoBackText;

  @NonNull
  public final ImageView playerGoForward;

  @NonNull
  public final LinearLayout playerGoForwardRoot;

  @NonNull
  public final TextView playerGoForwardText;

  /**
   * Not looked up by id. bind fills it with the root view itself, so it is the same object as
   * rootView and as the value of getRoot().
   */
  @NonNull
  public final FrameLayout playerHolder;

  @NonNull
  public final FrameLayout playerIntroPlay;

  @NonNull
  public final LinearLayout playerLock;

  @NonNull
  public final LinearLayout playerLockHolder;

  @NonNull
  public final ImageView playerOpenSource;

  @NonNull
  public final ImageView playerPausePlay;

  @NonNull
  public final FrameLayout playerPausePlayHolderHolder;

  @NonNull
  public final LinearLayout playerResizeBtt;

  @NonNull
  public final ImageView playerRestart;

  @NonNull
  public final LinearLayout playerRestartRoot;

  @NonNull
  public final TextView playerRestartText;

  @NonNull
  public final ImageButton playerRew;

  @NonNull
  public final FrameLayout playerRewHolder;

  @NonNull
  public final LinearLayout playerRotateBtt;

  @NonNull
  public final LinearLayout playerSourcesBtt;

  @NonNull
  public final LinearLayout playerSpeedBtt;

  @NonNull
  public final LinearLayout playerSubtitleOffsetBtt;

  @NonNull
  public final TextView playerTimeText;

  @NonNull
  public final FrameLayout playerTopHolder;

  @NonNull
  public final LinearLayout playerTracksBtt;

  @NonNull
  public final ConstraintLayout playerVideoBar;

  @NonNull
  public final ConstraintLayout playerVideoHolder;

  @NonNull
  public final TextView playerVideoTitle;

  @NonNull
  public final TextView playerVideoTitleRez;

  /**
   * Bound from ids spelled previewFrameLayout and previewImageView in the layout, unlike the
   * snake_case ids of the other fields, so these field names match their ids exactly.
   */
  @NonNull
  public final FrameLayout previewFrameLayout;

  @NonNull
  public final ImageView previewImageView;

  /**
   * Typed as plain View, so any view class may carry the shadow_overlay id without breaking bind.
   */
  @NonNull
  public final View shadowOverlay;

  @NonNull
  public final TextView timeLeft;

  /**
   * Only bind calls this, after every lookup has produced a non-null view. It stores each argument
   * unchanged and does no checks of its own. Its parameter order must match the argument list in
   * bind. Many parameters share a type, so swapping two of them would still compile and would
   * silently put the wrong view in a field.
   */
  private CustemControllerPhoneBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomPlayerBar, @NonNull TextView exoDuration,
      @NonNull TextView exoFfwdText, @NonNull ImageButton exoNext, @NonNull ImageButton exoPause,
      @NonNull ImageButton exoPlay, @NonNull TextView exoPosition, @NonNull ImageButton exoPrev,
      @NonNull PreviewTimeBar exoProgress, @NonNull ImageButton exoRepeatToggle,
      @NonNull TextView exoRewText, @NonNull ImageButton exoVr, @NonNull FrameLayout piphide,
      @NonNull ProgressBar playerBuffering, @NonNull ConstraintLayout playerCenterMenu,
      @NonNull FrameLayout playerEpisodeFillerHolder, @NonNull ImageButton playerFfwd,
      @NonNull FrameLayout playerFfwdHolder, @NonNull ImageView playerFullscreen,
      @NonNull ImageView playerGoBack, @NonNull FrameLayout playerGoBackHolder,
      @NonNull LinearLayout playerGoBackRoot, @NonNull TextView playerGoBackText,
      @NonNull ImageView playerGoForward, @NonNull LinearLayout playerGoForwardRoot,
      @NonNull TextView playerGoForwardText, @NonNull FrameLayout playerHolder,
      @NonNull FrameLayout playerIntroPlay, @NonNull LinearLayout playerLock,
      @NonNull LinearLayout playerLockHolder, @NonNull ImageView playerOpenSource,
      @NonNull ImageView playerPausePlay, @NonNull FrameLayout playerPausePlayHolderHolder,
      @NonNull LinearLayout playerResizeBtt, @NonNull ImageView playerRestart,
      @NonNull LinearLayout playerRestartRoot, @NonNull TextView playerRestartText,
      @NonNull ImageButton playerRew, @NonNull FrameLayout playerRewHolder,
      @NonNull LinearLayout playerRotateBtt, @NonNull LinearLayout playerSourcesBtt,
      @NonNull LinearLayout playerSpeedBtt, @NonNull LinearLayout playerSubtitleOffsetBtt,
      @NonNull TextView playerTimeText, @NonNull FrameLayout playerTopHolder,
      @NonNull LinearLayout playerTracksBtt, @NonNull ConstraintLayout playerVideoBar,
      @NonNull ConstraintLayout playerVideoHolder, @NonNull TextView playerVideoTitle,
      @NonNull TextView playerVideoTitleRez, @NonNull FrameLayout previewFrameLayout,
      @NonNull ImageView previewImageView, @NonNull View shadowOverlay,
      @NonNull TextView timeLeft) {
    this.rootView = rootView;
    this.bottomPlayerBar = bottomPlayerBar;
    this.exoDuration = exoDuration;
    this.exoFfwdText = exoFfwdText;
    this.exoNext = exoNext;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoPrev = exoPrev;
    this.exoProgress = exoProgress;
    this.exoRepeatToggle = exoRepeatToggle;
    this.exoRewText = exoRewText;
    this.exoVr = exoVr;
    this.piphide = piphide;
    this.playerBuffering = playerBuffering;
    this.playerCenterMenu = playerCenterMenu;
    this.playerEpisodeFillerHolder = playerEpisodeFillerHolder;
    this.playerFfwd = playerFfwd;
    this.playerFfwdHolder = playerFfwdHolder;
    this.playerFullscreen = playerFullscreen;
    this.playerGoBack = playerGoBack;
    this.playerGoBackHolder = playerGoBackHolder;
    this.playerGoBackRoot = playerGoBackRoot;
    this.playerGoBackText = playerGoBackText;
    this.playerGoForward = playerGoForward;
    this.playerGoForwardRoot = playerGoForwardRoot;
    this.playerGoForwardText = playerGoForwardText;
    this.playerHolder = playerHolder;
    this.playerIntroPlay = playerIntroPlay;
    this.playerLock = playerLock;
    this.playerLockHolder = playerLockHolder;
    this.playerOpenSource = playerOpenSource;
    this.playerPausePlay = playerPausePlay;
    this.playerPausePlayHolderHolder = playerPausePlayHolderHolder;
    this.playerResizeBtt = playerResizeBtt;
    this.playerRestart = playerRestart;
    this.playerRestartRoot = playerRestartRoot;
    this.playerRestartText = playerRestartText;
    this.playerRew = playerRew;
    this.playerRewHolder = playerRewHolder;
    this.playerRotateBtt = playerRotateBtt;
    this.playerSourcesBtt = playerSourcesBtt;
    this.playerSpeedBtt = playerSpeedBtt;
    this.playerSubtitleOffsetBtt = playerSubtitleOffsetBtt;
    this.playerTimeText = playerTimeText;
    this.playerTopHolder = playerTopHolder;
    this.playerTracksBtt = playerTracksBtt;
    this.playerVideoBar = playerVideoBar;
    this.playerVideoHolder = playerVideoHolder;
    this.playerVideoTitle = playerVideoTitle;
    this.playerVideoTitleRez = playerVideoTitleRez;
    this.previewFrameLayout = previewFrameLayout;
    this.previewImageView = previewImageView;
    this.shadowOverlay = shadowOverlay;
    this.timeLeft = timeLeft;
  }

  /**
   * Returns the same FrameLayout that was passed to bind. For a binding made through inflate, this
   * is the freshly inflated layout root, not the parent it may have been added to.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere. As usual for LayoutInflater
   * with a null root, the layout_ attributes on the XML root produce no layout params, and the
   * caller must add the root to a container itself.
   */
  @NonNull
  public static CustemControllerPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly. When it is false, parent may be null and serves only to let the inflater build
   * layout params for the root.
   */
  @NonNull
  public static CustemControllerPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself. With true
    // it would return parent, and bind would then search the parent instead of the layout.
    // Attaching, when asked for, is done by hand just below.
    View root = inflater.inflate(R.layout.custem_controller_phone, parent, false);
    if (attachToParent) {
      // addView(View) keeps the layout params the inflater produced from parent, so the root is
      // sized as the XML says.
      parent.addView(root);
    }
    // The binding is built the same way from the inflated root whether or not it was attached.
    return bind(root);
  }

  /**
   * Looks up each required view under rootView and returns a binding only when all of them are
   * present. Each lookup's result type is inferred from its local variable. A view found with the
   * right id but of an incompatible class therefore throws ClassCastException at that assignment,
   * not the missing-view error below.
   */
  @NonNull
  public static CustemControllerPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error below can name the missing view.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error code after the
    // block. Getting through the whole block without a break is the only way to return a binding.
    missingId: {
      // Lookups run one at a time in this order and stop at the first null, so when several views
      // are missing only the first in this sequence is reported. For example, if exo_duration and
      // time_left are both absent, the error names exo_duration.
      id = R.id.bottom_player_bar;
      // ViewBindings.findChildViewById searches the views under rootView for the id and returns
      // null when none matches. That null is the only signal that triggers the break.
      LinearLayout bottomPlayerBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomPlayerBar == null) {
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

      id = R.id.exo_next;
      ImageButton exoNext = ViewBindings.findChildViewById(rootView, id);
      if (exoNext == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ImageButton exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageButton exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_prev;
      ImageButton exoPrev = ViewBindings.findChildViewById(rootView, id);
      if (exoPrev == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      PreviewTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      // The id comes from androidx.media3.ui.R, not the app's R. The layout must give this view
      // that library's exo_repeat_toggle id, or the lookup fails.
      id = androidx.media3.ui.R.id.exo_repeat_toggle;
      ImageButton exoRepeatToggle = ViewBindings.findChildViewById(rootView, id);
      if (exoRepeatToggle == null) {
        break missingId;
      }

      id = R.id.exo_rew_text;
      TextView exoRewText = ViewBindings.findChildViewById(rootView, id);
      if (exoRewText == null) {
        break missingId;
      }

      // As with the repeat toggle, exo_vr is resolved through the media3 UI library's resource
      // class, so the layout must use that library's id.
      id = androidx.media3.ui.R.id.exo_vr;
      ImageButton exoVr = ViewBindings.findChildViewById(rootView, id);
      if (exoVr == null) {
        break missingId;
      }

      id = R.id.piphide;
      FrameLayout piphide = ViewBindings.findChildViewById(rootView, id);
      if (piphide == null) {
        break missingId;
      }

      id = R.id.player_buffering;
      ProgressBar playerBuffering = ViewBindings.findChildViewById(rootView, id);
      if (playerBuffering == null) {
        break missingId;
      }

      id = R.id.player_center_menu;
      ConstraintLayout playerCenterMenu = ViewBindings.findChildViewById(rootView, id);
      if (playerCenterMenu == null) {
        break missingId;
      }

      id = R.id.player_episode_filler_holder;
      FrameLayout playerEpisodeFillerHolder = ViewBindings.findChildViewById(rootView, id);
      if (playerEpisodeFillerHolder == null) {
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

      id = R.id.player_fullscreen;
      ImageView playerFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (playerFullscreen == null) {
        break missingId;
      }

      id = R.id.player_go_back;
      ImageView playerGoBack = ViewBindings.findChildViewById(rootView, id);
      if (playerGoBack == null) {
        break missingId;
      }

      id = R.id.player_go_back_holder;
      FrameLayout playerGoBackHolder = ViewBindings.findChildViewById(rootView, id);
      if (playerGoBackHolder == null) {
        break missingId;
      }

      id = R.id.player_go_back_root;
      LinearLayout playerGoBackRoot = ViewBindings.findChildViewById(rootView, id);
      if (playerGoBackRoot == null) {
        break missingId;
      }

      id = R.id.player_go_back_text;
      TextView playerGoBackText = ViewBindings.findChildViewById(rootView, id);
      if (playerGoBackText == null) {
        break missingId;
      }

      id = R.id.player_go_forward;
      ImageView playerGoForward = ViewBindings.findChildViewById(rootView, id);
      if (playerGoForward == null) {
        break missingId;
      }

      id = R.id.player_go_forward_root;
      LinearLayout playerGoForwardRoot = ViewBindings.findChildViewById(rootView, id);
      if (playerGoForwardRoot == null) {
        break missingId;
      }

      id = R.id.player_go_forward_text;
      TextView playerGoForwardText = ViewBindings.findChildViewById(rootView, id);
      if (playerGoForwardText == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so no null check is needed. If rootView is not a
      // FrameLayout, this cast throws ClassCastException, which can happen only after all the
      // earlier lookups have passed.
      FrameLayout playerHolder = (FrameLayout) rootView;

      id = R.id.player_intro_play;
      FrameLayout playerIntroPlay = ViewBindings.findChildViewById(rootView, id);
      if (playerIntroPlay == null) {
        break missingId;
      }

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

      id = R.id.player_open_source;
      ImageView playerOpenSource = ViewBindings.findChildViewById(rootView, id);
      if (playerOpenSource == null) {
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

      id = R.id.player_restart;
      ImageView playerRestart = ViewBindings.findChildViewById(rootView, id);
      if (playerRestart == null) {
        break missingId;
      }

      id = R.id.player_restart_root;
      LinearLayout playerRestartRoot = ViewBindings.findChildViewById(rootView, id);
      if (playerRestartRoot == null) {
        break missingId;
      }

      id = R.id.player_restart_text;
      TextView playerRestartText = ViewBindings.findChildViewById(rootView, id);
      if (playerRestartText == null) {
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

      id = R.id.player_rotate_btt;
      LinearLayout playerRotateBtt = ViewBindings.findChildViewById(rootView, id);
      if (playerRotateBtt == null) {
        break missingId;
      }

      id = R.id.player_sources_btt;
      LinearLayout playerSourcesBtt = ViewBindings.findChildViewById(rootView, id);
      if (playerSourcesBtt == null) {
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

      id = R.id.player_time_text;
      TextView playerTimeText = ViewBindings.findChildViewById(rootView, id);
      if (playerTimeText == null) {
        break missingId;
      }

      id = R.id.player_top_holder;
      FrameLayout playerTopHolder = ViewBindings.findChildViewById(rootView, id);
      if (playerTopHolder == null) {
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

      id = R.id.player_video_holder;
      ConstraintLayout playerVideoHolder = ViewBindings.findChildViewById(rootView, id);
      if (playerVideoHolder == null) {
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

      id = R.id.shadow_overlay;
      // Like every other lookup, a missing shadow_overlay aborts the whole bind, even though the
      // field accepts any View.
      View shadowOverlay = ViewBindings.findChildViewById(rootView, id);
      if (shadowOverlay == null) {
        break missingId;
      }

      id = R.id.time_left;
      // The last lookup. Only after it succeeds is the binding built.
      TextView timeLeft = ViewBindings.findChildViewById(rootView, id);
      if (timeLeft == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The root is cast again for the
      // rootView field, so rootView and playerHolder end up holding the same object.
      return new CustemControllerPhoneBinding((FrameLayout) rootView, bottomPlayerBar, exoDuration,
          exoFfwdText, exoNext, exoPause, exoPlay, exoPosition, exoPrev, exoProgress,
          exoRepeatToggle, exoRewText, exoVr, piphide, playerBuffering, playerCenterMenu,
          playerEpisodeFillerHolder, playerFfwd, playerFfwdHolder, playerFullscreen, playerGoBack,
          playerGoBackHolder, playerGoBackRoot, playerGoBackText, playerGoForward,
          playerGoForwardRoot, playerGoForwardText, playerHolder, playerIntroPlay, playerLock,
          playerLockHolder, playerOpenSource, playerPausePlay, playerPausePlayHolderHolder,
          playerResizeBtt, playerRestart, playerRestartRoot, playerRestartText, playerRew,
          playerRewHolder, playerRotateBtt, playerSourcesBtt, playerSpeedBtt,
          playerSubtitleOffsetBtt, playerTimeText, playerTopHolder, playerTracksBtt,
          playerVideoBar, playerVideoHolder, playerVideoTitle, playerVideoTitleRez,
          previewFrameLayout, previewImageView, shadowOverlay, timeLeft);
    }
    // Reached only through a break, so id still holds the value set just before the failed lookup.
    // getResourceName turns that id into its package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException with that name appended. Callers that
    // catch exceptions around bind or inflate should expect this type when a layout lacks a
    // required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
