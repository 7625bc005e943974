/*
 * Factory contract that builds a P from a LinkCredentialOp, and reports the class objects for P
 * and B.
 */
package app.auth;

import ops.LinkCredentialOp;

public interface TypedFactory<B, P> {
    P create(LinkCredentialOp linkCredentialOp);

    Class<P> getKeyClass();

    Class<B> getValueClass();
}
