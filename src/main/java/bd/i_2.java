package bd;

import app.function.UnaryFunction;

/**
 * The function type the compiled handlers implement under this name; it is {@link UnaryFunction}.
 */
public interface i_2<T, R> extends UnaryFunction<T, R> {
}
