/*
 * Adds a value of type pi.c_2 and substitution through a b1_2 to TypeAliasLike.
 */
package app.reflect.descriptors;

import app.transaction.b1_2;

public interface ReceiverLike extends TypeAliasLike {

    pi.c_2 getValue();

    jh.d_2 substituteReceiver(b1_2 substitutor);
}
