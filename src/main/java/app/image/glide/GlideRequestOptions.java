/*
 * Subclass of g_2 whose overrides cast the parent's results back to GlideRequestOptions, so a
 * chain of calls keeps this type. GlideRequestManager.m uses a to turn options of any other type
 * into this one. i is the only override that hands nothing to the parent: it sets the inherited
 * field C directly.
 */
package app.image.glide;

import c2.e_2;
import c2.f_2;

import e2.l_2;

import l2.j_2;

import u2.g_2;

public final class GlideRequestOptions extends g_2 {

    /**
     * a is the method GlideRequestManager.m calls with options of another type; if the parent
     * returns an object of a different runtime class, the cast throws ClassCastException.
     */
    @Override
    public final GlideRequestOptions a(u2.a_2<?> options) {
        return (GlideRequestOptions) super.a(options);
    }

    @Override
    public final u2.a_2 c_5() {
        return ((GlideRequestOptions) super.c_5());
    }

    /**
     * clone goes through the parent's c_5, just as c_5 does, so at runtime it returns a
     * GlideRequestOptions and not a plain Object.
     */
    @Override
    public final Object clone() {
        return ((GlideRequestOptions) super.c_5());
    }

    @Override
    public final u2.a_2 d(Class resourceClass) {
        return (GlideRequestOptions) super.d(resourceClass);
    }

    @Override
    public final u2.a_2 e(l_2 cacheStrategy) {
        return (GlideRequestOptions) super.e(cacheStrategy);
    }

    @Override
    public final u2.a_2 f(j_2 sampleStrategy) {
        return (GlideRequestOptions) super.f(sampleStrategy);
    }

    @Override
    public final u2.a_2 g(int resourceId) {
        return (GlideRequestOptions) super.g(resourceId);
    }

    /**
     * Does not call the parent's i; it sets C to true on this same instance and returns that
     * instance, so no new object is made.
     */
    @Override
    public final u2.a_2 i() {
        C = true;
        return this;
    }

    @Override
    public final u2.a_2 j() {
        return (GlideRequestOptions) super.j();
    }

    @Override
    public final u2.a_2 k() {
        return (GlideRequestOptions) super.k();
    }

    @Override
    public final u2.a_2 m() {
        return (GlideRequestOptions) super.m();
    }

    @Override
    public final u2.a_2 o(int width, int height) {
        return (GlideRequestOptions) super.o(width, height);
    }

    @Override
    public final u2.a_2 p(int resourceId) {
        return (GlideRequestOptions) super.p(resourceId);
    }

    @Override
    public final u2.a_2 q() {
        return (GlideRequestOptions) super.q();
    }

    @Override
    public final u2.a_2 t(f_2 option, Object value) {
        return (GlideRequestOptions) super.t(option, value);
    }

    @Override
    public final u2.a_2 u(e_2 key) {
        return (GlideRequestOptions) super.u(key);
    }

    @Override
    public final u2.a_2 v() {
        return (GlideRequestOptions) super.v();
    }

    @Override
    public final u2.a_2 z() {
        return (GlideRequestOptions) super.z();
    }

    /**
     * b is cast the same way as the other chainable overrides.
     */
    @Override
    public final u2.a_2 b() {
        return (GlideRequestOptions) super.b();
    }

}
