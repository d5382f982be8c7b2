/*
 * Holds a folder name and its list of MediaFile entries, and passes them between Android
 * components as a Parcelable. writeToParcel writes the name and then the typed list, and the
 * Parcel constructor reads them back in that same order through MediaFile.CREATOR, so the two
 * methods must change together.
 */
package com.dornenex.xmplayer.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Folder implements Parcelable {
    public String name;
    public ArrayList<MediaFile> mediaFiles;

    public Folder() {
        this.mediaFiles = new ArrayList<>();
    }

    public Folder(String name) {
        this.mediaFiles = new ArrayList<>();
        this.name = name;
    }

    /**
     * The given list replaces the fresh one, so a null argument leaves mediaFiles null and the
     * caller's list is shared, not copied.
     */
    public Folder(String name, ArrayList<MediaFile> mediaFiles) {
        this.mediaFiles = new ArrayList<>();
        this.name = name;
        this.mediaFiles = mediaFiles;
    }

    public Folder(Parcel in) {
        this.mediaFiles = new ArrayList<>();
        name = in.readString();
        mediaFiles = in.createTypedArrayList(MediaFile.CREATOR);
    }

    /**
     * Used by Parcel to rebuild a Folder from data written by writeToParcel.
     */
    public static final Creator<Folder> CREATOR = new Creator<Folder>() {
        @Override
        public Folder createFromParcel(Parcel in) {
            return new Folder(in);
        }

        @Override
        public Folder[] newArray(int size) {
            return new Folder[size];
        }
    };

    public ArrayList<MediaFile> getMediaFiles() {
        return mediaFiles;
    }

    public String getName() {
        return name;
    }

    public void setMediaFiles(ArrayList<MediaFile> mediaFiles) {
        this.mediaFiles = mediaFiles;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Prints only the file count, not the files, and needs mediaFiles to be non-null.
        return "Folder{" +
                "name='" + name + '\'' +
                ", mediaFiles=" + mediaFiles.size() +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero, since no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeTypedList(mediaFiles);
    }


}
