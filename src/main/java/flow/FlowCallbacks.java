package flow;

/** Marker for the callbacks a flow's presenter gives the screens it hosts. */
public interface FlowCallbacks {
}
