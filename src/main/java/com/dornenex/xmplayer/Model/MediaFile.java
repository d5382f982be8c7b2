/*
 * Holds seven strings taken at construction and never changed. The two constructors and
 * writeToParcel form a round trip, in which CREATOR rebuilds an object by reading the strings back
 * in the order they were written. Only title, display name, duration and path have getters.
 */
package com.dornenex.xmplayer.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One video of the device, as MediaStore gives it (every value is MediaStore's text), passed
 * between the older screens as a Parcelable.
 */
public class MediaFile implements Parcelable {
    private final String id;
    private final String title;
    private final String displayName;
    private final String size;
    private final String duration;
    private final String path;
    private final String dateAdded;

    public MediaFile(String id, String title, String displayName, String size, String duration, String path, String dateAdded) {
        this.id = id;
        this.title = title;
        this.displayName = displayName;
        this.size = size;
        this.duration = duration;
        this.path = path;
        this.dateAdded = dateAdded;
    }

    /** Reads in writeToParcel's order. */
    protected MediaFile(Parcel in) {
        // If two writes in writeToParcel swapped places without the same swap here, values would
        // land in the wrong field on the receiving side, for example the title in id.
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
    }

    /**
     * Android looks this field up by name when unparceling, so it must stay public, static and
     * named CREATOR.
     */
    public static final Creator<MediaFile> CREATOR = new Creator<MediaFile>() {
        @Override
        public MediaFile createFromParcel(Parcel in) {
            return new MediaFile(in);
        }

        @Override
        public MediaFile[] newArray(int size) {
            return new MediaFile[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getDuration() {
        return duration;
    }

    public String getPath() {
        return path;
    }

    @Override
    public int describeContents() {
        // Zero: no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(displayName);
        dest.writeString(size);
        dest.writeString(duration);
        dest.writeString(path);
        dest.writeString(dateAdded);
    }
}
