/*
 * Three one-way calls that take plain strings; none returns a result.
 */
package ui;

/** What a hosted screen asks its flow to show: an error, a message, a photo. */
public interface BaseView {
    void showError(String message);
    void showMessage(String message);
    void showImage(String imageUrl);
}
