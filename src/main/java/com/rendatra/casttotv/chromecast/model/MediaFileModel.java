/*
 * Value object for one local media file, carried between Android components as a Parcelable. The
 * Parcel constructor reads the fields in exactly the order writeToParcel writes them, so the two
 * must change together. Null strings pass through the parcel as null. mediaCastUrl is what
 * RendererCommand hands to a renderer, and type picks the kind of DIDL-Lite item it builds.
 */
package com.rendatra.casttotv.chromecast.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One photo, video or audio file. type is 1 for an image, 2 for a video and 3 for audio;
 * mediaCastUrl is the URL a TV fetches it from.
 */
public class MediaFileModel implements Parcelable {
    private String id;
    private String filePath;
    private String fileName;
    private String fileType;
    /**
     * RendererCommand turns 1 into an image item, 3 into an audio item, and anything else, 2
     * included, into a video item.
     */
    private int type;
    private String folderName;
    private long length;
    /**
     * Held as text and never parsed here, unlike the numeric length.
     */
    private String duration;
    private String songAlbum;
    private long albumId;
    private String mediaCastUrl;

    public MediaFileModel() {
    }

    /**
     * The field order mirrors writeToParcel one for one; a new field must go in at the same place
     * in both, or every later field reads shifted data.
     */
    protected MediaFileModel(Parcel in) {
        id = in.readString();
        filePath = in.readString();
        fileName = in.readString();
        fileType = in.readString();
        type = in.readInt();
        folderName = in.readString();
        length = in.readLong();
        duration = in.readString();
        songAlbum = in.readString();
        albumId = in.readLong();
        mediaCastUrl = in.readString();
    }

    /**
     * Android finds this static CREATOR by name to rebuild instances from a Parcel, and
     * MediaFolderData also uses it to read its file list.
     */
    public static final Creator<MediaFileModel> CREATOR = new Creator<MediaFileModel>() {
        @Override
        public MediaFileModel createFromParcel(Parcel in) {
            return new MediaFileModel(in);
        }

        @Override
        public MediaFileModel[] newArray(int size) {
            return new MediaFileModel[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public long getLength() {
        return length;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getSongAlbum() {
        return songAlbum;
    }

    public void setSongAlbum(String songAlbum) {
        this.songAlbum = songAlbum;
    }

    public long getAlbumId() {
        return albumId;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public String getMediaCastUrl() {
        return mediaCastUrl;
    }

    public void setMediaCastUrl(String mediaCastUrl) {
        this.mediaCastUrl = mediaCastUrl;
    }

    @Override
    public int describeContents() {
        // 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(filePath);
        dest.writeString(fileName);
        dest.writeString(fileType);
        dest.writeInt(type);
        dest.writeString(folderName);
        dest.writeLong(length);
        dest.writeString(duration);
        dest.writeString(songAlbum);
        dest.writeLong(albumId);
        dest.writeString(mediaCastUrl);
    }
}
