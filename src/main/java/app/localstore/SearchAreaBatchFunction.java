package app.localstore;

import java.util.ArrayList;
import java.util.List;

/**
 * Defers replacing a merchant list to the interface default, with the continuation passed in.
 */
public final class SearchAreaBatchFunction implements rg.l_2 {
    public final MerchantDaoImpl dao;
    public final List items;

    public SearchAreaBatchFunction(MerchantDaoImpl dao, ArrayList items) {
        this.dao = dao;
        this.items = items;
    }

    @Override
    public final Object u(Object continuation) {
        return MerchantDao.DefaultImpls.replace(this.dao, this.items, (lg.d_2) continuation);
    }
}
