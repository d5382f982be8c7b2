/*
 * Gives typed access to the fragment_download_video layout, whose ConstraintLayout root holds an
 * app-defined TemplateView, a delete ImageView, a search EditText, an empty-state LinearLayout and
 * a RecyclerView. inflate passes the inflated root to bind. bind looks up the five views in a
 * fixed order and returns a binding only if all are found. Otherwise it throws, naming the first
 * id that is missing.
 */
package com.dornenex.xmplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.xmplayer.R;
import com.dornenex.xmplayer.ads.TemplateView;

@SuppressWarnings("ALL")
public final class FragmentDownloadVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's own TemplateView, so the view with the ads id in this layout must be that
   * class for callers to use it through this field.
   */
  @NonNull
  public final TemplateView ads;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final EditText etSearch;

  /**
   * A required view like the others, so bind fails if the layout lacks ll_empty even when the list
   * has items.
   */
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvVideos;

  /**
   * Only bind constructs instances, so every field is non-null; the argument order follows the
   * lookups.
   */
  private FragmentDownloadVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TemplateView ads, @NonNull ImageView delete, @NonNull EditText etSearch,
      @NonNull LinearLayout llEmpty, @NonNull RecyclerView rvVideos) {
    this.rootView = rootView;
    this.ads = ads;
    this.delete = delete;
    this.etSearch = etSearch;
    this.llEmpty = llEmpty;
    this.rvVideos = rvVideos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent; the caller must attach the root.
   */
  @NonNull
  public static FragmentDownloadVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the root is added with addView, which needs a non-null parent;
   * otherwise parent only provides layout params.
   */
  @NonNull
  public static FragmentDownloadVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_download_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run as ads, delete, et_search, ll_empty, rv_videos. If both ads and rv_videos are
   * absent the message names ads. A root that is not a ConstraintLayout fails at the cast.
   */
  @NonNull
  public static FragmentDownloadVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ads;
      TemplateView ads = ViewBindings.findChildViewById(rootView, id);
      if (ads == null) {
        break missingId;
      }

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

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rv_videos;
      RecyclerView rvVideos = ViewBindings.findChildViewById(rootView, id);
      if (rvVideos == null) {
        break missingId;
      }

      // This line runs only when all five lookups returned views.
      return new FragmentDownloadVideoBinding((ConstraintLayout) rootView, ads, delete, etSearch,
          llEmpty, rvVideos);
    }
    // id holds the failed lookup, so its resource name identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
