/*
 * Narrows the inherited x() to return u_2.a_2 parameterized by a BuilderAware subtype.
 */
package app.reflect.descriptors;

import app.reflect.descriptors.u_2;

public interface BuilderAware extends u_2 {
    @Override
    u_2.a_2<? extends BuilderAware> x();
}
