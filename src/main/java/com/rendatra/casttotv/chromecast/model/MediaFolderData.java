/*
 * Album record holding a folder's name, path, last-modified value, a numeric length and its
 * MediaFileModel list, so that a whole album can travel in one Parcel. The Parcel constructor
 * reads the fields in the same order writeToParcel writes them, and the files go through
 * MediaFileModel's own parcelling.
 */
package com.rendatra.casttotv.chromecast.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One album: its name, the folder it lies in and its files.
 */
public class MediaFolderData implements Parcelable {
    private String folderName;
    private String folderPath;
    /**
     * Starts empty rather than null, so a new album can take files at once; setMediaFileList may
     * replace the list with any value it is given.
     */
    private List<MediaFileModel> mediaFileList = new ArrayList<>();
    /**
     * A double, unlike MediaFileModel's long length, so it is written and read with writeDouble
     * and readDouble.
     */
    private double length;
    private long lastModified;

    public MediaFolderData() {
    }

    protected MediaFolderData(Parcel in) {
        folderName = in.readString();
        folderPath = in.readString();
        // The list comes back as a new ArrayList built with MediaFileModel.CREATOR, and a null
        // list written by writeTypedList reads back as null.
        mediaFileList = in.createTypedArrayList(MediaFileModel.CREATOR);
        length = in.readDouble();
        lastModified = in.readLong();
    }

    public static final Creator<MediaFolderData> CREATOR = new Creator<MediaFolderData>() {
        @Override
        public MediaFolderData createFromParcel(Parcel in) {
            return new MediaFolderData(in);
        }

        @Override
        public MediaFolderData[] newArray(int size) {
            return new MediaFolderData[size];
        }
    };

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public String getFolderPath() {
        return folderPath;
    }

    public void setFolderPath(String folderPath) {
        this.folderPath = folderPath;
    }

    public List<MediaFileModel> getMediaFileList() {
        return mediaFileList;
    }

    public void setMediaFileList(List<MediaFileModel> mediaFileList) {
        this.mediaFileList = mediaFileList;
    }

    public double getLength() {
        return length;
    }

    public void setLength(double length) {
        this.length = length;
    }

    public long getLastModified() {
        return lastModified;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(folderName);
        dest.writeString(folderPath);
        dest.writeTypedList(mediaFileList);
        dest.writeDouble(length);
        dest.writeLong(lastModified);
    }
}
