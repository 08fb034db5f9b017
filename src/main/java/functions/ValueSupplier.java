package functions;

import lambdas.ValueFunction;

/**
 * A {@link Base} that is also a {@link ValueFunction} and yields a value.
 */
public interface ValueSupplier extends Base, ValueFunction {
    /**
     * Zero-argument counterpart of BinaryMapper.get, returning an untyped Object.
     */
    Object get();
}
