package lambdas;

/** Marker type: nothing calls a member of it. */
public interface PairFunction {
}
