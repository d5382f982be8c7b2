/*
 * Gives typed access to the views of the custom_playback_view layout, whose root is a
 * RelativeLayout. Both inflate overloads inflate that layout and pass the root to bind. bind looks
 * up nineteen child views by id in a fixed order and passes them all to the private constructor,
 * so every instance has every field set. If any lookup finds nothing, bind stops at that id and
 * throws an exception naming it, rather than returning a partial binding. Callers read the final
 * fields directly and get the inflated root from getRoot.
 */
package com.dornenex.xmplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.xmplayer.R;

@SuppressWarnings("ALL")
public final class CustomPlaybackViewBinding implements ViewBinding {
  /**
   * This is the same view that was passed to bind, kept with the RelativeLayout type because bind
   * casts it to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomIcon;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageView exoFfwd;

  @NonNull
  public final ImageView exoFullscreen;

  @NonNull
  public final ImageView exoNext;

  @NonNull
  public final ImageView exoPause;

  @NonNull
  public final ImageView exoPlay;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final ImageView exoPrev;

  /**
   * Typed only as View because any view type is accepted for this id, which comes from the media3
   * UI library's R class rather than the app's.
   */
  @NonNull
  public final View exoProgressPlaceholder;

  @NonNull
  public final ImageView exoRew;

  @NonNull
  public final ImageView lock;

  /**
   * Here progress is a RelativeLayout, but FragmentControlleCastBinding binds a view with the same
   * progress id as a TextView, so each field's type follows its own layout.
   */
  @NonNull
  public final RelativeLayout progress;

  /**
   * A child found by id under the root, not the same object as rootView.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout toolBar;

  @NonNull
  public final ImageView videoBack;

  @NonNull
  public final ImageView videoIst;

  @NonNull
  public final ImageView videoMore;

  @NonNull
  public final TextView videoTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The argument order must match the constructor call in bind.
   */
  private CustomPlaybackViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomIcon, @NonNull TextView exoDuration, @NonNull ImageView exoFfwd,
      @NonNull ImageView exoFullscreen, @NonNull ImageView exoNext, @NonNull ImageView exoPause,
      @NonNull ImageView exoPlay, @NonNull TextView exoPosition, @NonNull ImageView exoPrev,
      @NonNull View exoProgressPlaceholder, @NonNull ImageView exoRew, @NonNull ImageView lock,
      @NonNull RelativeLayout progress, @NonNull RelativeLayout rootLayout,
      @NonNull LinearLayout toolBar, @NonNull ImageView videoBack, @NonNull ImageView videoIst,
      @NonNull ImageView videoMore, @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.bottomIcon = bottomIcon;
    this.exoDuration = exoDuration;
    this.exoFfwd = exoFfwd;
    this.exoFullscreen = exoFullscreen;
    this.exoNext = exoNext;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoPrev = exoPrev;
    this.exoProgressPlaceholder = exoProgressPlaceholder;
    this.exoRew = exoRew;
    this.lock = lock;
    this.progress = progress;
    this.rootLayout = rootLayout;
    this.toolBar = toolBar;
    this.videoBack = videoBack;
    this.videoIst = videoIst;
    this.videoMore = videoMore;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached; the
   * caller must add it to a view tree.
   */
  @NonNull
  public static CustomPlaybackViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params while the layout is inflated, because the inflater is
   * always told not to attach. Attaching is done afterwards by addView. When attachToParent is
   * true, parent must be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static CustomPlaybackViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_playback_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, or the cast in the return statement throws
   * ClassCastException after all lookups succeed. Because the lookups run in this order, when both
   * bottom_icon and exo_duration are absent the error names bottom_icon.
   */
  @NonNull
  public static CustomPlaybackViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break leaves this labeled block, skipping the return and falling through to the throw,
    // with id still holding the lookup that failed.
    missingId: {
      id = R.id.bottom_icon;
      LinearLayout bottomIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomIcon == null) {
        break missingId;
      }

      id = R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_ffwd;
      ImageView exoFfwd = ViewBindings.findChildViewById(rootView, id);
      if (exoFfwd == null) {
        break missingId;
      }

      id = R.id.exo_fullscreen;
      ImageView exoFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (exoFullscreen == null) {
        break missingId;
      }

      id = R.id.exo_next;
      ImageView exoNext = ViewBindings.findChildViewById(rootView, id);
      if (exoNext == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ImageView exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageView exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_prev;
      ImageView exoPrev = ViewBindings.findChildViewById(rootView, id);
      if (exoPrev == null) {
        break missingId;
      }

      // Unlike the other ids, this one is resolved from androidx.media3.ui.R, so the layout must
      // use the library's placeholder id for this lookup to succeed.
      id = androidx.media3.ui.R.id.exo_progress_placeholder;
      View exoProgressPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (exoProgressPlaceholder == null) {
        break missingId;
      }

      id = R.id.exo_rew;
      ImageView exoRew = ViewBindings.findChildViewById(rootView, id);
      if (exoRew == null) {
        break missingId;
      }

      id = R.id.lock;
      ImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.progress;
      RelativeLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.root_layout;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.toolBar;
      LinearLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.video_back;
      ImageView videoBack = ViewBindings.findChildViewById(rootView, id);
      if (videoBack == null) {
        break missingId;
      }

      id = R.id.video_ist;
      ImageView videoIst = ViewBindings.findChildViewById(rootView, id);
      if (videoIst == null) {
        break missingId;
      }

      id = R.id.video_more;
      ImageView videoMore = ViewBindings.findChildViewById(rootView, id);
      if (videoMore == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // This is reached only when all nineteen lookups returned non-null views.
      return new CustomPlaybackViewBinding((RelativeLayout) rootView, bottomIcon, exoDuration,
          exoFfwd, exoFullscreen, exoNext, exoPause, exoPlay, exoPosition, exoPrev,
          exoProgressPlaceholder, exoRew, lock, progress, rootLayout, toolBar, videoBack, videoIst,
          videoMore, videoTitle);
    }
    // Turns the failed id into its full resource name of the form package:type/entry, for example
    // the lock view would be reported as an id entry named lock.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning, so callers never get a binding with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
