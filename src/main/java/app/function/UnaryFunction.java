/*
 * Function from T to R with a single abstract method, so a lambda can implement it.
 */
package app.function;

/**********
 * 1ary -> 任意の型
 **********/
public interface UnaryFunction<T, R> {
    R apply(T param);
}
