package com.dornenex.xmplayer.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.p_2;
import androidx.fragment.app.y;
import androidx.recyclerview.widget.RecyclerView;

import b7.h0_2;

import com.bumptech.glide.b_2;
import com.bumptech.glide.f_2;
import com.bumptech.glide.h_2;
import com.bumptech.glide.manager.g_2;
import com.bumptech.glide.manager.m_2;
import com.bumptech.glide.n_2;
import com.bumptech.glide.o_2;
import com.dornenex.xmplayer.Model.MediaFile;
import com.dornenex.xmplayer.R;

import f3.a_2;

import g3.e;

import j3.l_2;

import java.io.File;
import java.util.ArrayList;

import x2.i_2;
import x2.j_2;
import x2.q_2;

public class AdapterVidio extends RecyclerView.g_2<AdapterVidio.MyViewHolder> {

    public ArrayList<MediaFile> mediaFiles = new ArrayList<>();
    public ItemOnClickListner item;

    public AdapterVidio(ItemOnClickListner item) {
        this.item = item;
    }


    public interface ItemOnClickListner {

        void onItemClick(MediaFile mediaFile);

    }

    @Override
    public int getItemCount() {
        return mediaFiles.size();
    }

    public ArrayList<MediaFile> getMediaFiles() {
        return mediaFiles;
    }

    public void setMediaFiles(ArrayList<MediaFile> mediaFiles) {
        this.mediaFiles = mediaFiles;
        notifyDataSetChanged();
    }

