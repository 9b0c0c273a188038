/*
 * Single-method interface for implementers that hand out a Play services Task.
 */
package app.heartbeat;

import com.google.android.gms.tasks.Task;

public interface TaskSource {
    Task getTask();
}
