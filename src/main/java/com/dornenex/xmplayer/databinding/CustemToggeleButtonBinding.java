/*
 * Binds a small LinearLayout layout holding one ImageView and two TextViews to typed fields. The
 * inflate overloads build the tree and call bind, which looks up the three ids in order. It builds
 * the binding only if all three are found and otherwise throws a NullPointerException naming the
 * missing id.
 */
package com.dornenex.xmplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.xmplayer.R;

public final class CustemToggeleButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icButton;

  @NonNull
  public final TextView tvTextCas1;

  @NonNull
  public final TextView tvTextCas2;

  /**
   * Private so that each instance comes from bind with all three views present.
   */
  private CustemToggeleButtonBinding(@NonNull LinearLayout rootView, @NonNull ImageView icButton,
      @NonNull TextView tvTextCas1, @NonNull TextView tvTextCas2) {
    this.rootView = rootView;
    this.icButton = icButton;
    this.tvTextCas1 = tvTextCas1;
    this.tvTextCas2 = tvTextCas2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustemToggeleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustemToggeleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the new LinearLayout root, not parent; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.custem_toggele_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustemToggeleButtonBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in "id".
    int id;
    missingId: {
      id = R.id.ic_button;
      ImageView icButton = ViewBindings.findChildViewById(rootView, id);
      if (icButton == null) {
        break missingId;
      }

      id = R.id.tv_text_cas_1;
      TextView tvTextCas1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTextCas1 == null) {
        break missingId;
      }

      id = R.id.tv_text_cas_2;
      TextView tvTextCas2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTextCas2 == null) {
        break missingId;
      }

      // The cast happens only after all lookups pass, so a root of the wrong type fails here with
      // ClassCastException, not with the missing-view error.
      return new CustemToggeleButtonBinding((LinearLayout) rootView, icButton, tvTextCas1,
          tvTextCas2);
    }
    // Names only the first absent view in lookup order. For example, a missing tv_text_cas_1 gives
    // "com.dornenex.xmplayer:id/tv_text_cas_1".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
