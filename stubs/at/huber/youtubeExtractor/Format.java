// Stand-in for the YouTube extractor library's Format (at.huber.youtubeExtractor is not served).
package at.huber.youtubeExtractor;

/**
 * A stream's itag, file extension, height in pixels (-1 when unknown) and frames per second.
 */
public class Format {
    private final int itag;
    private final String ext;
    private final int height;
    private final int fps;

    Format(int itag, String ext, int height, int fps) {
        this.itag = itag;
        this.ext = ext;
        this.height = height;
        this.fps = fps;
    }

    public int getItag() {
        return itag;
    }

    public String getExt() {
        return ext;
    }

    public int getHeight() {
        return height;
    }

    public int getFps() {
        return fps;
    }
}
