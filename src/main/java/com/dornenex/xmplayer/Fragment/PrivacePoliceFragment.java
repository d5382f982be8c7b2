/*
 * Inflates one fixed layout through its view binding; no other lifecycle step is overridden and no
 * state is kept.
 */
package com.dornenex.xmplayer.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dornenex.xmplayer.databinding.FragmentPrivacePoliceBinding;

/**
 * The privacy policy, as text.
 */
public class PrivacePoliceFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // False: the fragment manager attaches the returned root to container.
        return FragmentPrivacePoliceBinding.inflate(inflater, container, false).getRoot();
    }
}
