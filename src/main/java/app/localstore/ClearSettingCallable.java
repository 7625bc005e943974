/*
 * Deletes all rows through MerchantDaoImpl's shared delete-all statement inside one transaction,
 * as a Callable that returns Unit.
 */
package app.localstore;

import java.util.concurrent.Callable;

public final class ClearSettingCallable implements Callable<kotlin.Unit> {
    public final MerchantDaoImpl dao;

    public ClearSettingCallable(MerchantDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public kotlin.Unit call() {
        androidx.sqlite.db.SupportSQLiteStatement simpleSQLiteStatement = this.dao.__deleteAllAdapterOfMerchantEntity.acquire();
        this.dao.__db.beginTransaction();
        try {
            simpleSQLiteStatement.executeUpdateDelete();
            this.dao.__db.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
            // Release follows endTransaction in finally, so the shared statement goes back for
            // reuse even when the delete or the commit throws.
            this.dao.__deleteAllAdapterOfMerchantEntity.release(simpleSQLiteStatement);
        }
    }
}
