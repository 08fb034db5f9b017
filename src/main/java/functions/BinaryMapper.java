package functions;

import lambdas.PairFunction;

/**
 * A {@link Base} that is also a {@link PairFunction} and yields a value
 * for two arguments.
 */
public interface BinaryMapper extends Base, PairFunction {

    WorkerFactory createWorker();

    Object get(Object first, Object second);

    /**
     * A WorkerFactory is both a CompositeSource and a PairFunction.
     */
    interface WorkerFactory extends CompositeSource, PairFunction {

    }
}
