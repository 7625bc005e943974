/*
 * Binds a MerchantSearchAreaHistoryEntity into an INSERT OR REPLACE on
 * merchant_search_area_history, with placeholders 1 to 4 in the order of the column list.
 */
package app.localstore;

import app.data.entity.MerchantSearchAreaHistoryEntity;

public final class MerchantSearchAreaInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public MerchantSearchAreaInsertAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `merchant_search_area_history` (`id`,`name`,`isAreaLocation`,`updateAt`) VALUES (?,?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
        MerchantSearchAreaHistoryEntity entity = (MerchantSearchAreaHistoryEntity) o;
        statement.bindLong(1, (long) entity.id);
        if (entity.name == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.name);
        }
        statement.bindLong(3, (long) (entity.isAreaLocation ? 1 : 0));
        // updateAt is stored as the Long from InstantConverter.toTimestamp; when that is null the
        // column is set to NULL, and the reader later passes that null to fromTimestamp.
        Long _tmp = InstantConverter.toTimestamp(entity.updateAt);
        if (_tmp == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, (long) _tmp);
        }
    }
}
