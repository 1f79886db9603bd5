/*
 * Pairs a request owner with a task listener, the two arguments RequestOwner.complete works with.
 */
package unnamed;

public class PendingRequest {
    public final RequestOwner owner;
    public final TaskListener listener;

    public PendingRequest(RequestOwner owner, TaskListener listener) {
        this.owner = owner;
        this.listener = listener;
    }
}
