/*
 * Binds the bottom selection dialog layout, whose root is a LinearLayout holding a TextView, a
 * ListView, two MaterialButtons and a nested LinearLayout. inflate creates the detached view and
 * attaches it if asked, then hands it to bind. bind resolves the five children and builds a holder
 * with final fields.
 */
package com.dornenex.xmplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dornenex.xmplayer.R;

public final class BottomSelectionDialogBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialButton applyBtt;

  public final LinearLayout applyBttHolder;

  public final MaterialButton cancelBtt;

  public final ListView listview1;

  public final TextView text1;

  private BottomSelectionDialogBinding(LinearLayout rootView, MaterialButton applyBtt,
      LinearLayout applyBttHolder, MaterialButton cancelBtt, ListView listview1, TextView text1) {
    this.rootView = rootView;
    this.applyBtt = applyBtt;
    this.applyBttHolder = applyBttHolder;
    this.cancelBtt = cancelBtt;
    this.listview1 = listview1;
    this.text1 = text1;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BottomSelectionDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomSelectionDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while attachToRoot is false lets it supply layout params without attaching;
    // the only attachment is the explicit addView.
    View root = inflater.inflate(R.layout.bottom_selection_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id before it is tested, so when control leaves the labeled block id holds the
   * ID of the view that failed.
   */
  public static BottomSelectionDialogBinding bind(View rootView) {
    // Each missing view breaks out of the block so the failing ID can be reported.
    int id;
    missingId: {
      id = R.id.apply_btt;
      MaterialButton applyBtt = ViewBindings.findChildViewById(rootView, id);
      if (applyBtt == null) {
        break missingId;
      }

      id = R.id.apply_btt_holder;
      LinearLayout applyBttHolder = ViewBindings.findChildViewById(rootView, id);
      if (applyBttHolder == null) {
        break missingId;
      }

      id = R.id.cancel_btt;
      MaterialButton cancelBtt = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtt == null) {
        break missingId;
      }

      id = R.id.listview1;
      ListView listview1 = ViewBindings.findChildViewById(rootView, id);
      if (listview1 == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // This line is reached only when all five lookups succeed, and the cast needs the layout's
      // root to be a LinearLayout.
      return new BottomSelectionDialogBinding((LinearLayout) rootView, applyBtt, applyBttHolder,
          cancelBtt, listview1, text1);
    }
    // For example, if cancel_btt is missing, the message ends with the resource name for
    // cancel_btt in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
