/*
 * Told when a stream gets a new sink and when it is cancelled.
 */
package unnamed;

public interface StreamListener {
    void onListen(StreamSink sink);

    void onCancel();
}
