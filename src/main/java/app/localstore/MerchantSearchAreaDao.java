package app.localstore;

import app.data.entity.MerchantSearchAreaHistoryEntity;

import java.util.concurrent.Callable;

/**
 * Stores area search history; writes are transactional, and reads are observed for changes to that
 * table.
 */
public final class MerchantSearchAreaDao implements MerchantSearchAreaDataSource {
    public final j1.q_2 __db;
    public final MerchantSearchAreaDeleteStatement __deleteAdapterOfMerchantSearchAreaHistoryEntity;
    public final MerchantSearchAreaInsertAdapter __insertAdapterOfMerchantSearchAreaHistoryEntity;

    public MerchantSearchAreaDao(final j1.q_2 __db) {
        this.__db = __db;
        this.__insertAdapterOfMerchantSearchAreaHistoryEntity = new MerchantSearchAreaInsertAdapter(__db);
        this.__deleteAdapterOfMerchantSearchAreaHistoryEntity = new MerchantSearchAreaDeleteStatement(__db);
    }

    @Override
    public Object insert(final MerchantSearchAreaHistoryEntity entity,
            final lg.d_2<? super hg.k_2> $completion) {
        return e5.t_2.e(__db, new Callable<hg.k_2>() {
            @Override
            public hg.k_2 call() {
                __db.c();
                try {
                    __insertAdapterOfMerchantSearchAreaHistoryEntity.e(entity);
                    __db.m();
                    return hg.k_2.a;
                } finally {
                    __db.j();
                }
            }
        }, $completion);
    }

    @Override
    public Object delete(final MerchantSearchAreaHistoryEntity entity,
            final lg.d_2<? super hg.k_2> $completion) {
        return e5.t_2.e(__db, new Callable<hg.k_2>() {
            @Override
            public hg.k_2 call() {
                __db.c();
                try {
                    // The statement is returned inside the inner finally, before the transaction
                    // ends, so it is released on failure too.
                    final MerchantSearchAreaDeleteStatement _adapter = __deleteAdapterOfMerchantSearchAreaHistoryEntity;
                    final n1.f_2 _stmt = _adapter.a();
                    try {
                        _adapter.d(_stmt, entity);
                        _stmt.q();
                    } finally {
                        _adapter.c(_stmt);
                    }
                    __db.m();
                    return hg.k_2.a;
                } finally {
                    __db.j();
                }
            }
        }, $completion);
    }

    @Override
    public j1.w_2 observeHistory() {
        final String _sql = "SELECT * FROM merchant_search_area_history ORDER BY updateAt DESC";
        final j1.v _statement = j1.v.h(0, _sql);
        return __db.e.b(new String[]{"merchant_search_area_history"}, new MerchantSearchAreaQuery(this, _statement));
    }
}
