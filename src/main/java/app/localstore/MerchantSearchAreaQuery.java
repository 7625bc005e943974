/*
 * Reads every row of merchant_search_area_history into entities each time the LiveData from
 * MerchantSearchAreaDao asks for fresh data. The query object is kept across runs rather than
 * released after each call, because the same Callable is invoked again on every table change.
 */
package app.localstore;

import android.database.Cursor;

import app.data.entity.MerchantSearchAreaHistoryEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class MerchantSearchAreaQuery implements Callable<List<MerchantSearchAreaHistoryEntity>> {
    public final MerchantSearchAreaDao dao;
    public final androidx.room.RoomSQLiteQuery query;

    public MerchantSearchAreaQuery(MerchantSearchAreaDao dao, androidx.room.RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public List<MerchantSearchAreaHistoryEntity> call() {
        // Follows the query's ORDER BY updateAt DESC, so the newest entries come first; SQLite
        // sorts NULL below every value, so rows with a NULL updateAt come last.
        Cursor _cursor = this.dao.__db.query(this.query);
        try {
            int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfIsAreaLocation = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isAreaLocation");
            int _cursorIndexOfUpdateAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "updateAt");
            // The list is presized from the row count; an empty table yields an empty list, never
            // null.
            List<MerchantSearchAreaHistoryEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String _tmpName;
                boolean _tmpIsAreaLocation;
                org.threeten.bp.Instant _tmpUpdateAt;
                long _tmpId = _cursor.getLong(_cursorIndexOfId);
                // Declared inside the loop so a NULL updateAt in one row cannot inherit the
                // previous row's timestamp.
                Long _tmp = null;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                // Any nonzero stored integer reads as true.
                _tmpIsAreaLocation = _cursor.getInt(_cursorIndexOfIsAreaLocation) != 0;
                if (!_cursor.isNull(_cursorIndexOfUpdateAt)) {
                    _tmp = Long.valueOf(_cursor.getLong(_cursorIndexOfUpdateAt));
                }
                _tmpUpdateAt = InstantConverter.fromTimestamp(_tmp);
                _result.add(new MerchantSearchAreaHistoryEntity(_tmpId, _tmpName, _tmpIsAreaLocation, _tmpUpdateAt));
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
