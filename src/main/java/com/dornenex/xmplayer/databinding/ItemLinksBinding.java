/*
 * Resolves every child view an item_links row needs into final fields, so the row can be filled
 * without further lookups. The inflate overloads create the row and pass its root to bind. bind
 * checks the ids in a fixed order and either builds the binding from all of them or throws a
 * NullPointerException naming the first one missing.
 */
package com.dornenex.xmplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.xmplayer.R;

/**
 * Binding for item_links, one media link found on a page.
 */
public final class ItemLinksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView ivMovie;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvQuality;

  @NonNull
  public final TextView tvTitle;

  private ItemLinksBinding(@NonNull ConstraintLayout rootView, @NonNull TextView duration, @NonNull ImageView ivMovie, @NonNull TextView tvLink, @NonNull TextView tvQuality, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.duration = duration;
    this.ivMovie = ivMovie;
    this.tvLink = tvLink;
    this.tvQuality = tvQuality;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLinksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps its layout params and returns the row
    // root for bind.
    View root = inflater.inflate(R.layout.item_links, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLinksBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id always holds the id of the current lookup, so a break leaves it naming the missing
      // view; with duration and tv_title both absent, the message names duration.
      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      // R.id.iv_movie is shared with item_dowload_video; since the lookup is scoped to this root,
      // the ImageView of this row is the one found.
      id = R.id.iv_movie;
      ImageView ivMovie = ViewBindings.findChildViewById(rootView, id);
      if (ivMovie == null) {
        break missingId;
      }

      id = R.id.tv_link;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tv_quality;
      TextView tvQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvQuality == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens after all lookups, so a missing view is reported
      // first.
      return new ItemLinksBinding((ConstraintLayout) rootView, duration, ivMovie, tvLink, tvQuality, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
