/*
 * Completes a task listener, reporting whether it succeeded.
 */
package unnamed;

public interface RequestOwner {
    void complete(TaskListener listener, boolean success);
}
