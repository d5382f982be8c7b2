/*
 * Collects the child views of one item_dowload_video row into final fields, so a list holder can
 * set text, images and progress without repeated lookups. inflate creates the row, optionally
 * under a parent, and bind resolves each child by id in declaration order. The binding is built
 * only if every lookup succeeds. The first id not found ends the search and is reported by
 * resource name in a NullPointerException; later ids are never checked.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.xmplayer.R;

/**
 * Binding for item_dowload_video, one download row with its state and buttons.
 */
public final class ItemDowloadVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar circularProgressBar;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView ivMovie;

  @NonNull
  public final ImageView playOrPause;

  @NonNull
  public final ImageView retry;

  @NonNull
  public final TextView tvNameMovie;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvStats;

  private ItemDowloadVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar circularProgressBar, @NonNull ImageView delete, @NonNull ImageView ivMovie, @NonNull ImageView playOrPause, @NonNull ImageView retry, @NonNull TextView tvNameMovie, @NonNull TextView tvSize, @NonNull TextView tvStats) {
    this.rootView = rootView;
    this.circularProgressBar = circularProgressBar;
    this.delete = delete;
    this.ivMovie = ivMovie;
    this.playOrPause = playOrPause;
    this.retry = retry;
    this.tvNameMovie = tvNameMovie;
    this.tvSize = tvSize;
    this.tvStats = tvStats;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDowloadVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDowloadVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the row the parent's layout params
    // while still returning the row itself for bind.
    View root = inflater.inflate(R.layout.item_dowload_video, parent, false);
    // True requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDowloadVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores the id before the lookup, so after a break id names exactly the missing
      // view; with retry and tv_size both absent, the message names retry, the earlier check.
      id = R.id.circularProgressBar;
      ProgressBar circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      // R.id.iv_movie is also looked up for item_links; the search is scoped to this root, so each
      // binding finds the view inside its own row.
      id = R.id.iv_movie;
      ImageView ivMovie = ViewBindings.findChildViewById(rootView, id);
      if (ivMovie == null) {
        break missingId;
      }

      id = R.id.play_or_pause;
      ImageView playOrPause = ViewBindings.findChildViewById(rootView, id);
      if (playOrPause == null) {
        break missingId;
      }

      id = R.id.retry;
      ImageView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.tv_name_movie;
      TextView tvNameMovie = ViewBindings.findChildViewById(rootView, id);
      if (tvNameMovie == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_stats;
      TextView tvStats = ViewBindings.findChildViewById(rootView, id);
      if (tvStats == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all lookups, so a missing child is reported before a
      // root of another type could fail the cast.
      return new ItemDowloadVideoBinding((ConstraintLayout) rootView, circularProgressBar, delete, ivMovie, playOrPause, retry, tvNameMovie, tvSize, tvStats);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
