/*
 * Subclass of Glide's RequestBuilder whose overrides take the parent's result and cast it back to
 * GlideRequestBuilder, so a chain of calls keeps this type. Each override hands its work to the
 * parent, except H and O, which call K, so the results are those of the parent and only the static
 * return type changes. GlideRequestManager.i is where instances are made.
 */
package app.image.glide;

import android.content.Context;

import c2.e_2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import l2.j_2;

import u2.f_2;

public final class GlideRequestBuilder<TranscodeType> extends RequestBuilder {

    /**
     * The overrides fall into two groups, one returning u2.a_2 and one returning RequestBuilder,
     * and every one of them casts the result it receives; if the parent returns an object of
     * another runtime class, the cast throws ClassCastException.
     */
    @Override
    public final u2.a_2 a(u2.a_2 options) {
        return (GlideRequestBuilder) super.B_2(options);
    }

    /**
     * c_5 and clone both call the parent's E_2, so they return the same kind of result.
     */
    @Override
    public final u2.a_2 c_5() {
        return (GlideRequestBuilder) super.E_2();
    }

    @Override
    public final Object clone() {
        return (GlideRequestBuilder) super.E_2();
    }

    @Override
    public final u2.a_2 d(Class resourceClass) {
        return (GlideRequestBuilder) super.d(resourceClass);
    }

    @Override
    public final u2.a_2 f(j_2 sampleStrategy) {
        return (GlideRequestBuilder) super.f(sampleStrategy);
    }

    @Override
    public final u2.a_2 j() {
        return (GlideRequestBuilder) super.j();
    }

    @Override
    public final u2.a_2 k() {
        return (GlideRequestBuilder) super.k();
    }

    @Override
    public final u2.a_2 m() {
        return (GlideRequestBuilder) super.m();
    }

    @Override
    public final u2.a_2 o(int width, int height) {
        return (GlideRequestBuilder) super.o(width, height);
    }

    @Override
    public final u2.a_2 q() {
        return (GlideRequestBuilder) super.q();
    }

    @Override
    public final u2.a_2 t(c2.f_2 option, Object value) {
        return (GlideRequestBuilder) super.t(option, value);
    }

    @Override
    public final u2.a_2 u(e_2 key) {
        return (GlideRequestBuilder) super.u(key);
    }

    @Override
    public final u2.a_2 v() {
        return (GlideRequestBuilder) super.v();
    }

    @Override
    public final u2.a_2 z() {
        return (GlideRequestBuilder) super.z();
    }


    /**
     * The arguments go to the parent constructor unchanged and in the same order;
     * GlideRequestManager.i passes itself as the RequestManager.
     */
    public GlideRequestBuilder(Glide glide, RequestManager requestManager, Class resourceClass, Context context) {
        super(glide, requestManager, resourceClass, context);
    }

    @Override
    public final RequestBuilder B_2(u2.a_2 options) {
        return (GlideRequestBuilder) super.B_2(options);
    }

    @Override
    public final RequestBuilder E_2() {
        return (GlideRequestBuilder) super.E_2();
    }

    /**
     * H passes the a2.a_2 model to K rather than to super.H, then casts the result like the other
     * overrides do.
     */
    @Override
    public final RequestBuilder H(a2.a_2 model) {
        return (GlideRequestBuilder) K(model);
    }

    @Override
    public final RequestBuilder J(Integer integer) {
        return (GlideRequestBuilder) super.J(integer);
    }

    /**
     * O overrides nothing: it takes a String, forwards it to K and casts the result.
     */
    public final RequestBuilder O(String s) {
        return (GlideRequestBuilder) K(s);
    }

    /**
     * e, g and p declare GlideRequestBuilder<TranscodeType> as their return type, so the caller
     * gets the generic type back without a cast of its own.
     */
    @Override
    public final GlideRequestBuilder<TranscodeType> e(e2.l_2 cacheStrategy) {
        return (GlideRequestBuilder) super.e(cacheStrategy);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> g(int resourceId) {
        return (GlideRequestBuilder) super.g(resourceId);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> p(int resourceId) {
        return (GlideRequestBuilder) super.p(resourceId);
    }

    /**
     * A hands the listener to the parent's A and casts what comes back.
     */
    @Override
    public final RequestBuilder A(f_2 listener) {
        return (GlideRequestBuilder) super.A(listener);
    }

}
