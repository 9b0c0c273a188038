/*
 * Captures a throwable and its cause chain as immutable records of message, class name and trimmed
 * frames. The chain is pushed onto a stack from outermost to innermost. It is then popped, so the
 * innermost cause is built first and each outer record links to the one built before it as its
 * cause.
 */
package trace.trim;

import java.util.Stack;

public class ThrowableInfo {
    public final String message;
    public final String className;
    public final StackTraceElement[] frames;
    public final ThrowableInfo cause;

    private ThrowableInfo(String message, String className, StackTraceElement[] frames, ThrowableInfo cause) {
        this.message = message;
        this.className = className;
        this.frames = frames;
        this.cause = cause;
    }

    public static ThrowableInfo from(Throwable throwable, StackTraceTrimmer trimmer) {
        ThrowableInfo info = null;
        Stack<Throwable> throwables = new Stack<Throwable>();
        while (throwable != null) {
            throwables.push(throwable);
            throwable = throwable.getCause();
        }
        while (!throwables.isEmpty()) {
            Throwable current = throwables.pop();
            info = new ThrowableInfo(
                    current.getLocalizedMessage(),
                    current.getClass().getName(),
                    trimmer.trim(current.getStackTrace()),
                    info
            );
        }
        // Null when the input throwable is null; otherwise the record for the outermost throwable.
        return info;
    }
}
