/*
 * Binds a MerchantSearchWordHistoryEntity into an INSERT OR REPLACE on
 * merchant_search_word_history: position 1 takes the word, which may be bound as NULL, and
 * position 2 takes the updateAt timestamp.
 */
package app.localstore;

import app.data.entity.MerchantSearchWordHistoryEntity;

public final class MerchantSearchWordInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public MerchantSearchWordInsertAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `merchant_search_word_history` (`word`,`updateAt`) VALUES (?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
        MerchantSearchWordHistoryEntity entity = (MerchantSearchWordHistoryEntity) o;
        if (entity.word == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.word);
        }
        // The Instant is stored as the Long from InstantConverter.toTimestamp; a null result is
        // written as SQL NULL.
        Long _tmp = InstantConverter.toTimestamp(entity.updateAt);
        if (_tmp == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, (long) _tmp);
        }
    }
}
