/*
 * Binds the bottom navigation layout: a bar ConstraintLayout, a separate night-mode ImageView, an
 * add-post CardView, four ToggeleButton views, a delete ImageView and a ShadowLayout. inflate
 * creates the detached layout and attaches it if asked, and bind looks up all nine children by ID
 * in a fixed order before building the holder. The holder's fields are final and set once in the
 * private constructor, so callers get instances only through inflate or bind.
 */
package com.dornenex.xmplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.xmplayer.R;
import com.dornenex.xmplayer.commun.componot.ToggeleButton;
import com.lihang.ShadowLayout;

public final class BottomNavigationXmplayerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout bgBar;

  public final ImageView bgBarModeNight;

  public final CardView cvAddPost;

  public final ToggeleButton icDownload;

  public final ToggeleButton icExplore;

  public final ToggeleButton icHome;

  public final ToggeleButton icMore;

  public final ImageView ivDelete;

  public final ShadowLayout mImage;

  private BottomNavigationXmplayerBinding(ConstraintLayout rootView, ConstraintLayout bgBar,
      ImageView bgBarModeNight, CardView cvAddPost, ToggeleButton icDownload,
      ToggeleButton icExplore, ToggeleButton icHome, ToggeleButton icMore, ImageView ivDelete,
      ShadowLayout mImage) {
    this.rootView = rootView;
    this.bgBar = bgBar;
    this.bgBarModeNight = bgBarModeNight;
    this.cvAddPost = cvAddPost;
    this.icDownload = icDownload;
    this.icExplore = icExplore;
    this.icHome = icHome;
    this.icMore = icMore;
    this.ivDelete = ivDelete;
    this.mImage = mImage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BottomNavigationXmplayerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomNavigationXmplayerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated unattached, so bind runs on the root whether or not it is
    // added; if attachToParent is true and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.bottom_navigation_xmplayer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, so when several views are missing only the first is reported; for
   * example, with both ic_home and ic_more absent, the exception names ic_home.
   */
  public static BottomNavigationXmplayerBinding bind(View rootView) {
    // Each missing view breaks out of the block so the failing ID can be reported.
    int id;
    missingId: {
      id = R.id.bg_bar;
      ConstraintLayout bgBar = ViewBindings.findChildViewById(rootView, id);
      if (bgBar == null) {
        break missingId;
      }

      id = R.id.bg_bar_mode_night;
      ImageView bgBarModeNight = ViewBindings.findChildViewById(rootView, id);
      if (bgBarModeNight == null) {
        break missingId;
      }

      id = R.id.cv_add_post;
      CardView cvAddPost = ViewBindings.findChildViewById(rootView, id);
      if (cvAddPost == null) {
        break missingId;
      }

      id = R.id.ic_download;
      ToggeleButton icDownload = ViewBindings.findChildViewById(rootView, id);
      if (icDownload == null) {
        break missingId;
      }

      id = R.id.ic_explore;
      ToggeleButton icExplore = ViewBindings.findChildViewById(rootView, id);
      if (icExplore == null) {
        break missingId;
      }

      id = R.id.ic_home;
      ToggeleButton icHome = ViewBindings.findChildViewById(rootView, id);
      if (icHome == null) {
        break missingId;
      }

      id = R.id.ic_more;
      ToggeleButton icMore = ViewBindings.findChildViewById(rootView, id);
      if (icMore == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.m_image;
      ShadowLayout mImage = ViewBindings.findChildViewById(rootView, id);
      if (mImage == null) {
        break missingId;
      }

      // The root cast expects the layout's top element to be a ConstraintLayout; any other root
      // type raises ClassCastException here.
      return new BottomNavigationXmplayerBinding((ConstraintLayout) rootView, bgBar, bgBarModeNight,
          cvAddPost, icDownload, icExplore, icHome, icMore, ivDelete, mImage);
    }
    // getResourceName returns the fully qualified package:type/entry form, so the message names
    // the exact layout ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
