package app.localstore;

import app.data.entity.MerchantSearchAreaHistoryEntity;

/**
 * Deletes a row by id only; the other fields of the entity are ignored.
 */
public final class MerchantSearchAreaDeleteStatement extends j1.g_2 {
    public MerchantSearchAreaDeleteStatement(j1.q_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "DELETE FROM `merchant_search_area_history` WHERE `id` = ?";
    }

    @Override
    public final void d(n1.f_2 statement, Object o) {
        MerchantSearchAreaHistoryEntity value = (MerchantSearchAreaHistoryEntity) o;
        statement.F(1, (long) value.id);
    }
}
