/*
 * Runs a Task, a single-method callback that returns an untyped result.
 */
package task.runner;

public interface TaskRunner {

    Object runTask(Task task);

    interface Task {
        Object execute();
    }
}
