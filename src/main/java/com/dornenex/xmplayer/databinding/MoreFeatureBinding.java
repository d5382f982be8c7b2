/*
 * Binds the more_feature layout: a LinearLayout root holding five MaterialButtons, exposed as
 * final public fields. Both inflate overloads inflate the layout unattached, optionally add it to
 * the parent, then delegate to bind. bind resolves each button by id in field order and throws if
 * any is absent.
 */
package com.dornenex.xmplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dornenex.xmplayer.R;

public final class MoreFeatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton audioTrack;

  @NonNull
  public final MaterialButton pip;

  @NonNull
  public final MaterialButton speed;

  @NonNull
  public final MaterialButton subtitle;

  @NonNull
  public final MaterialButton timer;

  private MoreFeatureBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton audioTrack,
      @NonNull MaterialButton pip, @NonNull MaterialButton speed, @NonNull MaterialButton subtitle,
      @NonNull MaterialButton timer) {
    this.rootView = rootView;
    this.audioTrack = audioTrack;
    this.pip = pip;
    this.speed = speed;
    this.subtitle = subtitle;
    this.timer = timer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but with attach false; the view is added only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.more_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreFeatureBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is reassigned before every lookup, so a break leaves it at the missing button. For
    // example, if pip and timer are both absent, only pip is reported, because pip is checked
    // second and the block exits there.
    missingId: {
      id = R.id.audio_track;
      MaterialButton audioTrack = ViewBindings.findChildViewById(rootView, id);
      if (audioTrack == null) {
        break missingId;
      }

      id = R.id.pip;
      MaterialButton pip = ViewBindings.findChildViewById(rootView, id);
      if (pip == null) {
        break missingId;
      }

      id = R.id.speed;
      MaterialButton speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.subtitle;
      MaterialButton subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.timer;
      MaterialButton timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout; it
      // runs only after all five buttons are found.
      return new MoreFeatureBinding((LinearLayout) rootView, audioTrack, pip, speed, subtitle,
          timer);
    }
    // The message carries the resource name rather than the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
