/*
 * Wraps the player_select_tracks layout, whose ConstraintLayout root holds three TextViews and a
 * RecyclerView. Inflating and binding follow one path: inflate, an optional manual add to the
 * parent, then bind. bind resolves the four children by id before the private constructor stores
 * them, and throws on the first one it cannot find.
 */
package com.dornenex.xmplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.xmplayer.R;

public final class PlayerSelectTracksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView applyBtn;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final RecyclerView rvLinks;

  @NonNull
  public final TextView tvQuality;

  private PlayerSelectTracksBinding(@NonNull ConstraintLayout rootView, @NonNull TextView applyBtn,
      @NonNull TextView cancelBtn, @NonNull RecyclerView rvLinks, @NonNull TextView tvQuality) {
    this.rootView = rootView;
    this.applyBtn = applyBtn;
    this.cancelBtn = cancelBtn;
    this.rvLinks = rvLinks;
    this.tvQuality = tvQuality;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerSelectTracksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerSelectTracksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the add to it happens below and only when
    // attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.player_select_tracks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerSelectTracksBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run apply_btn, cancel_btn, rv_links, tv_quality, and the value left in id at a break
    // is the first of these that is absent. For example, it is R.id.rv_links when only the list is
    // missing.
    missingId: {
      id = R.id.apply_btn;
      TextView applyBtn = ViewBindings.findChildViewById(rootView, id);
      if (applyBtn == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.rv_links;
      RecyclerView rvLinks = ViewBindings.findChildViewById(rootView, id);
      if (rvLinks == null) {
        break missingId;
      }

      id = R.id.tv_quality;
      TextView tvQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvQuality == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the root
      // is some other ViewGroup type.
      return new PlayerSelectTracksBinding((ConstraintLayout) rootView, applyBtn, cancelBtn,
          rvLinks, tvQuality);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
