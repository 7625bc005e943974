/*
 * Class initialization runs four Callable objects through kd.a_2.a in a fixed order and keeps the
 * results for the second and third in the static fields a and b. Each Callable's call returns the
 * single instance held in a nested holder class, so that instance is built when its holder is
 * first initialized.
 */
package md;

import scheduling.k_2;
import scheduling.l_2;

import java.util.concurrent.Callable;

public final class a_2 {
    public static final xc.d_2 a;
    public static final xc.d_2 b;

    static {
        // The results for h_2 and f_2 are discarded; only a and b retain theirs.
        kd.a_2.a(new h_2());
        a = kd.a_2.a(new b_2());
        b = kd.a_2.a(new c_2());
        // Reading the field initializes l_2
        int ignored = l_2.b;
        kd.a_2.a(new f_2());
    }

    public static final class b_2 implements Callable {
        @Override
        public final Object call() {
            return a_3.a;
        }
    }

    public static final class h_2 implements Callable {
        @Override
        public final Object call() {
            return g_2.a;
        }
    }

    public static final class f_2 implements Callable {
        @Override
        public final Object call() {
            return e_2.a;
        }
    }

    public static final class c_2 implements Callable {
        @Override
        public final Object call() {
            return d_2.a;
        }
    }

    public static final class e_2 {
        public static final id.e_2 a = new id.e_2();
    }

    public static final class d_2 {
        public static final id.d_2 a = new id.d_2();
    }

    public static final class a_3 {
        public static final id.b_2 a = new id.b_2();
    }

    public static final class g_2 {
        public static final k_2 a = new k_2();
    }
}
