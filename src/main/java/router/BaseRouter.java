/*
 * Each implementer decides how each of the two kinds of message is displayed.
 */
package router;

/**
 * A flow that shows short messages over its screens: errors and notices.
 */
public interface BaseRouter {
    void showMessage(String message);

    void showNotice(String message);
}
