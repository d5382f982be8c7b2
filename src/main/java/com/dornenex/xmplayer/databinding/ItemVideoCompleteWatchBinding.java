/*
 * Holds typed references to the views of the item_video_complete_watch layout: a CardView, an
 * ImageView, a ProgressBar and three TextViews under a ConstraintLayout root. Callers either
 * inflate the layout through one of the inflate overloads or pass an already inflated view to
 * bind. Both paths end in bind, which looks up each required child by id and builds the instance
 * only if all of them are found. The fields are final and set once in the private constructor, so
 * a binding refers to one fixed view tree.
 */
package com.dornenex.xmplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.xmplayer.R;

public final class ItemVideoCompleteWatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cdImage;

  /**
   * This is not a looked-up child: bind fills it with the root view itself, so item and getRoot()
   * return the same object.
   */
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final ImageView ivMovie;

  @NonNull
  public final ProgressBar prVideo;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvNameMovie;

  @NonNull
  public final TextView tvStoryMovie;

  private ItemVideoCompleteWatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cdImage, @NonNull ConstraintLayout item, @NonNull ImageView ivMovie,
      @NonNull ProgressBar prVideo, @NonNull TextView tvDuration, @NonNull TextView tvNameMovie,
      @NonNull TextView tvStoryMovie) {
    this.rootView = rootView;
    this.cdImage = cdImage;
    this.item = item;
    this.ivMovie = ivMovie;
    this.prVideo = prVideo;
    this.tvDuration = tvDuration;
    this.tvNameMovie = tvNameMovie;
    this.tvStoryMovie = tvStoryMovie;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoCompleteWatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoCompleteWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater build layout params from the
    // parent without adding the view, which is added below only on request. With attachToParent
    // true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_video_complete_watch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoCompleteWatchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each lookup first stores its id, so on a break id names the child that was not found. Checks
    // run in field order, and only the first missing id is reported. For example, if tv_duration
    // is absent, the block exits with id = R.id.tv_duration after the three earlier lookups
    // succeed.
    missingId: {
      id = R.id.cd_image;
      CardView cdImage = ViewBindings.findChildViewById(rootView, id);
      if (cdImage == null) {
        break missingId;
      }

      // This is a cast rather than a lookup, and it throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout item = (ConstraintLayout) rootView;

      id = R.id.iv_movie;
      ImageView ivMovie = ViewBindings.findChildViewById(rootView, id);
      if (ivMovie == null) {
        break missingId;
      }

      id = R.id.pr_video;
      ProgressBar prVideo = ViewBindings.findChildViewById(rootView, id);
      if (prVideo == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_name_movie;
      TextView tvNameMovie = ViewBindings.findChildViewById(rootView, id);
      if (tvNameMovie == null) {
        break missingId;
      }

      id = R.id.tv_story_movie;
      TextView tvStoryMovie = ViewBindings.findChildViewById(rootView, id);
      if (tvStoryMovie == null) {
        break missingId;
      }

      return new ItemVideoCompleteWatchBinding((ConstraintLayout) rootView, cdImage, item, ivMovie,
          prVideo, tvDuration, tvNameMovie, tvStoryMovie);
    }
    // getResourceName gives the package:type/entry form of the id, so the message names the layout
    // child instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
