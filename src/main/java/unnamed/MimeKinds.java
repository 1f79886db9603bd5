/*
 * Classifies MIME types by the part before the first slash, so "video/mp4" counts as video.
 */
package unnamed;

public final class MimeKinds {
    public static boolean isImage(String mimeType) {
        return "image".equals(topLevelType(mimeType));
    }

    public static boolean isVideo(String mimeType) {
        return "video".equals(topLevelType(mimeType));
    }

    private static String topLevelType(String mimeType) {
        if (mimeType == null) {
            return null;
        }
        // A string without a slash, or null, has no top-level type, so "video" alone is neither
        // image nor video.
        int slash = mimeType.indexOf('/');
        return slash == -1 ? null : mimeType.substring(0, slash);
    }
}
