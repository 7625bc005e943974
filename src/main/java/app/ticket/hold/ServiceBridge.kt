/*
 * A single class implements four separate callback interfaces, with one override for each: an
 * integer lookup, a binder-to-service conversion, a component factory that delegates to the
 * Firebase Messaging registrar, and a call on a cast target. Its companion holds the camera
 * permission list, four shared instances and a recursive descriptor check.
 */
package app.ticket.hold

import android.os.IBinder
import android.os.IInterface
import com.google.firebase.messaging.FirebaseMessagingRegistrar
import w4.p6_2

class ServiceBridge : e5.s1_2, z7.f_2, r9.w_2.a_2, v6.i_2 {

    override fun a(): Any {
        return p6_2.b.a().e().toInt()
    }

    override fun b(binder: IBinder?): Any? {
        val service: v6.c_2?
        if (binder == null) {
            // A null binder gives a null service.
            service = null
        } else {
            val localInterface: IInterface? =
                binder.queryLocalInterface("com.google.android.play.core.inappreview.protocol.IInAppReviewService")
            // If the binder returns a same-process interface of type v6.c_2, that object is used.
            // Otherwise the binder is passed to a new v6.a_2.
            service = if (localInterface is v6.c_2) localInterface else v6.a_2(binder)
        }
        return service
    }

    override fun d(container: z7.r_2): Any {
        return FirebaseMessagingRegistrar.`_lambda$getComponents$0$FirebaseMessagingRegistrar`(container)
    }

    /**
     * extra is ignored. A target that is not an r9.e_2 makes the cast throw ClassCastException.
     */
    override fun e(target: Any, extra: r9.s_2.a_2) {
        (target as r9.e_2).a()
    }

    companion object {
        @JvmField
        val CAMERA_PERMISSIONS = arrayOf("android.permission.CAMERA")

        @JvmField
        val first = ServiceBridge()

        @JvmField
        val second = ServiceBridge()

        @JvmField
        val third = ServiceBridge()

        @JvmField
        val fourth = ServiceBridge()

        /**
         * The check is true when the descriptor's name is in oh.j_2.d and the descriptor either
         * matches directly or qualifies through inheritance. A direct match needs li.a_2.c of the
         * descriptor to be in oh.j_2.c and k() to be empty. Through inheritance, it must pass
         * dh.j_2.A and at least one descriptor from f() must pass this same check, checked
         * recursively.
         */
        @JvmStatic
        fun isSpecialPropertyDescriptor(descriptor: gh.b_2): Boolean {
            if (!oh.j_2.d.contains(descriptor.name)) {
                return false
            }
            if (!oh.j_2.c.contains(li.a_2.c(descriptor)) || !descriptor.k().isEmpty()) {
                if (!dh.j_2.A(descriptor)) {
                    return false
                }
                val overriddenDescriptors = descriptor.f()
                if (overriddenDescriptors.isEmpty()) {
                    return false
                }
                // Inherits the property when any overridden descriptor qualifies
                return overriddenDescriptors.any { isSpecialPropertyDescriptor(it) }
            }
            return true
        }
    }
}
