/*
 * Base for packet patterns: it fixes a source and destination at construction and leaves
 * subclasses to decide acceptance and byte matching.
 */
package app.pattern;

/**
 * A packet pattern bound to the source and destination it was registered for.
 */
public abstract class PacketMatcherBase {
    /**
     * Final and set once; subclasses read them directly.
     */
    protected final String source;
    protected final int destination;

    protected PacketMatcherBase(String source, int destination) {
        this.source = source;
        this.destination = destination;
    }

    public abstract boolean acceptsSingle(int destination);

    public abstract boolean acceptsPair(int source, int destination);

    public abstract boolean matches(int[] bytes, int length);
}
