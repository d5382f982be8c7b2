/*
 * Gives typed access to the fragment_all_video layout: a RelativeLayout root containing one
 * RecyclerView. inflate passes the inflated root to bind, which returns a binding if the list is
 * found and otherwise throws naming the missing id.
 */
package com.dornenex.xmplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.xmplayer.R;

@SuppressWarnings("ALL")
public final class FragmentAllVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from the id video_, so the field name and the layout id differ by the trailing
   * underscore.
   */
  @NonNull
  public final RecyclerView video;

  private FragmentAllVideoBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView video) {
    this.rootView = rootView;
    this.video = video;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root unattached.
   */
  @NonNull
  public static FragmentAllVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since attachment is done with addView
   * after inflation.
   */
  @NonNull
  public static FragmentAllVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_all_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout for the cast to succeed. There is a single lookup, so a
   * failure always reports video_.
   */
  @NonNull
  public static FragmentAllVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The id with the trailing underscore is the one this layout must use for the list.
      id = R.id.video_;
      RecyclerView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      return new FragmentAllVideoBinding((RelativeLayout) rootView, video);
    }
    // Converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
