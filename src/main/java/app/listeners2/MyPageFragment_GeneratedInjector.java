/*
 * Declares MyPageFragment's single injection method, which the dependency component implements.
 */
package app.listeners2;

/** Injects the dependencies of MyPageFragment. */
public interface MyPageFragment_GeneratedInjector {
    void inject(MyPageFragment fragment);
}
