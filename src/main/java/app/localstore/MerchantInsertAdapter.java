package app.localstore;

import app.core.GiftRepository;
import app.data.entity.MerchantEntity;

import j1.g_2;
import j1.q_2;
import n1.f_2;

/**
 * Insertion adapter for merchants that replaces an existing row on a unique conflict.
 */
public final class MerchantInsertAdapter extends g_2 {
  /**
   * The adapter is bound to the database handle given here.
   */
  public MerchantInsertAdapter(final q_2 db) {
    super(db);
  }

  /**
   * All 24 columns are listed explicitly. The bind indexes in d() follow this order, from 1 for id
   * to 24 for isNew.
   */
  @Override
  public final String b() {
    return "INSERT OR REPLACE INTO `merchant` (`id`,`walletNo`,`name`,`nameKana`,`description`,`lat`,`lng`,`address`,`tel`,`url`,`businessHours`,`closedDay`,`clubMember`,`clubRewards`,`thumbnailImageUrl`,`categoryId`,`categoryName`,`availableBalancesText`,`isActive`,`pageIndex`,`cashlessRate`,`cashlessEnableAt`,`isFavorite`,`isNew`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * Binds one entity. The object is cast unconditionally, so any other type throws
   * ClassCastException.
   */
  @Override
  public final void d(final f_2 statement, final Object o) {
    final MerchantEntity entity = (MerchantEntity) o;
    // id is always bound. With OR REPLACE, an existing row with that id is replaced wholesale, so
    // fields not set on the entity, including isFavorite, are overwritten.
    statement.F(1, entity.id);
    // Each nullable field binds SQL NULL explicitly. Otherwise a reused statement could keep a
    // value from the previous entity.
    if (entity.walletNo == null) {
      statement.d0(2);
    } else {
      statement.p(2, entity.walletNo);
    }
    if (entity.name == null) {
      statement.d0(3);
    } else {
      statement.p(3, entity.name);
    }
    if (entity.nameKana == null) {
      statement.d0(4);
    } else {
      statement.p(4, entity.nameKana);
    }
    if (entity.description == null) {
      statement.d0(5);
    } else {
      statement.p(5, entity.description);
    }
    if (entity.lat == null) {
      statement.d0(6);
    } else {
      // Doubles are bound with the value first and the index second, the reverse of the text and
      // integer binders.
      statement.b0(entity.lat, 6);
    }
    if (entity.lng == null) {
      statement.d0(7);
    } else {
      statement.b0(entity.lng, 7);
    }
    if (entity.address == null) {
      statement.d0(8);
    } else {
      statement.p(8, entity.address);
    }
    if (entity.tel == null) {
      statement.d0(9);
    } else {
      statement.p(9, entity.tel);
    }
    if (entity.url == null) {
      statement.d0(10);
    } else {
      statement.p(10, entity.url);
    }
    if (entity.businessHours == null) {
      statement.d0(11);
    } else {
      statement.p(11, entity.businessHours);
    }
    if (entity.closedDay == null) {
      statement.d0(12);
    } else {
      statement.p(12, entity.closedDay);
    }
    if (entity.clubMember == null) {
      statement.d0(13);
    } else {
      // Unboxed only after the null check, so a null clubMember never throws here.
      statement.F(13, entity.clubMember.intValue());
    }
    if (entity.clubRewards == null) {
      statement.d0(14);
    } else {
      statement.p(14, entity.clubRewards);
    }
    if (entity.thumbnailImageUrl == null) {
      statement.d0(15);
    } else {
      statement.p(15, entity.thumbnailImageUrl);
    }
    if (entity.categoryId == null) {
      statement.d0(16);
    } else {
      statement.F(16, entity.categoryId);
    }
    if (entity.categoryName == null) {
      statement.d0(17);
    } else {
      statement.p(17, entity.categoryName);
    }
    if (entity.availableBalancesText == null) {
      statement.d0(18);
    } else {
      statement.p(18, entity.availableBalancesText);
    }
    // Booleans are written as 1 or 0 to match the = 1 filters in the DAO queries.
    final int _tmp = entity.isActive ? 1 : 0;
    statement.F(19, _tmp);
    statement.F(20, entity.pageIndex);
    if (entity.cashlessRate == null) {
      statement.d0(21);
    } else {
      // cashlessRate is bound as a float, through the same value-then-index binder.
      statement.b0(entity.cashlessRate.floatValue(), 21);
    }
    // The DateTime is converted to a Long by the counterpart of the DAO's toDateTime. A null
    // result stores NULL.
    final Long _tmp_1 = GiftRepository.fromDateTime(entity.cashlessEnableAt);
    if (_tmp_1 == null) {
      statement.d0(22);
    } else {
      statement.F(22, _tmp_1);
    }
    final int _tmp_2 = entity.isFavorite ? 1 : 0;
    statement.F(23, _tmp_2);
    final int _tmp_3 = entity.isNew ? 1 : 0;
    statement.F(24, _tmp_3);
  }
}
