/*
 * Four-argument check returning Boolean; test takes plain Objects, not T1 to T4.
 */
package app.function;

/**********
 * 4ary ~> Boolean
 **********/
public interface QuaternaryPredicate<T1, T2, T3, T4, R> {
    Boolean test(Object p1, Object p2, Object p3, Object p4);
}
