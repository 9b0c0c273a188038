/*
 * Shortens a stack trace array and returns the resulting array.
 */
package trace.trim;

public interface StackTraceTrimmer {
    StackTraceElement[] trim(StackTraceElement[] stackTrace);
}
