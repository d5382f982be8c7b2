/*
 * Gives typed access to the fragment_controlle_cast layout, whose ConstraintLayout root holds a
 * CardView, a SeekBar, a LinearLayout and two TextViews. inflate passes the inflated root to bind.
 * bind looks up five views in a fixed order and builds the binding only if every one is present.
 * Otherwise it throws an exception naming the first missing id.
 */
package com.dornenex.xmplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.xmplayer.R;

@SuppressWarnings("ALL")
public final class FragmentControlleCastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A CardView here, while FragmentDownloadVideoBinding binds the same ads id as a TemplateView;
   * each field type follows its own layout.
   */
  @NonNull
  public final CardView ads;

  @NonNull
  public final TextView duration;

  /**
   * A plain SeekBar found through the app's own exo_progress id, not a media3 library id.
   */
  @NonNull
  public final SeekBar exoProgress;

  @NonNull
  public final LinearLayout llProgress;

  /**
   * In this layout the progress id holds a TextView. CustomPlaybackViewBinding binds the same id
   * as a RelativeLayout.
   */
  @NonNull
  public final TextView progress;

  /**
   * Private; bind supplies the arguments in lookup order after checking each one for null.
   */
  private FragmentControlleCastBinding(@NonNull ConstraintLayout rootView, @NonNull CardView ads,
      @NonNull TextView duration, @NonNull SeekBar exoProgress, @NonNull LinearLayout llProgress,
      @NonNull TextView progress) {
    this.rootView = rootView;
    this.ads = ads;
    this.duration = duration;
    this.exoProgress = exoProgress;
    this.llProgress = llProgress;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root is returned detached, with no parent layout params.
   */
  @NonNull
  public static FragmentControlleCastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is applied with addView after inflation, so a null parent with attachToParent
   * set to true throws a NullPointerException.
   */
  @NonNull
  public static FragmentControlleCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_controlle_cast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is ads, duration, exo_progress, ll_progress, progress, so if ll_progress and
   * progress are both missing, ll_progress is reported. A root that is not a ConstraintLayout
   * fails at the cast only after all lookups succeed.
   */
  @NonNull
  public static FragmentControlleCastBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ads;
      CardView ads = ViewBindings.findChildViewById(rootView, id);
      if (ads == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      SeekBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.progress;
      TextView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // This line is reached only with all five views found.
      return new FragmentControlleCastBinding((ConstraintLayout) rootView, ads, duration,
          exoProgress, llProgress, progress);
    }
    // Reports the resource name of the id whose lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
