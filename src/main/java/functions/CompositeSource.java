package functions;

import callables.Invocable;

/**
 * Combines {@link Function} and {@link Invocable}.
 */
public interface CompositeSource extends Function, Invocable {

}
