/*
 * Built by createForTrackSelector, which stores the selector and the dismiss listener in fields.
 * onCreateView reads the selector's current mapped tracks and puts in tabTypes each of video,
 * audio and text that has groups. It builds one TrackSelectionView per type into tabViews at the
 * same index and serves them to a pager as tabs. OK walks both lists in step and rewrites the
 * selector's parameters, and every dismissal is passed on to the stored listener.
 */
package com.dornenex.xmplayer.View;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.media3.common.C;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.MappingTrackSelector;
import androidx.media3.exoplayer.trackselection.TrackSelection;
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil;
import androidx.media3.ui.TrackSelectionView;
import androidx.viewpager.widget.PagerAdapter;

import com.dornenex.xmplayer.R;
import com.dornenex.xmplayer.databinding.TrackSelectionDialogBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog with one tab per track type (video, audio, text) that the player's current tracks hold.
 * OK writes the chosen tracks, or the type's disabling, into the track selector's parameters.
 */
public class TrackSelectionDialog extends DialogFragment {

    private static final int[] TRACK_TYPES = {C.TRACK_TYPE_VIDEO, C.TRACK_TYPE_AUDIO, C.TRACK_TYPE_TEXT};

    private DefaultTrackSelector trackSelector;
    private DialogInterface.OnDismissListener onDismissListener;
    /**
     * tabTypes.get(i) is the type shown by tabViews.get(i); the pager and the OK handler both rely
     * on that pairing.
     */
    private final List<Integer> tabTypes = new ArrayList<>();
    private final List<TrackSelectionView> tabViews = new ArrayList<>();

    /** Whether the selector's current tracks hold a group of a type the dialog shows. */
    public static boolean willHaveContent(DefaultTrackSelector trackSelector) {
        // False for a null selector, for no mapped info yet, or for tracks of none of the three
        // types; checking this first avoids a dialog with zero tabs.
        return trackSelector != null && !typesWithGroups(currentTracks(trackSelector)).isEmpty();
    }

    public static TrackSelectionDialog createForTrackSelector(
            DefaultTrackSelector trackSelector, DialogInterface.OnDismissListener onDismissListener) {
        TrackSelectionDialog dialog = new TrackSelectionDialog();
        dialog.trackSelector = trackSelector;
        dialog.onDismissListener = onDismissListener;
        return dialog;
    }

    private static Tracks currentTracks(DefaultTrackSelector trackSelector) {
        MappingTrackSelector.MappedTrackInfo info = trackSelector.getCurrentMappedTrackInfo();
        // With no mapped info the result is Tracks.EMPTY; otherwise the array of nulls gives no
        // active selections, so only groups and formats are used.
        return info == null ? Tracks.EMPTY
                : TrackSelectionUtil.buildTracks(info, new TrackSelection[info.getRendererCount()]);
    }

    private static List<Integer> typesWithGroups(Tracks tracks) {
        List<Integer> types = new ArrayList<>();
        for (int type : TRACK_TYPES) {
            if (tracks.containsType(type)) {
                types.add(type);
            }
        }
        return types;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TrackSelectionDialogBinding binding = TrackSelectionDialogBinding.inflate(inflater, container, false);
        getDialog().setTitle(R.string.track_selection_title);
        Tracks tracks = currentTracks(trackSelector);
        tabTypes.addAll(typesWithGroups(tracks));
        for (int type : tabTypes) {
            List<Tracks.Group> groups = new ArrayList<>();
            for (Tracks.Group group : tracks.getGroups()) {
                if (group.getType() == type) {
                    groups.add(group);
                }
            }
            TrackSelectionView view = new TrackSelectionView(requireContext());
            // The tab starts disabled if the type is already disabled, with existing overrides
            // checked. The nulls give no format comparator and no listener, so the choice is read
            // only when OK is pressed.
            view.init(groups, trackSelector.getParameters().disabledTrackTypes.contains(type),
                    trackSelector.getParameters().overrides, null, null);
            tabViews.add(view);
        }
        // Pages are the prebuilt views themselves, so identity is the key and destroyItem only
        // detaches them; the views keep their checked state for OK.
        binding.trackSelectionDialogViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return tabViews.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup pager, int position) {
                pager.addView(tabViews.get(position));
                return tabViews.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup pager, int position, @NonNull Object object) {
                pager.removeView((View) object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                int type = tabTypes.get(position);
                // Anything that is neither video nor audio is text here, since tabTypes only holds
                // TRACK_TYPES.
                return getString(type == C.TRACK_TYPE_VIDEO ? R.string.video_tracks
                        : type == C.TRACK_TYPE_AUDIO ? androidx.media3.ui.R.string.exo_track_selection_title_audio
                        : R.string.subtitles);
            }
        });
        binding.trackSelectionDialogTabLayout.setupWithViewPager(binding.trackSelectionDialogViewPager);
        binding.trackSelectionDialogCancelButton.setOnClickListener(v -> dismiss());
        binding.trackSelectionDialogOkButton.setOnClickListener(v -> {
            // Builds on the current parameters, so settings the dialog doesn't touch carry over.
            DefaultTrackSelector.Parameters.Builder builder = trackSelector.buildUponParameters();
            for (int i = 0; i < tabTypes.size(); i++) {
                int type = tabTypes.get(i);
                // Clearing first drops the type's old overrides, and then the tab's current ones
                // are added back. For example, picking another audio group replaces the earlier
                // audio override instead of adding a second one.
                builder.setTrackTypeDisabled(type, tabViews.get(i).getIsDisabled()).clearOverridesOfType(type);
                for (TrackSelectionOverride override : tabViews.get(i).getOverrides().values()) {
                    builder.addOverride(override);
                }
            }
            trackSelector.setParameters(builder);
            dismiss();
        });
        return binding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The listener is optional and is skipped when null.
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }
}
