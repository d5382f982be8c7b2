/*
 * Binds the fragment_player layout: bind finds a media3 PlayerView, a RecyclerView, a nested
 * ConstraintLayout and a TextView under the root, checking them in that order, and stores each in
 * a public final field. inflate calls bind on the new tree, and getRoot returns the
 * ConstraintLayout root. Any missing view ends in a NullPointerException instead of a binding.
 */
package com.dornenex.xmplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.xmplayer.R;

public final class FragmentPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RecyclerView rvServer;

  /**
   * A nested ConstraintLayout, separate from the root, which is kept in the private rootView
   * field.
   */
  @NonNull
  public final ConstraintLayout showAllServer;

  @NonNull
  public final TextView tvAllServer;

  private FragmentPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerView playerView, @NonNull RecyclerView rvServer,
      @NonNull ConstraintLayout showAllServer, @NonNull TextView tvAllServer) {
    this.rootView = rootView;
    this.playerView = playerView;
    this.rvServer = rvServer;
    this.showAllServer = showAllServer;
    this.tvAllServer = tvAllServer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params at this step; attaching happens below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup, so after a break id names the first view not
    // found, e.g. rv_server when player_view exists but rv_server does not.
    missingId: {
      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.rv_server;
      RecyclerView rvServer = ViewBindings.findChildViewById(rootView, id);
      if (rvServer == null) {
        break missingId;
      }

      id = R.id.show_all_server;
      ConstraintLayout showAllServer = ViewBindings.findChildViewById(rootView, id);
      if (showAllServer == null) {
        break missingId;
      }

      id = R.id.tv_all_server;
      TextView tvAllServer = ViewBindings.findChildViewById(rootView, id);
      if (tvAllServer == null) {
        break missingId;
      }

      return new FragmentPlayerBinding((ConstraintLayout) rootView, playerView, rvServer,
          showAllServer, tvAllServer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
