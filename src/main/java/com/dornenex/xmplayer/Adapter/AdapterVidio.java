/*
 * Displays video files in a RecyclerView, with each row showing a title, a formatted duration and
 * a thumbnail that Glide loads from the file path. setMediaFiles swaps in a new list and redraws
 * all rows, and getMediaFiles hands back that same list object. A tapped row passes its MediaFile
 * to the listener supplied at construction.
 */
package com.dornenex.xmplayer.Adapter;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;


import com.dornenex.xmplayer.Model.MediaFile;
import com.dornenex.xmplayer.R;

import java.io.File;
import java.util.ArrayList;


public class AdapterVidio extends RecyclerView.Adapter<AdapterVidio.MyViewHolder> {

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

    /**
     * The adapter keeps the caller's list rather than a copy, so later changes to that list show
     * only after another notify call.
     */
    public void setMediaFiles(ArrayList<MediaFile> mediaFiles) {
        this.mediaFiles = mediaFiles;
        notifyDataSetChanged();
    }

    /**
     * Formats a duration in milliseconds as HH:MM:SS once it reaches an hour, else as MM:SS. The
     * cast applies to duration before the division, so the fraction is dropped first and values
     * past Integer.MAX_VALUE clamp to it. Example: 3725000 gives hours 1, minutes 62 % 60 = 2 and
     * seconds 5000 / 1000 = 5, so "01:02:05"; 125000 gives "02:05".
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

        // A null duration clears the text a recycled holder showed. A non-numeric string makes
        // parseDouble throw NumberFormatException.
        if (mediaFiles.get(position).getDuration() != null) {

            double videoTime = Double.parseDouble(mediaFiles.get(position).getDuration());
            holder.timeVideo.setText(timeConversion(videoTime));

        } else {
            holder.timeVideo.setText("");
        }

        Log.d("TAG", "onBindViewHolder: " + mediaFiles.get(position).getPath());

        // A thumbnail of the video file itself, decoded as a bitmap.
        Glide.with(holder.itemView).asBitmap()
                .load(new File(mediaFiles.get(position).getPath()))
                .into(holder.thumbmil);


        holder.itemView.setOnClickListener(v -> item.onItemClick(mediaFiles.get(position)));

    }

    @Override
    public AdapterVidio.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Rows are inflated with attachToRoot false because RecyclerView attaches each holder's
        // view itself.
        return new MyViewHolder(inflater.inflate(R.layout.item_video, parent, false));
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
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
