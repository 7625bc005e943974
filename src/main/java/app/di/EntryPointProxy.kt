/*
 * Turns a component into a dynamic proxy, so a screen's cast to any entry-point interface succeeds
 * without the component class implementing that interface.
 */
package app.di

import java.lang.reflect.Proxy

/**
 * The component that a Hilt base gets from its component manager: [component] itself, and also
 * every entry-point interface of [entryPointTypes] that the screens' bases cast it to
 * (`((SplashEntryPoint) generatedComponent()).injectSplash(activity)`, `...inject()`,
 * `...navigateNext()`, ...). A method of those interfaces injects the @Inject fields of its argument,
 * or, with no argument, of [target], the one activity or fragment the component was built for; one
 * that returns a value gives the app component's object of that type.
 */
fun withEntryPoints(component: Any, target: Any, app: AppComponent): Any {
    val own = component.javaClass.interfaces.toList()
    // Adds each listed entry point unless it is one of the component's own interfaces or a
    // supertype of one; distinct drops repeats.
    val types = (own + entryPointTypes.filter { type -> own.none { type.isAssignableFrom(it) } }).distinct()
    return Proxy.newProxyInstance(component.javaClass.classLoader, types.toTypedArray()) { _, method, args ->
        val arguments = args ?: emptyArray()
        when {
            // Object methods and methods of interfaces the real component implements run on the
            // component itself.
            method.declaringClass == Any::class.java || method.declaringClass.isInstance(component) ->
                method.invoke(component, *arguments)
            method.returnType == Void.TYPE -> {
                // A void method injects its first argument or, if it has none, the target.
                app.injectMembers(arguments.firstOrNull() ?: target)
                null
            }
            else -> app.provide(method.returnType)
        }
    }
}
