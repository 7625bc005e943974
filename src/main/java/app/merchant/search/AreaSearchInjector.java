/*
 * One no-argument method; the implementer performs the injection on its own.
 */
package app.merchant.search;

/**
 * Implemented by the generated component of the area search fragment; called once when the
 * fragment first attaches.
 */
public interface AreaSearchInjector {
    void inject();
}
