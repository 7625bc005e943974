package app.localstore;

import app.data.entity.MerchantSearchWordHistoryEntity;

public final class MerchantSearchWordInsertAdapter extends j1.g_2 {
    public MerchantSearchWordInsertAdapter(j1.q_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "INSERT OR REPLACE INTO `merchant_search_word_history` (`word`,`updateAt`) VALUES (?,?)";
    }

    @Override
    public final void d(n1.f_2 statement, Object o) {
        MerchantSearchWordHistoryEntity entity = (MerchantSearchWordHistoryEntity) o;
        // A null word is stored as SQL NULL.
        if (entity.word == null) {
            statement.d0(1);
        } else {
            statement.p(1, entity.word);
        }
        // A null converted timestamp is stored as NULL.
        Long _tmp = e5.q0_2.c(entity.updateAt);
        if (_tmp == null) {
            statement.d0(2);
        } else {
            statement.F(2, (long) _tmp);
        }
    }
}
