package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import java.nio.ByteBuffer;

/**
 * Abstracts a MediaCodec. Input slots are dequeued, filled through getInputBuffer, and submitted
 * with queueInputBuffer or queueSecureInputBuffer. Output slots are dequeued together with their
 * buffer info and are then read or rendered. isFormatSupported returns false unless an
 * implementation overrides it.
 */
public interface MediaCodecWrapper {
    int dequeueInputIndex();

    int dequeueOutputIndex(MediaCodec.BufferInfo bufferInfo);

    void flush();

    ByteBuffer getInputBuffer(int index);

    MediaFormat getOutputFormat();

    ByteBuffer getOutputBuffer(int index);

    void queueInputBuffer(int index, int size, long timeUs, int flags);

    void queueSecureInputBuffer(int index, CryptoData cryptoData, long timeUs, int flags);

    void release();

    void renderOutput(long timeNs, int index);

    void setCallback(CodecCallback callback, Handler handler);

    void setOutputEnabled(int index, boolean enabled);

    void setOutputSurface(Surface surface);

    void setParameters(Bundle params);

    void setVideoScalingMode(int mode);

    default boolean isFormatSupported(CodecFormat format) {
        return false;
    }
}
