package app.localstore;

import app.data.entity.MerchantSearchWordHistoryEntity;

import java.util.concurrent.Callable;

/**
 * Stores word search history with insert, clear-all and an observed list.
 */
public final class MerchantSearchWordDao implements MerchantSearchWordDataSource {
    public final j1.q_2 __db;
    public final MerchantSearchWordClearStatement __preparedStmtOfClear;
    public final MerchantSearchWordInsertAdapter __insertAdapterOfMerchantSearchWordHistoryEntity;

    public MerchantSearchWordDao(final j1.q_2 __db) {
        this.__db = __db;
        this.__insertAdapterOfMerchantSearchWordHistoryEntity = new MerchantSearchWordInsertAdapter(__db);
        this.__preparedStmtOfClear = new MerchantSearchWordClearStatement(__db);
    }

    @Override
    public Object insert(final MerchantSearchWordHistoryEntity entity,
            final lg.d_2<? super hg.k_2> $completion) {
        return e5.t_2.e(__db, new Callable<hg.k_2>() {
            @Override
            public hg.k_2 call() {
                __db.c();
                try {
                    __insertAdapterOfMerchantSearchWordHistoryEntity.e(entity);
                    __db.m();
                    return hg.k_2.a;
                } finally {
                    __db.j();
                }
            }
        }, $completion);
    }

    @Override
    public Object clear(final lg.d_2<? super hg.k_2> $completion) {
        return e5.t_2.e(__db, new Callable<hg.k_2>() {
            @Override
            public hg.k_2 call() {
                final n1.f_2 _stmt = __preparedStmtOfClear.a();
                __db.c();
                try {
                    _stmt.q();
                    __db.m();
                    return hg.k_2.a;
                } finally {
                    __db.j();
                    __preparedStmtOfClear.c(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public j1.w_2 observeHistory() {
        final String _sql = "SELECT * FROM merchant_search_word_history ORDER BY updateAt DESC";
        final j1.v _statement = j1.v.h(0, _sql);
        return __db.e.b(new String[]{"merchant_search_word_history"}, new MerchantSearchWordQuery(this, _statement));
    }
}
