/*
 * Gives typed access to the fragment_ads_bofore layout, a ConstraintLayout root holding a skip
 * TextView and a text TextView. inflate passes the inflated root to bind. bind finds btn_skip and
 * then tv_text and returns a binding only when both exist, otherwise it throws naming the missing
 * id.
 */
package com.dornenex.xmplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.xmplayer.R;

@SuppressWarnings("ALL")
public final class FragmentAdsBoforeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final TextView tvText;

  /**
   * Private, so every instance passes through bind's null checks; the arguments follow bind's
   * lookup order.
   */
  private FragmentAdsBoforeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSkip,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The resulting root has no parent and no container layout params until the caller adds it.
   */
  @NonNull
  public static FragmentAdsBoforeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for layout params only; attachment happens through addView, which requires
   * a non-null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentAdsBoforeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ads_bofore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a ConstraintLayout passes both lookups but fails at the cast. With both
   * views absent, btn_skip is reported because it is looked up first.
   */
  @NonNull
  public static FragmentAdsBoforeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_skip;
      TextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // This line is reached only when both views were found.
      return new FragmentAdsBoforeBinding((ConstraintLayout) rootView, btnSkip, tvText);
    }
    // The resource name comes from the id of the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
