// Stand-in for the YouTube extractor library's YtFile (at.huber.youtubeExtractor is not served).
package at.huber.youtubeExtractor;

/**
 * One stream of a YouTube video: its format and URL.
 */
public class YtFile {
    private final Format format;
    private final String url;

    YtFile(Format format, String url) {
        this.format = format;
        this.url = url;
    }

    public Format getFormat() {
        return format;
    }

    public String getUrl() {
        return url;
    }
}
