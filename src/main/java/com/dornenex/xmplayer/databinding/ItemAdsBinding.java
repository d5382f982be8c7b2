/*
 * Wraps an inflated item_ads layout so its TemplateView can be reached as a field. inflate creates
 * the layout under an optional parent and hands the root to bind. bind requires the view with id
 * ads and throws a NullPointerException naming that id when it is absent.
 */
package com.dornenex.xmplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.xmplayer.R;
import com.dornenex.xmplayer.ads.TemplateView;

/**
 * Binding for item_ads, the home list's ad slot.
 */
public final class ItemAdsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TemplateView ads;

  private ItemAdsBinding(@NonNull FrameLayout rootView, @NonNull TemplateView ads) {
    this.rootView = rootView;
    this.ads = ads;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ads, parent, false);
    // A true attachToParent needs a non-null parent; the view is added only after inflation, so
    // the inflater returns the layout root rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is declared outside the block so the error message can still name it after the break.
      id = R.id.ads;
      TemplateView ads = ViewBindings.findChildViewById(rootView, id);
      if (ads == null) {
        break missingId;
      }

      return new ItemAdsBinding((FrameLayout) rootView, ads);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
