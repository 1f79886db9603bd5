/*
 * Receives a decoded message together with an AsyncSource for the reply.
 */
package unnamed;

public interface MessageListener {
    void onMessage(Object message, AsyncSource reply);
}
