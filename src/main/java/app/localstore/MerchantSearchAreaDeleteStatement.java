/*
 * Builds the DELETE that removes one merchant_search_area_history row by id; Room calls bind for
 * each entity and fills the single placeholder from its id field.
 */
package app.localstore;

import app.data.entity.MerchantSearchAreaHistoryEntity;

public final class MerchantSearchAreaDeleteStatement extends androidx.room.EntityDeletionOrUpdateAdapter {
    public MerchantSearchAreaDeleteStatement(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `merchant_search_area_history` WHERE `id` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
        MerchantSearchAreaHistoryEntity value = (MerchantSearchAreaHistoryEntity) o;
        statement.bindLong(1, (long) value.id);
    }
}
