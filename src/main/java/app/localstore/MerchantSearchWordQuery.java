/*
 * Turns every merchant_search_word_history row into an entity list, newest updateAt first, each
 * time the DAO's LiveData re-runs it after a table change. It keeps the query object across runs
 * and closes only the cursor on each run.
 */
package app.localstore;

import android.database.Cursor;

import app.data.entity.MerchantSearchWordHistoryEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class MerchantSearchWordQuery implements Callable<List<MerchantSearchWordHistoryEntity>> {
    public final MerchantSearchWordDao dao;
    public final androidx.room.RoomSQLiteQuery query;

    public MerchantSearchWordQuery(MerchantSearchWordDao dao, androidx.room.RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public List<MerchantSearchWordHistoryEntity> call() {
        Cursor _cursor = this.dao.__db.query(this.query);
        try {
            int _cursorIndexOfWord = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "word");
            int _cursorIndexOfUpdateAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "updateAt");
            // An empty table produces an empty list rather than null.
            List<MerchantSearchWordHistoryEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String _tmpWord;
                org.threeten.bp.Instant _tmpUpdateAt;
                // Reset for every row so a NULL updateAt stays null instead of carrying the
                // previous row's value into fromTimestamp.
                Long _tmp = null;
                if (_cursor.isNull(_cursorIndexOfWord)) {
                    _tmpWord = null;
                } else {
                    _tmpWord = _cursor.getString(_cursorIndexOfWord);
                }
                if (!_cursor.isNull(_cursorIndexOfUpdateAt)) {
                    _tmp = Long.valueOf(_cursor.getLong(_cursorIndexOfUpdateAt));
                }
                _tmpUpdateAt = InstantConverter.fromTimestamp(_tmp);
                _result.add(new MerchantSearchWordHistoryEntity(_tmpWord, _tmpUpdateAt));
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    // The query is released only when this observed callable is collected.
    @Override
    public final void finalize() {
        this.query.release();
    }
}
