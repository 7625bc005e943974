/*
 * Holds the reusable SQL that deletes every merchant_search_word_history row, handed out through
 * Room's acquire and release.
 */
package app.localstore;

public final class MerchantSearchWordClearStatement extends androidx.room.SharedSQLiteStatement {
    public MerchantSearchWordClearStatement(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM merchant_search_word_history";
    }
}
