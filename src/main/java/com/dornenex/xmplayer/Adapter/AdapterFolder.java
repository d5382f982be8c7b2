/*
 * Displays a list of folders in a RecyclerView, one row per Folder, showing the last path segment
 * of its name and a count of its media files. Callers replace the whole list with setFolders,
 * which redraws every row. The click listener given to the constructor receives the Folder of a
 * tapped row.
 */
package com.dornenex.xmplayer.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.xmplayer.Model.Folder;
import com.dornenex.xmplayer.Model.MediaFile;
import com.dornenex.xmplayer.R;

import java.util.ArrayList;

public class AdapterFolder extends RecyclerView.Adapter<AdapterFolder.MyViewHolder> {

    public ArrayList<MediaFile> mediaFiles = new ArrayList<>();
    public ArrayList<String> folderPath = new ArrayList<>();
    public ArrayList<Folder> folders = new ArrayList<>();

    public ItemOnClickListner item;


    @Override
    public int getItemCount() {
        // Row count follows folders only, and no binding here reads mediaFiles or folderPath, so
        // setFolderPath redraws the rows without changing what they show.
        return folders.size();
    }

    public void setFolderPath(ArrayList<String> folderPath) {
        this.folderPath = folderPath;
        notifyDataSetChanged();

    }

    public AdapterFolder(ItemOnClickListner item) {
        this.item = item;
    }

    public void setFolders(ArrayList<Folder> folders) {
        this.folders = folders;
        notifyDataSetChanged();
    }


    public interface ItemOnClickListner {

        void onItemClick(Folder folder);

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        String path = folders.get(position).getName();
        // Keeps the text after the last slash, so "/storage/Movies" shows "Movies". With no slash,
        // lastIndexOf gives -1, the start becomes 0 and the whole name shows.
        String nasmfolder = path.substring(path.lastIndexOf("/") + 1);
        holder.textView.setText(nasmfolder);
        holder.num_video.setText(folders.get(position).getMediaFiles().size() + " videos");
        holder.itemView.setOnClickListener(v -> item.onItemClick(folders.get(position)));


    }

    @Override
    public AdapterFolder.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new MyViewHolder(inflater.inflate(R.layout.item_folder, parent, false));
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public TextView num_video;

        public MyViewHolder(View itemView) {
            super(itemView);

            textView = itemView.findViewById(R.id.nameFOLDER);
            num_video = itemView.findViewById(R.id.num_video);
        }
    }


}
