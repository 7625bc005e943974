package app.localstore;

import java.util.concurrent.Callable;

/**
 * Deletes with a reusable statement, which is returned in finally even if the delete throws.
 */
public final class ClearSettingCallable implements Callable<hg.k_2> {
    public final MerchantDaoImpl dao;

    public ClearSettingCallable(MerchantDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public hg.k_2 call() {
        n1.f_2 simpleSQLiteStatement = this.dao.clearStatement.a();
        this.dao.database.c();
        try {
            simpleSQLiteStatement.q();
            this.dao.database.m();
            return hg.k_2.a;
        } finally {
            this.dao.database.j();
            this.dao.clearStatement.c(simpleSQLiteStatement);
        }
    }
}
