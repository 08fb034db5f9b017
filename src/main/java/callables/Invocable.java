package callables;

/** Marker type: nothing calls a member of it. */
public interface Invocable {
}
