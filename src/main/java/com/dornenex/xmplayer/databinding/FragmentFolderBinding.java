/*
 * Gives typed access to the fragment_folder layout: a FrameLayout root containing a not-found
 * TextView and a RecyclerView. inflate passes the inflated root to bind. bind finds
 * not_found_any_video and then rv_videos, and throws naming the first missing id if either is
 * absent.
 */
package com.dornenex.xmplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.xmplayer.R;

@SuppressWarnings("ALL")
public final class FragmentFolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Both this view and rvVideos are required by bind, so the layout must contain both even if only
   * one is shown at a time.
   */
  @NonNull
  public final TextView notFoundAnyVideo;

  @NonNull
  public final RecyclerView rvVideos;

  /**
   * Private, reached only from bind after both lookups succeed.
   */
  private FragmentFolderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView notFoundAnyVideo, @NonNull RecyclerView rvVideos) {
    this.rootView = rootView;
    this.notFoundAnyVideo = notFoundAnyVideo;
    this.rvVideos = rvVideos;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The root comes back unattached, with no container layout params.
   */
  @NonNull
  public static FragmentFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent set to true, parent must be non-null because attachment is a separate
   * addView call.
   */
  @NonNull
  public static FragmentFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout or the cast throws. When both views are missing,
   * not_found_any_video is reported because it is looked up first.
   */
  @NonNull
  public static FragmentFolderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.not_found_any_video;
      TextView notFoundAnyVideo = ViewBindings.findChildViewById(rootView, id);
      if (notFoundAnyVideo == null) {
        break missingId;
      }

      id = R.id.rv_videos;
      RecyclerView rvVideos = ViewBindings.findChildViewById(rootView, id);
      if (rvVideos == null) {
        break missingId;
      }

      // This line is reached only when both views were found.
      return new FragmentFolderBinding((FrameLayout) rootView, notFoundAnyVideo, rvVideos);
    }
    // Turns the id of the failed lookup into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
