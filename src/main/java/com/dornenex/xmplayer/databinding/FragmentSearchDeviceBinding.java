/*
 * Binds the fragment_search_device layout: bind looks up seven views, three ImageViews, three
 * TextViews and an AppCompatEditText, under the ConstraintLayout root and stores them in public
 * final fields. inflate builds the tree and delegates to bind, which throws on the first missing
 * ID instead of returning.
 */
package com.dornenex.xmplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.xmplayer.R;

public final class FragmentSearchDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * Typed as TextView, so the view with ID btn_connected must be a TextView or a subclass; a
   * Button also qualifies, since Button extends TextView.
   */
  @NonNull
  public final TextView btnConnected;

  @NonNull
  public final ImageView btnInfo;

  @NonNull
  public final TextView btnStartCasting;

  @NonNull
  public final AppCompatEditText etCode;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvTitle;

  private FragmentSearchDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull TextView btnConnected, @NonNull ImageView btnInfo,
      @NonNull TextView btnStartCasting, @NonNull AppCompatEditText etCode,
      @NonNull ImageView ivLogo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnConnected = btnConnected;
    this.btnInfo = btnInfo;
    this.btnStartCasting = btnStartCasting;
    this.etCode = etCode;
    this.ivLogo = ivLogo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate overloads, parent only supplies layout params here; the addView
    // below attaches when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from btn_back to tv_title, and id keeps the last ID tried; e.g. with btn_back
    // and btn_connected found but btn_info absent, the break leaves id at btn_info and the message
    // names it.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_connected;
      TextView btnConnected = ViewBindings.findChildViewById(rootView, id);
      if (btnConnected == null) {
        break missingId;
      }

      id = R.id.btn_info;
      ImageView btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btn_start_casting;
      TextView btnStartCasting = ViewBindings.findChildViewById(rootView, id);
      if (btnStartCasting == null) {
        break missingId;
      }

      id = R.id.et_code;
      AppCompatEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every field is non-null here, because each lookup above breaks out on null.
      return new FragmentSearchDeviceBinding((ConstraintLayout) rootView, btnBack, btnConnected,
          btnInfo, btnStartCasting, etCode, ivLogo, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
