package app.healthcare

import app.core.PieChartHelper
import jp.elrirel.wallet.model.HealthCareBanner
import java.util.Comparator

/**
 * Orders banners ascending by order, with nulls handled by compareNullable; T is unused.
 */
class HealthCareBannerComparator<T> : Comparator<HealthCareBanner> {
    override fun compare(v1: HealthCareBanner, v2: HealthCareBanner): Int {
        return PieChartHelper.compareNullable(v1.order, v2.order)
    }
}
