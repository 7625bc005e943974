package app.localstore;

import app.data.entity.MerchantSearchAreaHistoryEntity;

/**
 * Writes one area history row; an existing id is replaced rather than rejected.
 */
public final class MerchantSearchAreaInsertAdapter extends j1.g_2 {
    public MerchantSearchAreaInsertAdapter(j1.q_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "INSERT OR REPLACE INTO `merchant_search_area_history` (`id`,`name`,`isAreaLocation`,`updateAt`) VALUES (?,?,?,?)";
    }

    @Override
    public final void d(n1.f_2 statement, Object o) {
        MerchantSearchAreaHistoryEntity entity = (MerchantSearchAreaHistoryEntity) o;
        statement.F(1, (long) entity.id);
        // A null name is bound as SQL NULL, because binding a null string is not allowed.
        if (entity.name == null) {
            statement.d0(2);
        } else {
            statement.p(2, entity.name);
        }
        statement.F(3, (long) (entity.isAreaLocation ? 1 : 0));
        // The timestamp goes through a converter; when it yields null, the column is stored as
        // NULL.
        Long _tmp = e5.q0_2.c(entity.updateAt);
        if (_tmp == null) {
            statement.d0(4);
        } else {
            statement.F(4, (long) _tmp);
        }
    }
}
