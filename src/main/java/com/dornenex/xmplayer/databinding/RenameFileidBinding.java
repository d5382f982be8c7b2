/*
 * Binds the rename_fileid layout, a LinearLayout root with one TextInputEditText. It is reached
 * through inflate or bind, and both inflate overloads finish in bind, which fails if the edit
 * field cannot be found.
 */
package com.dornenex.xmplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.dornenex.xmplayer.R;

public final class RenameFileidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText rename;

  private RenameFileidBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText rename) {
    this.rootView = rootView;
    this.rename = rename;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenameFileidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenameFileidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so attachToParent true with a null parent fails
    // in addView with a NullPointerException. With false, the caller owns adding the returned
    // root.
    View root = inflater.inflate(R.layout.rename_fileid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenameFileidBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing child view.
    int id;
    // With only one required child, a break here can only mean rename was not found, and id still
    // holds R.id.rename for the message.
    missingId: {
      id = R.id.rename;
      TextInputEditText rename = ViewBindings.findChildViewById(rootView, id);
      if (rename == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new RenameFileidBinding((LinearLayout) rootView, rename);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
