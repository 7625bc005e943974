/*
 * Serializable wallet holding its number, identity, optional expiry and optional list of balance
 * items, with helpers over those balances. applyLimits changes the existing items in place,
 * isDepleted sums their held amounts, and mergeBalances builds a new list that lines up this
 * wallet's items with another list by ID, putting zeroed copies in place of items found on only
 * one side.
 */
package app.model

import org.threeten.bp.ZonedDateTime as t_2
import java.io.Serializable
import app.model.Coin as Coin2

data class Wallet(
    val no: String,
    val identity: NamedItem,
    val expireAt: t_2?,
    val balances: List<ScheduledItem>?
): Serializable {

    /**
     * Each balance takes the amount of the first limit with the same ID; balances without a match
     * keep their value, and a null list does nothing.
     */
    fun applyLimits(limits: List<AmountHoldLimit>) {
        balances?.forEach { balancesItem ->
            limits.firstOrNull { it.id == balancesItem.id }
                ?.let { balancesItem.amountHoldLimit = it.amount }
        }
    }

    /**
     * A null list counts as depleted, as does a held total of zero or less; an empty list sums to
     * 0 and returns true.
     */
    fun isDepleted(): Boolean {
        val balances = balances ?: return true
        return balances.sumOf { it.heldAmount } <= 0
    }

    fun mergeBalances(otherBalances: List<ScheduledItem>): List<ScheduledItem> {
        val mine = balances?.map { it.id }.orEmpty()
        val others = otherBalances.map { it.id }

        val list = mutableMapOf<Long, ScheduledItem>()
        when {
            // IDが一致する場合：現在の残高をそのまま採用
            mine == others -> {
                balances?.forEach { list[it.id] = it }
            }
            // IDが一致しない場合：otherにないIDは残高0円とし、不足しているIDで補完（残高は0円とする）
            else -> {
                // Example: own IDs [1,2] and other IDs [2,3] give 1 zeroed, 2 kept as is and 3
                // added zeroed; mutableMapOf keeps insertion order, so the result is 1, 2, 3.
                balances?.forEach {
                    if (others.contains(it.id)) {
                        list[it.id] = it
                    } else {
                        list[it.id] = it.zeroed()
                    }
                }
                otherBalances.forEach { balancesItem ->
                    if (!list.containsKey(balancesItem.id)) {
                        list[balancesItem.id] = balancesItem.zeroed()
                    }
                }
            }
        }
        return list.values.toList()
    }

    /** [mergeBalances] under the name the utility-bill input screen calls. */
    fun filterScheduledItems(otherBalances: List<ScheduledItem>): List<ScheduledItem> = mergeBalances(otherBalances)

    companion object {

        // Coin copies keep their ID and name with amount 0, and Point copies drop their expiration
        // info; the when has no else, so any new ScheduledItem subtype must be handled here.
        private fun ScheduledItem.zeroed(): ScheduledItem {
            return when (this) {
                is Coin2 -> Coin2(
                    id = id,
                    name = name,
                    amount = 0
                )
                is Point -> Point(
                    id = id,
                    name = name,
                    expirationInfo = null
                )
            }
        }
    }
}
