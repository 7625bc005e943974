package qr.transfer

import app.model.TransferHistory

// Orders favorites before the other histories.
class FavoriteFirstComparator : Comparator<TransferHistory> {
    /**
     * Arguments are swapped, so true sorts before false, which puts favorites first.
     */
    override fun compare(another: TransferHistory, self: TransferHistory): Int {
        return compareValues(self.favorite, another.favorite)
    }
}
