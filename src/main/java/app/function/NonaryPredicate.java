/*
 * Nine-argument check returning a boxed Boolean, which may be null; test takes plain Objects.
 */
package app.function;

/**********
 * 9ary ~> Boolean
 **********/
public interface NonaryPredicate<T1, T2, T3, T4, T5, T6, T7, T8, T9, R> {
    Boolean test(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9);
}
