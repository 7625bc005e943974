/*
 * Implements the merchant DAO on a Room database. Each suspend method hands a callable to
 * CoroutinesRoom.execute, or a function to withTransaction, and returns that call's value through
 * the given Continuation, while countByCategory blocks on the caller's thread. The constructor
 * builds three shared statement adapters on the same database. Every read filters merchant on
 * isActive = 1 AND categoryId < 900 plus its own condition, and each list read maps cursor rows to
 * MerchantEntity with the same column-by-column code. Queries are acquired and bound before
 * execute, then read, closed and released inside the callable.
 */
package app.localstore;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import app.data.entity.MerchantEntity;
import org.threeten.bp.Instant;

import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Apart from the fields fixed in the constructor it keeps no state, so every call builds its own
 * query, cursor and result list.
 */
public final class MerchantDaoImpl implements MerchantDao {
  /**
   * The database that every query, transaction and shared statement here goes through; the
   * constructor also hands it to each adapter.
   */
  public final RoomDatabase __db;

  /**
   * Shared insert statement for merchant rows, created once per DAO so its compiled statement can
   * be reused across inserts.
   */
  public final MerchantInsertAdapter __insertAdapterOfMerchantEntity;

  /**
   * Shared statement that empties the merchant table, created once per DAO.
   */
  public final MerchantDeleteAllAdapter __deleteAllAdapterOfMerchantEntity;

  /**
   * Shared UPDATE used by setFavorite; each acquire must be paired with a release so the compiled
   * statement can be handed out again.
   */
  public final MerchantUpdateFavoriteAdapter __updateFavoriteAdapterOfMerchantEntity;

