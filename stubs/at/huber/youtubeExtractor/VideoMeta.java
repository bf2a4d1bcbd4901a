// Stand-in for the YouTube extractor library's VideoMeta (at.huber.youtubeExtractor is not served).
package at.huber.youtubeExtractor;

/**
 * A video's title, length in seconds and thumbnail URL.
 */
public class VideoMeta {
    private final String title;
    private final long videoLength;
    private final String thumbUrl;

    VideoMeta(String title, long videoLength, String thumbUrl) {
        this.title = title;
        this.videoLength = videoLength;
        this.thumbUrl = thumbUrl;
    }

    public String getTitle() {
        return title;
    }

    public long getVideoLength() {
        return videoLength;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }
}
