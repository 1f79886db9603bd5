// Stand-in for androidx.media's AudioAttributesImplApi21, with its constructor public.
package androidx.media;

import android.media.AudioAttributes;

/**
 * Holds only the wrapped attributes, while the androidx.media class also implements the
 * interface's accessors.
 */
public class AudioAttributesImplApi21 implements AudioAttributesImpl {
    public final AudioAttributes audioAttributes;

    public AudioAttributesImplApi21(AudioAttributes audioAttributes) {
        this.audioAttributes = audioAttributes;
    }
}
