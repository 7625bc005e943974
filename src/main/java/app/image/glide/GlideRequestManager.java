/*
 * RequestManager subclass that makes every request builder a GlideRequestBuilder and turns each
 * options object given to m into a GlideRequestOptions.
 */
package app.image.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import r2.h_2;
import r2.m;

import u2.g_2;

public final class GlideRequestManager extends RequestManager {

    public GlideRequestManager(Glide glide, h_2 lifecycle, m treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public final RequestBuilder i(Class model) {
        // Passes the inherited a and b in the builder constructor's Glide and Context positions,
        // with this manager as its RequestManager.
        return new GlideRequestBuilder<>(this.a, this, model, this.b);
    }

    @Override
    public final RequestBuilder j() {
        return (GlideRequestBuilder) super.j();
    }

    @Override
    public final void m(g_2 requestOpt) {
        // Options that already have this type go through unchanged; any other options are fed to
        // the a method of a new GlideRequestOptions, and because a casts its result, the parent's
        // m always receives a GlideRequestOptions.
        if (requestOpt instanceof GlideRequestOptions) {
            super.m(requestOpt);
        } else {
            super.m(new GlideRequestOptions().a(requestOpt));
        }
    }

}