  /**
   * All three adapters wrap the database passed here, so their statements run on the connections
   * and transactions of __db.
   */
  public MerchantDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfMerchantEntity = new MerchantInsertAdapter(__db);
    this.__deleteAllAdapterOfMerchantEntity = new MerchantDeleteAllAdapter(__db);
    this.__updateFavoriteAdapterOfMerchantEntity = new MerchantUpdateFavoriteAdapter(__db);
  }

  @Override
  public Object replaceAll(final List<MerchantEntity> value, final Continuation<? super Unit> $completion) {
    // Runs the callable through execute with the inTransaction flag true, so its writes commit
    // together or not at all; the callable receives this DAO and the list exactly as given.
    return CoroutinesRoom.execute(__db, true, new PaymentHistoryDeleteCallable(this, value), $completion);
  }

  @Override
  public Object setFavorite(final long id, final boolean isFavorite,
      final Continuation<? super Unit> $completion) {
    // The transaction flag is true here as well, so the begin/end pair inside the callable nests
    // within the transaction that execute opens.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Takes the adapter's statement for this call; it must go back through release in the
        // finally below, whichever way the update ends.
        final SupportSQLiteStatement _stmt = __updateFavoriteAdapterOfMerchantEntity.acquire();
        int _argIndex = 1;
        // SQLite has no boolean type, so the flag is stored as 1 or 0, the value
        // getFavoriteMerchants tests with isFavorite = 1.
        final int _tmp = isFavorite ? 1 : 0;
        // Indexes follow the placeholder order of "UPDATE merchant SET isFavorite = ? WHERE id =
        // ?": 1 is the flag, 2 the id; swapping them would write the id into isFavorite.
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          // The returned row count is ignored: an id with no row updates nothing and the method
          // still completes normally.
          _stmt.executeUpdateDelete();
          // Reached only if the update did not throw; otherwise endTransaction rolls the change
          // back and the exception propagates out of execute to the caller.
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
          // Released after endTransaction on both the success and the failure path, so the next
          // setFavorite call can reuse the statement.
          __updateFavoriteAdapterOfMerchantEntity.release(_stmt);
        }
        // execute resumes the caller with this Unit value once the transaction has ended.
        return Unit.INSTANCE;
      }
    }, $completion);
  }

  public Object clearAll(final Continuation<? super Unit> $completion) {
    // Same write path as replaceAll: the callable runs with the inTransaction flag true and
    // receives only this DAO.
    return CoroutinesRoom.execute(__db, true, new ClearSettingCallable(this), $completion);
  }

  @Override
  public Object getActiveMerchants(final Continuation<? super List<MerchantEntity>> $completion) {
    // Base filter shared by every read in this class. A NULL categoryId makes "categoryId < 900"
    // NULL, so such rows never appear; categoryId 899 is included, 900 is not. There is no ORDER
    // BY, so rows come back in whatever order SQLite produces.
    final RoomSQLiteQuery sql = RoomSQLiteQuery.acquire("SELECT * FROM merchant WHERE isActive = 1 AND categoryId < 900", 0);
    // A new signal per call; execute cancels it when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The transaction flag is false because this is a single SELECT; execute resumes $completion
    // with the list the callable returns.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MerchantEntity>>() {
      @Override
      public List<MerchantEntity> call() throws Exception {
        // The query was acquired before execute and has no arguments, so only reading and mapping
        // happen inside the callable.
        final Cursor _cursor = __db.query(sql);
        try {
          // Positions are looked up by column name once, before the loop; getColumnIndexOrThrow
          // throws if the cursor lacks one of these 24 columns, which stops the whole call instead
          // of returning partial entities.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWalletNo = CursorUtil.getColumnIndexOrThrow(_cursor, "walletNo");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNameKana = CursorUtil.getColumnIndexOrThrow(_cursor, "nameKana");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfTel = CursorUtil.getColumnIndexOrThrow(_cursor, "tel");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfBusinessHours = CursorUtil.getColumnIndexOrThrow(_cursor, "businessHours");
          final int _cursorIndexOfClosedDay = CursorUtil.getColumnIndexOrThrow(_cursor, "closedDay");
          final int _cursorIndexOfClubMember = CursorUtil.getColumnIndexOrThrow(_cursor, "clubMember");
          final int _cursorIndexOfClubRewards = CursorUtil.getColumnIndexOrThrow(_cursor, "clubRewards");
          final int _cursorIndexOfThumbnailImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailImageUrl");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfAvailableBalancesText = CursorUtil.getColumnIndexOrThrow(_cursor, "availableBalancesText");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfPageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "pageIndex");
          final int _cursorIndexOfCashlessRate = CursorUtil.getColumnIndexOrThrow(_cursor, "cashlessRate");
          final int _cursorIndexOfCashlessEnableAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cashlessEnableAt");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          // Pre-sized to the row count; an empty result gives an empty list, never null.
          final List<MerchantEntity> _result = new ArrayList<MerchantEntity>(_cursor.getCount());
          // The cursor starts before the first row, so the body runs once per row and not at all
          // when nothing matches.
          while (_cursor.moveToNext()) {
            final MerchantEntity _item;
            final long _tmpId;
            // id is read as a primitive with no null check, unlike most columns below.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpWalletNo;
            // Nullable columns are tested with isNull first so SQL NULL becomes a Java null rather
            // than a primitive default such as 0 or 0.0 from the typed getter.
            if (_cursor.isNull(_cursorIndexOfWalletNo)) {
              _tmpWalletNo = null;
            } else {
              _tmpWalletNo = _cursor.getString(_cursorIndexOfWalletNo);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpNameKana;
            if (_cursor.isNull(_cursorIndexOfNameKana)) {
              _tmpNameKana = null;
            } else {
              _tmpNameKana = _cursor.getString(_cursorIndexOfNameKana);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            // Boxed Double, so a merchant stored without coordinates keeps null in both lat and
            // lng.
            final Double _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            }
            final Double _tmpLng;
            if (_cursor.isNull(_cursorIndexOfLng)) {
              _tmpLng = null;
            } else {
              _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpTel;
            if (_cursor.isNull(_cursorIndexOfTel)) {
              _tmpTel = null;
            } else {
              _tmpTel = _cursor.getString(_cursorIndexOfTel);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpBusinessHours;
            if (_cursor.isNull(_cursorIndexOfBusinessHours)) {
              _tmpBusinessHours = null;
            } else {
              _tmpBusinessHours = _cursor.getString(_cursorIndexOfBusinessHours);
            }
            final String _tmpClosedDay;
            if (_cursor.isNull(_cursorIndexOfClosedDay)) {
              _tmpClosedDay = null;
            } else {
              _tmpClosedDay = _cursor.getString(_cursorIndexOfClosedDay);
            }
            // Read as Integer; the insert adapter stores its int value with bindLong, so a value
            // in int range reads back unchanged.
            final Integer _tmpClubMember;
            if (_cursor.isNull(_cursorIndexOfClubMember)) {
              _tmpClubMember = null;
            } else {
              _tmpClubMember = _cursor.getInt(_cursorIndexOfClubMember);
            }
            final String _tmpClubRewards;
            if (_cursor.isNull(_cursorIndexOfClubRewards)) {
              _tmpClubRewards = null;
            } else {
              _tmpClubRewards = _cursor.getString(_cursorIndexOfClubRewards);
            }
            final String _tmpThumbnailImageUrl;
            if (_cursor.isNull(_cursorIndexOfThumbnailImageUrl)) {
              _tmpThumbnailImageUrl = null;
            } else {
              _tmpThumbnailImageUrl = _cursor.getString(_cursorIndexOfThumbnailImageUrl);
            }
            // Boxed Long, though the WHERE clause has already removed rows whose categoryId is
            // NULL, so here it is always a value below 900.
            final Long _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            }
            final String _tmpCategoryName;
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            }
            final String _tmpAvailableBalancesText;
            if (_cursor.isNull(_cursorIndexOfAvailableBalancesText)) {
              _tmpAvailableBalancesText = null;
            } else {
              _tmpAvailableBalancesText = _cursor.getString(_cursorIndexOfAvailableBalancesText);
            }
            // Booleans are stored as integers; any non-zero value reads as true, while the insert
            // adapter only ever writes 1 or 0.
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            // Always true for rows of this method, given the isActive = 1 filter.
            _tmpIsActive = _tmp != 0;
            final int _tmpPageIndex;
            // pageIndex is treated as non-null and read straight into a primitive int.
            _tmpPageIndex = _cursor.getInt(_cursorIndexOfPageIndex);
            // Read as Float. The insert adapter widens the float to a double when binding, and
            // narrowing it back restores the same float: 0.05f is stored as 0.05000000074505806
            // and read here as 0.05f.
            final Float _tmpCashlessRate;
            if (_cursor.isNull(_cursorIndexOfCashlessRate)) {
              _tmpCashlessRate = null;
            } else {
              _tmpCashlessRate = _cursor.getFloat(_cursorIndexOfCashlessRate);
            }
            // The stored value is a Long, possibly null. It is converted to a DateTime by
            // InstantConverter.fromTimestamp, the counterpart of toTimestamp used by the insert
            // adapter.
            final Instant _tmpCashlessEnableDate;
            final Long _tmpCashlessEnableAt;
            if (_cursor.isNull(_cursorIndexOfCashlessEnableAt)) {
              _tmpCashlessEnableAt = null;
            } else {
              _tmpCashlessEnableAt = _cursor.getLong(_cursorIndexOfCashlessEnableAt);
            }
            // A NULL column reaches fromTimestamp as null, so what a missing date becomes in the
            // entity is whatever the converter returns for null.
            _tmpCashlessEnableDate = InstantConverter.fromTimestamp(_tmpCashlessEnableAt);
            final boolean _tmpIsFavorite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_1 != 0;
            final boolean _tmpIsNew;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp_2 != 0;
            // Arguments are positional and must follow MerchantEntity's constructor parameter by
            // parameter, 24 values, the same count as the insert adapter's columns; swapping two
            // fields of the same type would still compile and put values in the wrong fields.
            _item = new MerchantEntity(_tmpId,_tmpWalletNo,_tmpName,_tmpNameKana,_tmpDescription,_tmpLat,_tmpLng,_tmpAddress,_tmpTel,_tmpUrl,_tmpBusinessHours,_tmpClosedDay,_tmpClubMember,_tmpClubRewards,_tmpThumbnailImageUrl,_tmpCategoryId,_tmpCategoryName,_tmpAvailableBalancesText,_tmpIsActive,_tmpPageIndex,_tmpCashlessRate,_tmpCashlessEnableDate,_tmpIsFavorite,_tmpIsNew);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query run even if mapping throws; after
          // release the query object may be handed to another acquire, so nothing may use it
          // afterwards.
          _cursor.close();
          sql.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getFavoriteMerchants(final Continuation<? super List<MerchantEntity>> $completion) {
    // Adds isFavorite = 1 to the base filter; setFavorite writes that flag as 1 or 0, so a
    // merchant marked there appears on the next call.
    final RoomSQLiteQuery sql = RoomSQLiteQuery.acquire("SELECT * FROM merchant WHERE isActive = 1 AND categoryId < 900 AND isFavorite = 1", 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MerchantEntity>>() {
      @Override
      public List<MerchantEntity> call() throws Exception {
        // From here the mapping is the same as in getActiveMerchants column for column; only the
        // WHERE clause differs.
        final Cursor _cursor = __db.query(sql);
        try {
          // Positions belong to this cursor, so they are looked up again on every call instead of
          // being kept between calls.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWalletNo = CursorUtil.getColumnIndexOrThrow(_cursor, "walletNo");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNameKana = CursorUtil.getColumnIndexOrThrow(_cursor, "nameKana");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfTel = CursorUtil.getColumnIndexOrThrow(_cursor, "tel");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfBusinessHours = CursorUtil.getColumnIndexOrThrow(_cursor, "businessHours");
          final int _cursorIndexOfClosedDay = CursorUtil.getColumnIndexOrThrow(_cursor, "closedDay");
          final int _cursorIndexOfClubMember = CursorUtil.getColumnIndexOrThrow(_cursor, "clubMember");
          final int _cursorIndexOfClubRewards = CursorUtil.getColumnIndexOrThrow(_cursor, "clubRewards");
          final int _cursorIndexOfThumbnailImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailImageUrl");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfAvailableBalancesText = CursorUtil.getColumnIndexOrThrow(_cursor, "availableBalancesText");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfPageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "pageIndex");
          final int _cursorIndexOfCashlessRate = CursorUtil.getColumnIndexOrThrow(_cursor, "cashlessRate");
          final int _cursorIndexOfCashlessEnableAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cashlessEnableAt");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          // Empty when no active merchant below category 900 is marked favorite.
          final List<MerchantEntity> _result = new ArrayList<MerchantEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MerchantEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpWalletNo;
            if (_cursor.isNull(_cursorIndexOfWalletNo)) {
              _tmpWalletNo = null;
            } else {
              _tmpWalletNo = _cursor.getString(_cursorIndexOfWalletNo);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpNameKana;
            if (_cursor.isNull(_cursorIndexOfNameKana)) {
              _tmpNameKana = null;
            } else {
              _tmpNameKana = _cursor.getString(_cursorIndexOfNameKana);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Double _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            }
            final Double _tmpLng;
            if (_cursor.isNull(_cursorIndexOfLng)) {
              _tmpLng = null;
            } else {
              _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpTel;
            if (_cursor.isNull(_cursorIndexOfTel)) {
              _tmpTel = null;
            } else {
              _tmpTel = _cursor.getString(_cursorIndexOfTel);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpBusinessHours;
            if (_cursor.isNull(_cursorIndexOfBusinessHours)) {
              _tmpBusinessHours = null;
            } else {
              _tmpBusinessHours = _cursor.getString(_cursorIndexOfBusinessHours);
            }
            final String _tmpClosedDay;
            if (_cursor.isNull(_cursorIndexOfClosedDay)) {
              _tmpClosedDay = null;
            } else {
              _tmpClosedDay = _cursor.getString(_cursorIndexOfClosedDay);
            }
            final Integer _tmpClubMember;
            if (_cursor.isNull(_cursorIndexOfClubMember)) {
              _tmpClubMember = null;
            } else {
              _tmpClubMember = _cursor.getInt(_cursorIndexOfClubMember);
            }
            final String _tmpClubRewards;
            if (_cursor.isNull(_cursorIndexOfClubRewards)) {
              _tmpClubRewards = null;
            } else {
              _tmpClubRewards = _cursor.getString(_cursorIndexOfClubRewards);
            }
            final String _tmpThumbnailImageUrl;
            if (_cursor.isNull(_cursorIndexOfThumbnailImageUrl)) {
              _tmpThumbnailImageUrl = null;
            } else {
              _tmpThumbnailImageUrl = _cursor.getString(_cursorIndexOfThumbnailImageUrl);
            }
            final Long _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            }
            final String _tmpCategoryName;
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            }
            final String _tmpAvailableBalancesText;
            if (_cursor.isNull(_cursorIndexOfAvailableBalancesText)) {
              _tmpAvailableBalancesText = null;
            } else {
              _tmpAvailableBalancesText = _cursor.getString(_cursorIndexOfAvailableBalancesText);
            }
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp != 0;
            final int _tmpPageIndex;
            _tmpPageIndex = _cursor.getInt(_cursorIndexOfPageIndex);
            final Float _tmpCashlessRate;
            if (_cursor.isNull(_cursorIndexOfCashlessRate)) {
              _tmpCashlessRate = null;
            } else {
              _tmpCashlessRate = _cursor.getFloat(_cursorIndexOfCashlessRate);
            }
            final Instant _tmpCashlessEnableDate;
            final Long _tmpCashlessEnableAt;
            if (_cursor.isNull(_cursorIndexOfCashlessEnableAt)) {
              _tmpCashlessEnableAt = null;
            } else {
              _tmpCashlessEnableAt = _cursor.getLong(_cursorIndexOfCashlessEnableAt);
            }
            // Same Long-to-Instant path as in getActiveMerchants: a NULL column reaches the
            // converter as null, not as 0.
            _tmpCashlessEnableDate = InstantConverter.fromTimestamp(_tmpCashlessEnableAt);
            final boolean _tmpIsFavorite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
            // Always true in this result, since the query keeps only isFavorite = 1.
            _tmpIsFavorite = _tmp_1 != 0;
            final boolean _tmpIsNew;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp_2 != 0;
            _item = new MerchantEntity(_tmpId,_tmpWalletNo,_tmpName,_tmpNameKana,_tmpDescription,_tmpLat,_tmpLng,_tmpAddress,_tmpTel,_tmpUrl,_tmpBusinessHours,_tmpClosedDay,_tmpClubMember,_tmpClubRewards,_tmpThumbnailImageUrl,_tmpCategoryId,_tmpCategoryName,_tmpAvailableBalancesText,_tmpIsActive,_tmpPageIndex,_tmpCashlessRate,_tmpCashlessEnableDate,_tmpIsFavorite,_tmpIsNew);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          sql.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getByCategoryIds(final long[] categoryIds,
      final Continuation<? super List<MerchantEntity>> $completion) {
    // The IN list is built at call time because its length depends on the array; the rest of the
    // SQL is fixed text.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM merchant WHERE isActive = 1 AND categoryId < 900 AND categoryId IN (");
    // Reading the length throws NullPointerException on a null array, before any query is
    // acquired.
    final int _inputSize = categoryIds.length;
    // one comma-separated placeholder per category id
    for (int _index = 0; _index < _inputSize; _index++) {
      _stringBuilder.append("?");
      // No comma after the last placeholder: for ids {3, 7, 12} the tail becomes "IN (?,?,?)".
      if (_index < _inputSize - 1) {
        _stringBuilder.append(",");
      }
    }
    // With an empty array the loop adds nothing and the SQL ends in "IN ()".
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No fixed arguments come before the list, so the count equals the array length, 3 in the
    // example above.
    final int _argCount = 0 + _inputSize;
    // The argument count passed to acquire must cover every placeholder in the built SQL so each
    // binding has a slot.
    final RoomSQLiteQuery sql = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (long _item : categoryIds) {
      // Placeholders are 1-based, so ids bind at 1..n in array order; a repeated id only repeats a
      // list entry, and each matching row is still returned once.
      sql.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MerchantEntity>>() {
      @Override
      public List<MerchantEntity> call() throws Exception {
        // The ids were copied into the query before execute, so changing the array after this call
        // does not change what is searched.
        final Cursor _cursor = __db.query(sql);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWalletNo = CursorUtil.getColumnIndexOrThrow(_cursor, "walletNo");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNameKana = CursorUtil.getColumnIndexOrThrow(_cursor, "nameKana");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfTel = CursorUtil.getColumnIndexOrThrow(_cursor, "tel");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfBusinessHours = CursorUtil.getColumnIndexOrThrow(_cursor, "businessHours");
          final int _cursorIndexOfClosedDay = CursorUtil.getColumnIndexOrThrow(_cursor, "closedDay");
          final int _cursorIndexOfClubMember = CursorUtil.getColumnIndexOrThrow(_cursor, "clubMember");
          final int _cursorIndexOfClubRewards = CursorUtil.getColumnIndexOrThrow(_cursor, "clubRewards");
          final int _cursorIndexOfThumbnailImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailImageUrl");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfAvailableBalancesText = CursorUtil.getColumnIndexOrThrow(_cursor, "availableBalancesText");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfPageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "pageIndex");
          final int _cursorIndexOfCashlessRate = CursorUtil.getColumnIndexOrThrow(_cursor, "cashlessRate");
          final int _cursorIndexOfCashlessEnableAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cashlessEnableAt");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          // Sized from the cursor like the other list reads; the mapping below is the same as in
          // getActiveMerchants.
          final List<MerchantEntity> _result = new ArrayList<MerchantEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MerchantEntity _item_1;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpWalletNo;
            if (_cursor.isNull(_cursorIndexOfWalletNo)) {
              _tmpWalletNo = null;
            } else {
              _tmpWalletNo = _cursor.getString(_cursorIndexOfWalletNo);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpNameKana;
            if (_cursor.isNull(_cursorIndexOfNameKana)) {
              _tmpNameKana = null;
            } else {
              _tmpNameKana = _cursor.getString(_cursorIndexOfNameKana);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Double _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            }
            final Double _tmpLng;
            if (_cursor.isNull(_cursorIndexOfLng)) {
              _tmpLng = null;
            } else {
              _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpTel;
            if (_cursor.isNull(_cursorIndexOfTel)) {
              _tmpTel = null;
            } else {
              _tmpTel = _cursor.getString(_cursorIndexOfTel);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpBusinessHours;
            if (_cursor.isNull(_cursorIndexOfBusinessHours)) {
              _tmpBusinessHours = null;
            } else {
              _tmpBusinessHours = _cursor.getString(_cursorIndexOfBusinessHours);
            }
            final String _tmpClosedDay;
            if (_cursor.isNull(_cursorIndexOfClosedDay)) {
              _tmpClosedDay = null;
            } else {
              _tmpClosedDay = _cursor.getString(_cursorIndexOfClosedDay);
            }
            final Integer _tmpClubMember;
            if (_cursor.isNull(_cursorIndexOfClubMember)) {
              _tmpClubMember = null;
            } else {
              _tmpClubMember = _cursor.getInt(_cursorIndexOfClubMember);
            }
            final String _tmpClubRewards;
            if (_cursor.isNull(_cursorIndexOfClubRewards)) {
              _tmpClubRewards = null;
            } else {
              _tmpClubRewards = _cursor.getString(_cursorIndexOfClubRewards);
            }
            final String _tmpThumbnailImageUrl;
            if (_cursor.isNull(_cursorIndexOfThumbnailImageUrl)) {
              _tmpThumbnailImageUrl = null;
            } else {
              _tmpThumbnailImageUrl = _cursor.getString(_cursorIndexOfThumbnailImageUrl);
            }
            final Long _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              // Each returned categoryId is one of the requested ids and is below 900, as both
              // conditions of the WHERE clause require.
              _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            }
            final String _tmpCategoryName;
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            }
            final String _tmpAvailableBalancesText;
            if (_cursor.isNull(_cursorIndexOfAvailableBalancesText)) {
              _tmpAvailableBalancesText = null;
            } else {
              _tmpAvailableBalancesText = _cursor.getString(_cursorIndexOfAvailableBalancesText);
            }
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp != 0;
            final int _tmpPageIndex;
            _tmpPageIndex = _cursor.getInt(_cursorIndexOfPageIndex);
            final Float _tmpCashlessRate;
            if (_cursor.isNull(_cursorIndexOfCashlessRate)) {
              _tmpCashlessRate = null;
            } else {
              _tmpCashlessRate = _cursor.getFloat(_cursorIndexOfCashlessRate);
            }
            final Instant _tmpCashlessEnableDate;
            final Long _tmpCashlessEnableAt;
            if (_cursor.isNull(_cursorIndexOfCashlessEnableAt)) {
              _tmpCashlessEnableAt = null;
            } else {
              _tmpCashlessEnableAt = _cursor.getLong(_cursorIndexOfCashlessEnableAt);
            }
            _tmpCashlessEnableDate = InstantConverter.fromTimestamp(_tmpCashlessEnableAt);
            final boolean _tmpIsFavorite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_1 != 0;
            final boolean _tmpIsNew;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp_2 != 0;
            _item_1 = new MerchantEntity(_tmpId,_tmpWalletNo,_tmpName,_tmpNameKana,_tmpDescription,_tmpLat,_tmpLng,_tmpAddress,_tmpTel,_tmpUrl,_tmpBusinessHours,_tmpClosedDay,_tmpClubMember,_tmpClubRewards,_tmpThumbnailImageUrl,_tmpCategoryId,_tmpCategoryName,_tmpAvailableBalancesText,_tmpIsActive,_tmpPageIndex,_tmpCashlessRate,_tmpCashlessEnableDate,_tmpIsFavorite,_tmpIsNew);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          sql.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getByCategory(final long categoryId,
      final Continuation<? super List<MerchantEntity>> $completion) {
    // Single-category form of getByCategoryIds. Because categoryId < 900 stays in the filter, an
    // argument of 900 or more always yields an empty list, for example getByCategory(950).
    final RoomSQLiteQuery sql = RoomSQLiteQuery.acquire("SELECT * FROM merchant WHERE isActive = 1 AND categoryId < 900 AND categoryId = ?", 1);
    int _argIndex = 1;
    // Bound before execute; the long is copied into the query, so the argument is fixed when the
    // method is called.
    sql.bindLong(_argIndex, categoryId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MerchantEntity>>() {
      @Override
      public List<MerchantEntity> call() throws Exception {
        // Mapping below is the same as in getActiveMerchants; only the bound category differs.
        final Cursor _cursor = __db.query(sql);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWalletNo = CursorUtil.getColumnIndexOrThrow(_cursor, "walletNo");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNameKana = CursorUtil.getColumnIndexOrThrow(_cursor, "nameKana");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfTel = CursorUtil.getColumnIndexOrThrow(_cursor, "tel");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfBusinessHours = CursorUtil.getColumnIndexOrThrow(_cursor, "businessHours");
          final int _cursorIndexOfClosedDay = CursorUtil.getColumnIndexOrThrow(_cursor, "closedDay");
          final int _cursorIndexOfClubMember = CursorUtil.getColumnIndexOrThrow(_cursor, "clubMember");
          final int _cursorIndexOfClubRewards = CursorUtil.getColumnIndexOrThrow(_cursor, "clubRewards");
          final int _cursorIndexOfThumbnailImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailImageUrl");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfAvailableBalancesText = CursorUtil.getColumnIndexOrThrow(_cursor, "availableBalancesText");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfPageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "pageIndex");
          final int _cursorIndexOfCashlessRate = CursorUtil.getColumnIndexOrThrow(_cursor, "cashlessRate");
          final int _cursorIndexOfCashlessEnableAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cashlessEnableAt");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final List<MerchantEntity> _result = new ArrayList<MerchantEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MerchantEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpWalletNo;
            if (_cursor.isNull(_cursorIndexOfWalletNo)) {
              _tmpWalletNo = null;
            } else {
              _tmpWalletNo = _cursor.getString(_cursorIndexOfWalletNo);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpNameKana;
            if (_cursor.isNull(_cursorIndexOfNameKana)) {
              _tmpNameKana = null;
            } else {
              _tmpNameKana = _cursor.getString(_cursorIndexOfNameKana);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Double _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            }
            final Double _tmpLng;
            if (_cursor.isNull(_cursorIndexOfLng)) {
              _tmpLng = null;
            } else {
              _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpTel;
            if (_cursor.isNull(_cursorIndexOfTel)) {
              _tmpTel = null;
            } else {
              _tmpTel = _cursor.getString(_cursorIndexOfTel);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpBusinessHours;
            if (_cursor.isNull(_cursorIndexOfBusinessHours)) {
              _tmpBusinessHours = null;
            } else {
              _tmpBusinessHours = _cursor.getString(_cursorIndexOfBusinessHours);
            }
            final String _tmpClosedDay;
            if (_cursor.isNull(_cursorIndexOfClosedDay)) {
              _tmpClosedDay = null;
            } else {
              _tmpClosedDay = _cursor.getString(_cursorIndexOfClosedDay);
            }
            final Integer _tmpClubMember;
            if (_cursor.isNull(_cursorIndexOfClubMember)) {
              _tmpClubMember = null;
            } else {
              _tmpClubMember = _cursor.getInt(_cursorIndexOfClubMember);
            }
            final String _tmpClubRewards;
            if (_cursor.isNull(_cursorIndexOfClubRewards)) {
              _tmpClubRewards = null;
            } else {
              _tmpClubRewards = _cursor.getString(_cursorIndexOfClubRewards);
            }
            final String _tmpThumbnailImageUrl;
            if (_cursor.isNull(_cursorIndexOfThumbnailImageUrl)) {
              _tmpThumbnailImageUrl = null;
            } else {
              _tmpThumbnailImageUrl = _cursor.getString(_cursorIndexOfThumbnailImageUrl);
            }
            final Long _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              // Always equal to the requested categoryId, since the WHERE clause fixes it.
              _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            }
            final String _tmpCategoryName;
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            }
            final String _tmpAvailableBalancesText;
            if (_cursor.isNull(_cursorIndexOfAvailableBalancesText)) {
              _tmpAvailableBalancesText = null;
            } else {
              _tmpAvailableBalancesText = _cursor.getString(_cursorIndexOfAvailableBalancesText);
            }
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp != 0;
            final int _tmpPageIndex;
            _tmpPageIndex = _cursor.getInt(_cursorIndexOfPageIndex);
            final Float _tmpCashlessRate;
            if (_cursor.isNull(_cursorIndexOfCashlessRate)) {
              _tmpCashlessRate = null;
            } else {
              _tmpCashlessRate = _cursor.getFloat(_cursorIndexOfCashlessRate);
            }
            final Instant _tmpCashlessEnableDate;
            final Long _tmpCashlessEnableAt;
            if (_cursor.isNull(_cursorIndexOfCashlessEnableAt)) {
              _tmpCashlessEnableAt = null;
            } else {
              _tmpCashlessEnableAt = _cursor.getLong(_cursorIndexOfCashlessEnableAt);
            }
            _tmpCashlessEnableDate = InstantConverter.fromTimestamp(_tmpCashlessEnableAt);
            final boolean _tmpIsFavorite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_1 != 0;
            final boolean _tmpIsNew;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp_2 != 0;
            _item = new MerchantEntity(_tmpId,_tmpWalletNo,_tmpName,_tmpNameKana,_tmpDescription,_tmpLat,_tmpLng,_tmpAddress,_tmpTel,_tmpUrl,_tmpBusinessHours,_tmpClosedDay,_tmpClubMember,_tmpClubRewards,_tmpThumbnailImageUrl,_tmpCategoryId,_tmpCategoryName,_tmpAvailableBalancesText,_tmpIsActive,_tmpPageIndex,_tmpCashlessRate,_tmpCashlessEnableDate,_tmpIsFavorite,_tmpIsNew);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          sql.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getNewMerchants(final Continuation<? super List<MerchantEntity>> $completion) {
    // Adds isNew = 1 to the base filter; the insert adapter writes the flag as 1 or 0, so exactly
    // the rows inserted with isNew true can match.
    final RoomSQLiteQuery sql = RoomSQLiteQuery.acquire("SELECT * FROM merchant WHERE isActive = 1 AND categoryId < 900 AND isNew = 1", 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MerchantEntity>>() {
      @Override
      public List<MerchantEntity> call() throws Exception {
        // Mapping below is the same as in getActiveMerchants.
        final Cursor _cursor = __db.query(sql);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWalletNo = CursorUtil.getColumnIndexOrThrow(_cursor, "walletNo");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNameKana = CursorUtil.getColumnIndexOrThrow(_cursor, "nameKana");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfTel = CursorUtil.getColumnIndexOrThrow(_cursor, "tel");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfBusinessHours = CursorUtil.getColumnIndexOrThrow(_cursor, "businessHours");
          final int _cursorIndexOfClosedDay = CursorUtil.getColumnIndexOrThrow(_cursor, "closedDay");
          final int _cursorIndexOfClubMember = CursorUtil.getColumnIndexOrThrow(_cursor, "clubMember");
          final int _cursorIndexOfClubRewards = CursorUtil.getColumnIndexOrThrow(_cursor, "clubRewards");
          final int _cursorIndexOfThumbnailImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailImageUrl");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfAvailableBalancesText = CursorUtil.getColumnIndexOrThrow(_cursor, "availableBalancesText");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfPageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "pageIndex");
          final int _cursorIndexOfCashlessRate = CursorUtil.getColumnIndexOrThrow(_cursor, "cashlessRate");
          final int _cursorIndexOfCashlessEnableAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cashlessEnableAt");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final List<MerchantEntity> _result = new ArrayList<MerchantEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MerchantEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpWalletNo;
            if (_cursor.isNull(_cursorIndexOfWalletNo)) {
              _tmpWalletNo = null;
            } else {
              _tmpWalletNo = _cursor.getString(_cursorIndexOfWalletNo);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpNameKana;
            if (_cursor.isNull(_cursorIndexOfNameKana)) {
              _tmpNameKana = null;
            } else {
              _tmpNameKana = _cursor.getString(_cursorIndexOfNameKana);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Double _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            }
            final Double _tmpLng;
            if (_cursor.isNull(_cursorIndexOfLng)) {
              _tmpLng = null;
            } else {
              _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpTel;
            if (_cursor.isNull(_cursorIndexOfTel)) {
              _tmpTel = null;
            } else {
              _tmpTel = _cursor.getString(_cursorIndexOfTel);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpBusinessHours;
            if (_cursor.isNull(_cursorIndexOfBusinessHours)) {
              _tmpBusinessHours = null;
            } else {
              _tmpBusinessHours = _cursor.getString(_cursorIndexOfBusinessHours);
            }
            final String _tmpClosedDay;
            if (_cursor.isNull(_cursorIndexOfClosedDay)) {
              _tmpClosedDay = null;
            } else {
              _tmpClosedDay = _cursor.getString(_cursorIndexOfClosedDay);
            }
            final Integer _tmpClubMember;
            if (_cursor.isNull(_cursorIndexOfClubMember)) {
              _tmpClubMember = null;
            } else {
              _tmpClubMember = _cursor.getInt(_cursorIndexOfClubMember);
            }
            final String _tmpClubRewards;
            if (_cursor.isNull(_cursorIndexOfClubRewards)) {
              _tmpClubRewards = null;
            } else {
              _tmpClubRewards = _cursor.getString(_cursorIndexOfClubRewards);
            }
            final String _tmpThumbnailImageUrl;
            if (_cursor.isNull(_cursorIndexOfThumbnailImageUrl)) {
              _tmpThumbnailImageUrl = null;
            } else {
              _tmpThumbnailImageUrl = _cursor.getString(_cursorIndexOfThumbnailImageUrl);
            }
            final Long _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            }
            final String _tmpCategoryName;
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            }
            final String _tmpAvailableBalancesText;
            if (_cursor.isNull(_cursorIndexOfAvailableBalancesText)) {
              _tmpAvailableBalancesText = null;
            } else {
              _tmpAvailableBalancesText = _cursor.getString(_cursorIndexOfAvailableBalancesText);
            }
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp != 0;
            final int _tmpPageIndex;
            _tmpPageIndex = _cursor.getInt(_cursorIndexOfPageIndex);
            final Float _tmpCashlessRate;
            if (_cursor.isNull(_cursorIndexOfCashlessRate)) {
              _tmpCashlessRate = null;
            } else {
              _tmpCashlessRate = _cursor.getFloat(_cursorIndexOfCashlessRate);
            }
            final Instant _tmpCashlessEnableDate;
            final Long _tmpCashlessEnableAt;
            if (_cursor.isNull(_cursorIndexOfCashlessEnableAt)) {
              _tmpCashlessEnableAt = null;
            } else {
              _tmpCashlessEnableAt = _cursor.getLong(_cursorIndexOfCashlessEnableAt);
            }
            _tmpCashlessEnableDate = InstantConverter.fromTimestamp(_tmpCashlessEnableAt);
            final boolean _tmpIsFavorite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_1 != 0;
            final boolean _tmpIsNew;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsNew);
            // Always true in this result, since the query keeps only isNew = 1.
            _tmpIsNew = _tmp_2 != 0;
            _item = new MerchantEntity(_tmpId,_tmpWalletNo,_tmpName,_tmpNameKana,_tmpDescription,_tmpLat,_tmpLng,_tmpAddress,_tmpTel,_tmpUrl,_tmpBusinessHours,_tmpClosedDay,_tmpClubMember,_tmpClubRewards,_tmpThumbnailImageUrl,_tmpCategoryId,_tmpCategoryName,_tmpAvailableBalancesText,_tmpIsActive,_tmpPageIndex,_tmpCashlessRate,_tmpCashlessEnableDate,_tmpIsFavorite,_tmpIsNew);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          sql.release();
        }
      }
    }, $completion);
  }

  @Override
  public long countByCategory(final long categoryId) {
    // Same filter as getByCategory but counted, and run synchronously on the caller's thread with
    // no coroutine, executor or cancellation signal.
    final RoomSQLiteQuery sql = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM merchant WHERE isActive = 1 AND categoryId < 900 AND categoryId = ?", 1);
    int _argIndex = 1;
    sql.bindLong(_argIndex, categoryId);
    // Room's guard against running this blocking query inside a suspending Room transaction; it
    // throws there instead of running the query.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(sql);
    try {
      final long _result;
      // COUNT(*) yields one row even when nothing matches, so moveToFirst succeeds in practice and
      // the 0 fallback covers a cursor with no rows; with three matching merchants the result is
      // 3.
      if (_cursor.moveToFirst()) {
        // Column 0 is the only column of the result, the count itself.
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      // Closed and released on every path, as in the list reads, but here on the calling thread.
      _cursor.close();
      sql.release();
    }
  }

  @Override
  public Object insertAll(final List<MerchantEntity> value,
      final Continuation<? super Unit> $completion) {
    // withTransaction runs the suspend function inside one transaction, so all its writes commit
    // together, or none do if it throws; the function receives this DAO and the list.
    return RoomDatabaseKt.withTransaction(__db, new SearchAreaBatchFunction(this, value), $completion);
  }

  @Override
  public Object searchActive(final String searchWord,
      final Continuation<? super List<MerchantEntity>> $completion) {
    // Each of five columns is tested as a substring match: the SQL wraps the word in % wildcards,
    // so "cafe" becomes '%cafe%', and SQLite's LIKE ignores ASCII case by default, so "Cafe" also
    // matches. A row qualifies if any one column matches; NULL columns never match. % and _ inside
    // the word act as wildcards, since there is no ESCAPE clause.
    final RoomSQLiteQuery sql = RoomSQLiteQuery.acquire("SELECT * FROM merchant WHERE isActive = 1 AND categoryId < 900 AND (name LIKE '%' || ? || '%' OR nameKana LIKE '%' || ? || '%' OR categoryName LIKE '%' || ? || '%' OR address LIKE '%' || ? || '%' OR description LIKE '%' || ? || '%')", 5);
    int _argIndex = 1;
    // The same word is bound to all five placeholders. A null word binds NULL everywhere, which
    // makes every LIKE NULL, so the result is empty.
    if (searchWord == null) {
      sql.bindNull(_argIndex);
    } else {
      sql.bindString(_argIndex, searchWord);
    }
    // Indexes 1 to 5 follow the order of the columns in the SQL: name, nameKana, categoryName,
    // address, description.
    _argIndex = 2;
    if (searchWord == null) {
      sql.bindNull(_argIndex);
    } else {
      sql.bindString(_argIndex, searchWord);
    }
    _argIndex = 3;
    if (searchWord == null) {
      sql.bindNull(_argIndex);
    } else {
      sql.bindString(_argIndex, searchWord);
    }
    _argIndex = 4;
    if (searchWord == null) {
      sql.bindNull(_argIndex);
    } else {
      sql.bindString(_argIndex, searchWord);
    }
    _argIndex = 5;
    if (searchWord == null) {
      sql.bindNull(_argIndex);
    } else {
      sql.bindString(_argIndex, searchWord);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MerchantEntity>>() {
      @Override
      public List<MerchantEntity> call() throws Exception {
        // The five bindings were fixed before execute; the mapping below is the same as in
        // getActiveMerchants.
        final Cursor _cursor = __db.query(sql);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWalletNo = CursorUtil.getColumnIndexOrThrow(_cursor, "walletNo");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNameKana = CursorUtil.getColumnIndexOrThrow(_cursor, "nameKana");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfTel = CursorUtil.getColumnIndexOrThrow(_cursor, "tel");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfBusinessHours = CursorUtil.getColumnIndexOrThrow(_cursor, "businessHours");
          final int _cursorIndexOfClosedDay = CursorUtil.getColumnIndexOrThrow(_cursor, "closedDay");
          final int _cursorIndexOfClubMember = CursorUtil.getColumnIndexOrThrow(_cursor, "clubMember");
          final int _cursorIndexOfClubRewards = CursorUtil.getColumnIndexOrThrow(_cursor, "clubRewards");
          final int _cursorIndexOfThumbnailImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailImageUrl");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfAvailableBalancesText = CursorUtil.getColumnIndexOrThrow(_cursor, "availableBalancesText");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfPageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "pageIndex");
          final int _cursorIndexOfCashlessRate = CursorUtil.getColumnIndexOrThrow(_cursor, "cashlessRate");
          final int _cursorIndexOfCashlessEnableAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cashlessEnableAt");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final List<MerchantEntity> _result = new ArrayList<MerchantEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MerchantEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpWalletNo;
            if (_cursor.isNull(_cursorIndexOfWalletNo)) {
              _tmpWalletNo = null;
            } else {
              _tmpWalletNo = _cursor.getString(_cursorIndexOfWalletNo);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              // In each returned row at least one of name, nameKana, categoryName, address and
              // description contains the search word, ignoring ASCII case.
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpNameKana;
            if (_cursor.isNull(_cursorIndexOfNameKana)) {
              _tmpNameKana = null;
            } else {
              _tmpNameKana = _cursor.getString(_cursorIndexOfNameKana);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Double _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            }
            final Double _tmpLng;
            if (_cursor.isNull(_cursorIndexOfLng)) {
              _tmpLng = null;
            } else {
              _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpTel;
            if (_cursor.isNull(_cursorIndexOfTel)) {
              _tmpTel = null;
            } else {
              _tmpTel = _cursor.getString(_cursorIndexOfTel);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpBusinessHours;
            if (_cursor.isNull(_cursorIndexOfBusinessHours)) {
              _tmpBusinessHours = null;
            } else {
              _tmpBusinessHours = _cursor.getString(_cursorIndexOfBusinessHours);
            }
            final String _tmpClosedDay;
            if (_cursor.isNull(_cursorIndexOfClosedDay)) {
              _tmpClosedDay = null;
            } else {
              _tmpClosedDay = _cursor.getString(_cursorIndexOfClosedDay);
            }
            final Integer _tmpClubMember;
            if (_cursor.isNull(_cursorIndexOfClubMember)) {
              _tmpClubMember = null;
            } else {
              _tmpClubMember = _cursor.getInt(_cursorIndexOfClubMember);
            }
            final String _tmpClubRewards;
            if (_cursor.isNull(_cursorIndexOfClubRewards)) {
              _tmpClubRewards = null;
            } else {
              _tmpClubRewards = _cursor.getString(_cursorIndexOfClubRewards);
            }
            final String _tmpThumbnailImageUrl;
            if (_cursor.isNull(_cursorIndexOfThumbnailImageUrl)) {
              _tmpThumbnailImageUrl = null;
            } else {
              _tmpThumbnailImageUrl = _cursor.getString(_cursorIndexOfThumbnailImageUrl);
            }
            final Long _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            }
            final String _tmpCategoryName;
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            }
            final String _tmpAvailableBalancesText;
            if (_cursor.isNull(_cursorIndexOfAvailableBalancesText)) {
              _tmpAvailableBalancesText = null;
            } else {
              _tmpAvailableBalancesText = _cursor.getString(_cursorIndexOfAvailableBalancesText);
            }
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp != 0;
            final int _tmpPageIndex;
            _tmpPageIndex = _cursor.getInt(_cursorIndexOfPageIndex);
            final Float _tmpCashlessRate;
            if (_cursor.isNull(_cursorIndexOfCashlessRate)) {
              _tmpCashlessRate = null;
            } else {
              _tmpCashlessRate = _cursor.getFloat(_cursorIndexOfCashlessRate);
            }
            final Instant _tmpCashlessEnableDate;
            final Long _tmpCashlessEnableAt;
            if (_cursor.isNull(_cursorIndexOfCashlessEnableAt)) {
              _tmpCashlessEnableAt = null;
            } else {
              _tmpCashlessEnableAt = _cursor.getLong(_cursorIndexOfCashlessEnableAt);
            }
            _tmpCashlessEnableDate = InstantConverter.fromTimestamp(_tmpCashlessEnableAt);
            final boolean _tmpIsFavorite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_1 != 0;
            final boolean _tmpIsNew;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp_2 != 0;
            _item = new MerchantEntity(_tmpId,_tmpWalletNo,_tmpName,_tmpNameKana,_tmpDescription,_tmpLat,_tmpLng,_tmpAddress,_tmpTel,_tmpUrl,_tmpBusinessHours,_tmpClosedDay,_tmpClubMember,_tmpClubRewards,_tmpThumbnailImageUrl,_tmpCategoryId,_tmpCategoryName,_tmpAvailableBalancesText,_tmpIsActive,_tmpPageIndex,_tmpCashlessRate,_tmpCashlessEnableDate,_tmpIsFavorite,_tmpIsNew);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          sql.release();
        }
      }
    }, $completion);
  }
}
