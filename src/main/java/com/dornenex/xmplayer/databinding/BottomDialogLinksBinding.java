/*
 * Wraps the bottom links dialog layout in a typed holder that exposes its root ConstraintLayout,
 * an ImageView with the delete ID and a RecyclerView with the rv_links ID. Both inflate overloads
 * create the layout detached, attach it to the parent if asked, and then pass it to bind, which
 * looks up each child by ID and throws as soon as one is missing.
 */
package com.dornenex.xmplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.xmplayer.R;

public final class BottomDialogLinksBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView delete;

  public final RecyclerView rvLinks;

  private BottomDialogLinksBinding(ConstraintLayout rootView, ImageView delete,
      RecyclerView rvLinks) {
    this.rootView = rootView;
    this.delete = delete;
    this.rvLinks = rvLinks;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * There is no parent here, so the root gets no layout params from a container and is never
   * attached.
   */
  public static BottomDialogLinksBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomDialogLinksBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the parent still supplies layout params without attaching the view;
    // the addView below does the attaching, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.bottom_dialog_links, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomDialogLinksBinding bind(View rootView) {
    // Each missing view breaks out of the block so the failing ID can be reported.
    int id;
    missingId: {
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.rv_links;
      RecyclerView rvLinks = ViewBindings.findChildViewById(rootView, id);
      if (rvLinks == null) {
        break missingId;
      }

      return new BottomDialogLinksBinding((ConstraintLayout) rootView, delete, rvLinks);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
