package kotlin.reflect.impl

/**
 * A callable that is also a function.
 */
interface KFunctionHolder<out R> : KCallable<R>, Function<R>
