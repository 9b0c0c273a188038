/*
 * Declares one accessor that returns an int from implementing types.
 */
package encoding;

public interface NumberHolder {
    int getNumber();
}
