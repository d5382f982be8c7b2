/*
 * Gives a folder row's two TextViews as fields of one object built from an item_folder layout.
 * inflate creates the row, attaching it only on request, and bind looks up nameFOLDER and then
 * num_video under the root. If either is missing, bind throws a NullPointerException with that
 * id's name; otherwise it wraps the root and both views.
 */
package com.dornenex.xmplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.xmplayer.R;

/**
 * Binding for item_folder, one folder row: its name and its number of videos.
 */
public final class ItemFolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameFOLDER;

  @NonNull
  public final TextView numVideo;

  private ItemFolderBinding(@NonNull LinearLayout rootView, @NonNull TextView nameFOLDER, @NonNull TextView numVideo) {
    this.rootView = rootView;
    this.nameFOLDER = nameFOLDER;
    this.numVideo = numVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the returned root, not the parent, is what bind must
    // receive.
    View root = inflater.inflate(R.layout.item_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nameFOLDER;
      TextView nameFOLDER = ViewBindings.findChildViewById(rootView, id);
      if (nameFOLDER == null) {
        break missingId;
      }

      // Reached only when nameFOLDER was found; if both views are absent, the message names
      // nameFOLDER.
      id = R.id.num_video;
      TextView numVideo = ViewBindings.findChildViewById(rootView, id);
      if (numVideo == null) {
        break missingId;
      }

      // The LinearLayout cast is made last, after both lookups succeeded.
      return new ItemFolderBinding((LinearLayout) rootView, nameFOLDER, numVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
