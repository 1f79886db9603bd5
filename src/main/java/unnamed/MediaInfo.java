/*
 * Holds a MIME type string, fixed at construction.
 */
package unnamed;

public class MediaInfo {
    public final String mimeType;

    public MediaInfo(String mimeType) {
        this.mimeType = mimeType;
    }
}
