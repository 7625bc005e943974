/*
 * Binds a MerchantEntity to a 24-column INSERT OR REPLACE on merchant, one placeholder per column
 * in the listed order. Nullable fields become SQL NULL, booleans become 1 or 0, and the
 * cashlessEnableAt time goes through InstantConverter before binding.
 */
package app.localstore;

import app.data.entity.MerchantEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Insertion adapter for merchants that replaces an existing row on a unique conflict.
 */
public final class MerchantInsertAdapter extends EntityInsertionAdapter {
  public MerchantInsertAdapter(final RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    // OR REPLACE removes the conflicting row and writes a new one from every listed column, so
    // re-inserting a merchant also overwrites isFavorite with the entity's value, replacing
    // whatever setFavorite stored for that id.
    return "INSERT OR REPLACE INTO `merchant` (`id`,`walletNo`,`name`,`nameKana`,`description`,`lat`,`lng`,`address`,`tel`,`url`,`businessHours`,`closedDay`,`clubMember`,`clubRewards`,`thumbnailImageUrl`,`categoryId`,`categoryName`,`availableBalancesText`,`isActive`,`pageIndex`,`cashlessRate`,`cashlessEnableAt`,`isFavorite`,`isNew`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement, final Object o) {
    // The cast throws ClassCastException for any object that is not a MerchantEntity.
    final MerchantEntity entity = (MerchantEntity) o;
    // Bound as a primitive with no null branch; positions 1 to 24 must follow the column list in
    // createQuery.
    statement.bindLong(1, entity.id);
    if (entity.walletNo == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.walletNo);
    }
    if (entity.name == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.name);
    }
    if (entity.nameKana == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.nameKana);
    }
    if (entity.description == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.description);
    }
    if (entity.lat == null) {
      statement.bindNull(6);
    } else {
      // The boxed Double is unboxed only after the null check, so a null lat or lng binds NULL
      // instead of throwing.
      statement.bindDouble(6, entity.lat);
    }
    if (entity.lng == null) {
      statement.bindNull(7);
    } else {
      statement.bindDouble(7, entity.lng);
    }
    if (entity.address == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, entity.address);
    }
    if (entity.tel == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, entity.tel);
    }
    if (entity.url == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, entity.url);
    }
    if (entity.businessHours == null) {
      statement.bindNull(11);
    } else {
      statement.bindString(11, entity.businessHours);
    }
    if (entity.closedDay == null) {
      statement.bindNull(12);
    } else {
      statement.bindString(12, entity.closedDay);
    }
    if (entity.clubMember == null) {
      statement.bindNull(13);
    } else {
      // Bound through its int value, so the column holds an integer that the DAO reads back with
      // getInt.
      statement.bindLong(13, entity.clubMember.intValue());
    }
    if (entity.clubRewards == null) {
      statement.bindNull(14);
    } else {
      statement.bindString(14, entity.clubRewards);
    }
    if (entity.thumbnailImageUrl == null) {
      statement.bindNull(15);
    } else {
      statement.bindString(15, entity.thumbnailImageUrl);
    }
    if (entity.categoryId == null) {
      statement.bindNull(16);
    } else {
      statement.bindLong(16, entity.categoryId);
    }
    if (entity.categoryName == null) {
      statement.bindNull(17);
    } else {
      statement.bindString(17, entity.categoryName);
    }
    if (entity.availableBalancesText == null) {
      statement.bindNull(18);
    } else {
      statement.bindString(18, entity.availableBalancesText);
    }
    final int _tmp = entity.isActive ? 1 : 0;
    // Stored as 1 or 0; every DAO read filters on isActive = 1.
    statement.bindLong(19, _tmp);
    statement.bindLong(20, entity.pageIndex);
    if (entity.cashlessRate == null) {
      statement.bindNull(21);
    } else {
      // The float is widened to a double for binding; the DAO reads it back with getFloat.
      statement.bindDouble(21, entity.cashlessRate.floatValue());
    }
    // The Long from toTimestamp is what the DAO later passes to fromTimestamp; a null result binds
    // NULL.
    final Long _tmp_1 = InstantConverter.toTimestamp(entity.cashlessEnableAt);
    if (_tmp_1 == null) {
      statement.bindNull(22);
    } else {
      statement.bindLong(22, _tmp_1);
    }
    final int _tmp_2 = entity.isFavorite ? 1 : 0;
    statement.bindLong(23, _tmp_2);
    final int _tmp_3 = entity.isNew ? 1 : 0;
    statement.bindLong(24, _tmp_3);
  }
}
