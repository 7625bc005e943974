/*
 * Sub-interface of w0_2 with no members of its own; ReceiverLike extends it.
 */
package app.reflect.descriptors;

import app.reflect.descriptors.w0_2;

public interface TypeAliasLike extends w0_2 {
}
