/*
 * Static helpers that request and abandon audio focus through the AudioFocusRequest overloads of
 * AudioManager, returning the manager's result code unchanged.
 */
package unnamed;

import android.media.AudioFocusRequest;
import android.media.AudioManager;

public abstract class AudioFocusHelper {
    public static int requestFocus(AudioManager audioManager, AudioFocusRequest focusRequest) {
        return audioManager.requestAudioFocus(focusRequest);
    }

    public static int abandonFocus(AudioManager audioManager, AudioFocusRequest focusRequest) {
        return audioManager.abandonAudioFocusRequest(focusRequest);
    }
}
