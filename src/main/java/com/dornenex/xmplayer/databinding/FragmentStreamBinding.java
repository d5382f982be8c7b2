/*
 * Holds typed references to the views of the fragment_stream layout so callers skip repeated
 * lookups. Both inflate overloads create the layout and pass its root to bind. bind finds each
 * required child by id in a fixed order and builds the binding only when all of them are present.
 * A missing child stops the search and raises a NullPointerException naming that id.
 */
package com.dornenex.xmplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.xmplayer.R;

/**
 * Binding for fragment_stream: the link, the referer and the play button.
 */
public final class FragmentStreamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button play;

  @NonNull
  public final EditText ref;

  @NonNull
  public final EditText url;

  private FragmentStreamBinding(@NonNull LinearLayout rootView, @NonNull Button play, @NonNull EditText ref, @NonNull EditText url) {
    this.rootView = rootView;
    this.play = play;
    this.ref = ref;
    this.url = url;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached to, so the inflater returns the
    // layout's own root, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStreamBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it holding the missing id; with ref and
      // url both absent, the message names ref because it is checked first.
      id = R.id.play;
      Button play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.ref;
      EditText ref = ViewBindings.findChildViewById(rootView, id);
      if (ref == null) {
        break missingId;
      }

      id = R.id.url;
      EditText url = ViewBindings.findChildViewById(rootView, id);
      if (url == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded.
      return new FragmentStreamBinding((LinearLayout) rootView, play, ref, url);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
