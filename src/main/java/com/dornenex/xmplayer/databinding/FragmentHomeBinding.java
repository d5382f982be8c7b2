/*
 * Binds the fragment_home layout: bind looks up three floating action buttons and a RecyclerView
 * under the root and stores them in public final fields, and both inflate overloads end in bind.
 * The one-argument inflate uses no parent and never attaches. A missing view makes bind throw
 * rather than return a partly filled binding.
 */
package com.dornenex.xmplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dornenex.xmplayer.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton addF;

  @NonNull
  public final FloatingActionButton editF;

  @NonNull
  public final RecyclerView re;

  @NonNull
  public final FloatingActionButton settingF;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull FloatingActionButton addF,
      @NonNull FloatingActionButton editF, @NonNull RecyclerView re,
      @NonNull FloatingActionButton settingF) {
    this.rootView = rootView;
    this.addF = addF;
    this.editF = editF;
    this.re = re;
    this.settingF = settingF;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false here, so the inflater uses parent only for layout params; the addView
    // below attaches when asked, and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup returns null and the break leaves the block,
    // id still holds that view's ID; e.g. if add_f is found but edit_f is not, the message names
    // edit_f.
    missingId: {
      id = R.id.add_f;
      FloatingActionButton addF = ViewBindings.findChildViewById(rootView, id);
      if (addF == null) {
        break missingId;
      }

      id = R.id.edit_f;
      FloatingActionButton editF = ViewBindings.findChildViewById(rootView, id);
      if (editF == null) {
        break missingId;
      }

      id = R.id.re;
      RecyclerView re = ViewBindings.findChildViewById(rootView, id);
      if (re == null) {
        break missingId;
      }

      id = R.id.setting_f;
      FloatingActionButton settingF = ViewBindings.findChildViewById(rootView, id);
      if (settingF == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentHomeBinding((ConstraintLayout) rootView, addF, editF, re, settingF);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
