package app.healthcare

import jp.elrirel.wallet.model.HealthCareBanner
import java.util.Comparator

/**
 * Orders banners ascending by order, with nulls handled by compareValues; T is unused.
 */
class HealthCareBannerComparator<T> : Comparator<HealthCareBanner> {
    override fun compare(v1: HealthCareBanner, v2: HealthCareBanner): Int {
        return compareValues(v1.order, v2.order)
    }
}
