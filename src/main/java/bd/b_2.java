/*
 * A single-method interface, so Java and Kotlin lambdas can implement it.
 */
package bd;

/**
 * The two-argument function type the compiled combiners implement under this name.
 */
public interface b_2<T1, T2, R> {
    R apply(T1 first, T2 second);
}
