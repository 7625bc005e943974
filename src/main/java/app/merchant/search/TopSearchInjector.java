package app.merchant.search;

/**
 * No-argument hook that HiltSearchTopBase calls on its component once, at first attach.
 */
public interface TopSearchInjector {
    void inject();
}
