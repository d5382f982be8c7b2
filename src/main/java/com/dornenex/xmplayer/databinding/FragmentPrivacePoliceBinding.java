/*
 * Binds the fragment_privace_police layout, whose root is a NestedScrollView and whose one
 * required child is the TextView privacy_policy. inflate builds the tree and calls bind, and bind
 * returns the binding or throws naming the missing ID.
 */
package com.dornenex.xmplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.xmplayer.R;

public final class FragmentPrivacePoliceBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView privacyPolicy;

  private FragmentPrivacePoliceBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView privacyPolicy) {
    this.rootView = rootView;
    this.privacyPolicy = privacyPolicy;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivacePoliceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivacePoliceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView call below rather than by the inflater, so a null
    // parent with true throws.
    View root = inflater.inflate(R.layout.fragment_privace_police, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacePoliceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.privacy_policy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a NestedScrollView; any other root type throws
      // ClassCastException.
      return new FragmentPrivacePoliceBinding((NestedScrollView) rootView, privacyPolicy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