    /**
     * Duration is in milliseconds. The int cast binds before division, so the double is truncated
     * first, and values past Integer.MAX_VALUE clamp. Example: 3725000 gives 1 h, 62 % 60 = 2 min,
     * 5000 / 1000 = 5 s, "01:02:05"; 125000 gives "02:05".
     */
    public String timeConversion(double duration) {

        int hours = (int) duration / (3600 * 1000);
        int min = (int) duration / (60000) % 60;
        int sec = (int) duration % (60000) / 1000;

        if (hours > 0) {

            return String.format("%02d:%02d:%02d", hours, min, sec);

        } else {


            return String.format("%02d:%02d", min, sec);
        }

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, @SuppressLint("RecyclerView") int position) {

        holder.nameVideo.setText(mediaFiles.get(position).getTitle());

        // A null duration skips the update, so a recycled holder keeps its earlier text. A
        // non-numeric string makes parseDouble throw NumberFormatException.
        if (mediaFiles.get(position).getDuration() != null) {

            double videoTime = Double.parseDouble(mediaFiles.get(position).getDuration());
            holder.timeVideo.setText(timeConversion(videoTime));

        }

        Log.d("TAG", "onBindViewHolder: " + mediaFiles.get(position).getPath());

        // pick the request manager for the view's host (application, fragment or activity)
        View itemView = holder.itemView;
        Context context = itemView.getContext();
        if (context == null) {
            throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        }
        m_2 retriever = b_2.b(context).g;
        o_2 requestManager;
        if (l_2.i()) {
            requestManager = retriever.f(itemView.getContext().getApplicationContext());
        } else {
            if (itemView.getContext() == null) {
                throw new NullPointerException("Unable to obtain a request manager for a view without a Context");
            }
            Activity activity = m_2.a(itemView.getContext());
            if (activity != null) {
                if (activity instanceof p_2) {
                    p_2 fragmentActivity = (p_2) activity;
                    // The shared map is cleared before and after the walk, so entries from another
                    // bind never match and no views stay referenced.
                    retriever.i.clear();
                    m_2.c(fragmentActivity.getSupportFragmentManager().c.g(), retriever.i);
                    View content = fragmentActivity.findViewById(android.R.id.content);
                    Fragment fragment = null;
                    // walk up the view tree to find the fragment that holds this view
                    for (; !itemView.equals(content); itemView = (View) itemView.getParent()) {
                        fragment = retriever.i.getOrDefault(itemView, null);
                        // Stops at the nearest enclosing fragment, or when the parent is not a
                        // View, meaning the root was reached without meeting content.
                        if (fragment != null || !(itemView.getParent() instanceof View)) {
                            break;
                        }
                    }
                    retriever.i.clear();
                    if (fragment != null) {
                        // A fragment that owns the view but has no context fails here instead of
                        // starting a load.
                        if (fragment.getContext() == null) {
                            throw new NullPointerException("You cannot start a load on a fragment before it is attached or after it is destroyed");
                        }
                        if (l_2.i()) {
                            requestManager = retriever.f(fragment.getContext().getApplicationContext());
                        } else {
                            if (fragment.getActivity() != null) {
                                g_2 frameWaiter = retriever.l;
                                frameWaiter.a();
                            }
                            y childFragmentManager = fragment.getChildFragmentManager();
                            Context fragmentContext = fragment.getContext();
                            if (retriever.h.a.containsKey(f_2.class)) {
                                b_2 glide = b_2.b(fragmentContext.getApplicationContext());
                                requestManager = retriever.m.a(fragmentContext, glide, fragment.getLifecycle(),
                                        childFragmentManager, fragment.isVisible());
                            } else {
                                requestManager = retriever.j(fragmentContext, childFragmentManager, fragment,
                                        fragment.isVisible());
                            }
                        }
                    } else {
                        // No fragment owns the view, so the activity itself is the host.
                        requestManager = retriever.g(fragmentActivity);
                    }
                } else {
                    // The same ancestor walk runs for platform android.app.Fragment when the
                    // activity is not a p_2.
                    retriever.j.clear();
                    retriever.b(activity.getFragmentManager(), retriever.j);
                    View content = activity.findViewById(android.R.id.content);
                    android.app.Fragment fragment = null;
                    for (; !itemView.equals(content); itemView = (View) itemView.getParent()) {
                        fragment = retriever.j.getOrDefault(itemView, null);
                        if (fragment != null || !(itemView.getParent() instanceof View)) {
                            break;
                        }
                    }
                    retriever.j.clear();
                    if (fragment == null) {
                        requestManager = retriever.e(activity);
                    } else {
                        if (fragment.getActivity() == null) {
                            throw new IllegalArgumentException("You cannot start a load on a fragment before it is attached");
                        }
                        if (!l_2.i()) {
                            if (fragment.getActivity() != null) {
                                g_2 frameWaiter = retriever.l;
                                frameWaiter.a();
                            }
                            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                            requestManager = retriever.d(fragment.getActivity(), childFragmentManager, fragment,
                                    fragment.isVisible());
                        } else {
                            requestManager = retriever.f(fragment.getActivity().getApplicationContext());
                        }
                    }
                }
            } else {
                requestManager = retriever.f(itemView.getContext().getApplicationContext());
            }
        }

        // load the video file as a bitmap thumbnail
        n_2 requestBuilder = new n_2<>(requestManager.c, requestManager, Bitmap.class, requestManager.d)
                .r(o_2.m)
                .v(new File(mediaFiles.get(position).getPath()));
        ImageView thumbmil = holder.thumbmil;
        l_2.a();
        h0_2.b(thumbmil);
        a_2 options;
        // A scale-type transform is picked only when these checks pass and the view reports a
        // scale type. Otherwise the builder is used as is.
        if (!a_2.e(requestBuilder.c, 2048) && requestBuilder.p && thumbmil.getScaleType() != null) {
            // apply a transformation matching the image view's scale type
            switch (thumbmil.getScaleType()) {
                case CENTER_CROP:
                    options = requestBuilder.clone().f(x2.l_2.c, new i_2());
                    break;
                case CENTER_INSIDE:
                    options = requestBuilder.clone().f(x2.l_2.b, new j_2());
                    options.A = true;
                    break;
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                    options = requestBuilder.clone().f(x2.l_2.a, new q_2());
                    options.A = true;
                    break;
                // FIT_XY shares the CENTER_INSIDE pairing.
                case FIT_XY:
                    options = requestBuilder.clone().f(x2.l_2.b, new j_2());
                    options.A = true;
                    break;
                // CENTER, MATRIX and other remaining scale types keep the builder unchanged.
                default:
                    options = requestBuilder;
                    break;
            }
        } else {
            options = requestBuilder;
        }
        h_2 glideContext = requestBuilder.F;
        Class transcodeClass = requestBuilder.E;
        e target;
        // The builder was made with Bitmap.class, so this branch is taken. The Drawable branch and
        // the exception matter only if that class changes.
        if (Bitmap.class.equals(transcodeClass)) {
            target = new g3.b_2(thumbmil);
        } else {
            if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                        + ", try .as*(Class).transcode(ResourceTranscoder)");
            }
            target = new g3.d_2(thumbmil);
        }
        requestBuilder.u(target, options);


        // The click reports the item at the position captured when this row was bound.
        holder.itemView.setOnClickListener(v -> item.onItemClick(mediaFiles.get(position)));

    }

    @Override
    public AdapterVidio.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new MyViewHolder(inflater.inflate(R.layout.item_video, parent, false));
    }

    public class MyViewHolder extends RecyclerView.d0_2 {
        public TextView nameVideo;
        public TextView timeVideo;
        public ImageView thumbmil;

        public MyViewHolder(View itemView) {
            super(itemView);

            nameVideo = itemView.findViewById(R.id.name);
            timeVideo = itemView.findViewById(R.id.durée);
            thumbmil = itemView.findViewById(R.id.image);

        }
    }
}
