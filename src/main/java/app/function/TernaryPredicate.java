/*
 * Three-argument check returning Boolean; test takes plain Objects, not T1 to T3.
 */
package app.function;

/**********
 * 3ary ~> Boolean
 **********/
public interface TernaryPredicate<T1, T2, T3, R> {
    Boolean test(Object p1, Object p2, Object p3);
}
