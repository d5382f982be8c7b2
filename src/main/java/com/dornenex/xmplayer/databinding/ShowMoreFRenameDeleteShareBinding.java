/*
 * Binds the show_more_f_rename_delete_share layout: four MaterialButtons under a LinearLayout
 * root, kept as final public fields. inflate creates the view tree and optionally adds it to a
 * parent before passing it to bind. bind resolves the buttons by id in the order delete, info,
 * rename, share, and builds the binding only when all four are found; otherwise it throws with the
 * first absent id.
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

import com.google.android.material.button.MaterialButton;
import com.dornenex.xmplayer.R;

public final class ShowMoreFRenameDeleteShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton delete;

  @NonNull
  public final MaterialButton info;

  @NonNull
  public final MaterialButton rename;

  @NonNull
  public final MaterialButton share;

  private ShowMoreFRenameDeleteShareBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton delete, @NonNull MaterialButton info, @NonNull MaterialButton rename,
      @NonNull MaterialButton share) {
    this.rootView = rootView;
    this.delete = delete;
    this.info = info;
    this.rename = rename;
    this.share = share;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowMoreFRenameDeleteShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowMoreFRenameDeleteShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but the add to it is a separate step taken only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.show_more_f_rename_delete_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowMoreFRenameDeleteShareBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // For example, with info and share both absent, delete succeeds, the info check breaks, and
    // the thrown message names info only.
    missingId: {
      id = R.id.delete;
      MaterialButton delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.info;
      MaterialButton info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      // R.id.rename is also the id of the edit field in the rename_fileid layout; the lookup is
      // scoped to this rootView, so it returns this layout's button.
      id = R.id.rename;
      MaterialButton rename = ViewBindings.findChildViewById(rootView, id);
      if (rename == null) {
        break missingId;
      }

      id = R.id.share;
      MaterialButton share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      return new ShowMoreFRenameDeleteShareBinding((LinearLayout) rootView, delete, info, rename,
          share);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
