package app.localstore;

import java.util.ArrayList;
import java.util.List;

/**
 * Delegates transfer favorite replace to the interface default.
 */
public final class BulkInsertFunction implements rg.l_2 {
    public final TransferFavoriteDaoImpl dao;
    public final List items;

    public BulkInsertFunction(TransferFavoriteDaoImpl dao, ArrayList items) {
        this.dao = dao;
        this.items = items;
    }

    @Override
    public final Object u(Object continuation) {
        return TransferFavoriteDao.DefaultImpls.replace(this.dao, this.items, (lg.d_2) continuation);
    }
}
