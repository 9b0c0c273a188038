/*
 * Declares two reads: a whole context map and one value by key.
 */
package logging;

import java.util.Map;

public interface LogContext {

    public Map getCopyOfContextMap();

    public String get(String key);

}
