package functions;

/** Marker type: nothing calls a member of it. */
public interface Base {
}
