/*
 * Gives typed access to the fragment_complete_watch layout: a ConstraintLayout root with a delete
 * ImageView, a search EditText and a RecyclerView. inflate passes the inflated root to bind. bind
 * looks up delete, et_search and rv_videos in that order and builds the binding only when all
 * three exist. Otherwise it throws, naming the first id that was not found.
 */
package com.dornenex.xmplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.xmplayer.R;

@SuppressWarnings("ALL")
public final class FragmentCompleteWatchBinding implements ViewBinding {
  /**
   * This is the inflated root itself, returned by getRoot; the three public fields are its
   * descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rvVideos;

  /**
   * Only bind calls this constructor, and the argument order matches bind's lookup order.
   */
  private FragmentCompleteWatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView delete, @NonNull EditText etSearch, @NonNull RecyclerView rvVideos) {
    this.rootView = rootView;
    this.delete = delete;
    this.etSearch = etSearch;
    this.rvVideos = rvVideos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Gives an unattached root with no container layout params.
   */
  @NonNull
  public static FragmentCompleteWatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes layout params during inflation; when attachToParent is true it must be
   * non-null because addView attaches the root afterwards.
   */
  @NonNull
  public static FragmentCompleteWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_complete_watch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout or the final cast throws. If et_search and rv_videos are
   * both missing, et_search is reported because the lookup for delete succeeded first.
   */
  @NonNull
  public static FragmentCompleteWatchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rv_videos;
      RecyclerView rvVideos = ViewBindings.findChildViewById(rootView, id);
      if (rvVideos == null) {
        break missingId;
      }

      // This line runs only after all three lookups succeeded.
      return new FragmentCompleteWatchBinding((ConstraintLayout) rootView, delete, etSearch,
          rvVideos);
    }
    // id names the lookup that broke out, which is the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
