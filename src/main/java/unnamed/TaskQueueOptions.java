/*
 * Empty options type, passed when asking a messenger to make a task queue.
 */
package unnamed;

public class TaskQueueOptions {
}
