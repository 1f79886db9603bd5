/*
 * Callback interface that receives either a task's result object or the exception it failed with.
 */
package unnamed;

public interface TaskListener {
    void onSuccess(Object result);

    void onFailure(Exception exc);
}
