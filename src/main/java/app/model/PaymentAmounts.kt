/*
 * Holds an amount to pay toward a wallet number and spreads it over coin and point balance rows,
 * where each row carries a held amount, an assigned amount and an entered amount. setItems builds
 * the rows from scheduled items and sorts them by expiry. recalculate runs whenever inputPayAmount
 * is set or points are marked or unmarked, and assigns the amount to the rows in that order,
 * skipping unused points. setPayment records a per-balance entry in payments, and status checks
 * these figures against the optional limits to return a numeric code.
 */
package app.model

import app.model.Coin as Coin2
import app.util.Logger2

class PaymentAmounts(val toWalletNo: String, inputPayAmount: Long) {
    /**
     * Null until setItems runs, and every reader treats null as an empty list.
     */
    var items: List<Balance2>? = null

    /**
     * 残高IDごとの支払い入力額
     */
    val payments = mutableMapOf<Long, Long>()

    /**
     * Optional bounds from setItems that status checks before its other rules; null skips that
     * check.
     */
    var lowerLimit: Long? = null
    var upperLimit: Long? = null

    /**
     * The constructor value is stored without going through this setter, so no recalculation
     * happens at construction, only on later assignments.
     */
    var inputPayAmount = inputPayAmount
        set(value) {
            field = value
            recalculate()
        }


    /**
     *  支払い額を並び順に各残高へ割り当て直し、
     *  残高IDごとの入力額を集計し直す
     */
    fun recalculate() {
        // All assigned amounts are cleared first, because each row's share is computed from the
        // running sum of amounts already placed.
        items?.forEach {
            it.amount = 0
        }
        payments.clear()
        if (items != null && items != null) {
            items!!.forEach {
                if (it is Balance2.Point && it.isUse == false) {
                    // 使用しないポイントには割り当てない
                    return@forEach
                }
                // The current row's amount was just reset to zero, so this sum counts only rows
                // handled earlier in this pass.
                val paidAmount = items!!.sumOf { it.amount }
                it.amount = inputPayAmount - paidAmount // 残りの支払い額をこの残高に割り当てる
                val paidAmount2 = items!!.sumOf { it.amount }
                // Every non-skipped row reaches this check with the sum equal to inputPayAmount,
                // so the method returns at the first assigned row. For example, with
                // inputPayAmount 500, that row takes 500 and the loop stops. The payments rebuild
                // and the log below run only when no row is assigned: an empty list, or every row
                // is an unused point.
                if (paidAmount2 >= inputPayAmount) {
                    return
                }
            }
            // groupBy keeps keys in first-appearance order and sums lastInputAmount, not amount,
            // for each balance ID.
            items!!.groupBy { it.balanceId }
                .map { group ->
                    val e = group.value.sumOf { it.lastInputAmount } // balanceIdごとの入力額合計
                    this.payments.put(group.key, e)
                }
        }
        Logger2.log("支払いコインとポイントの再計算 $items")
    }

    /**
     * Only code 1 counts as OK. Every other code is logged and rejected.
     */
    fun isStatusOk(): Boolean {
        if (status != 1) {
            Logger2.log(" statusがOKではありません。")
            return false
        }
        return true
    }

    //この支払いによって使用されるコイン・ポイント内訳

    /**
     * @param isUse Point専用
     * @param lowerLimit 支払い金額下限
     * @param upperLimit 支払い金額上限
     */
    fun setItems(list: List<ScheduledItem>, isUse: Boolean, lowerLimit: Long?, upperLimit: Long?) {
        val coinList = ArrayList<Balance2>()
        val pointList = ArrayList<Balance2>()
        // A coin's amount is converted with toLong, while a point's is passed as is.
        list.filterIsInstance<Coin2>().map { f ->
            val ar = f.expirationInfo
            // A coin with no expiration info becomes one row that uses heldAmount as its hold.
            // Otherwise it becomes one row per expiration entry, all with the same balanceId.
            if (ar == null) {
                coinList.add(
                    Balance2.Coin2(
                        balanceId = f.id,
                        name = f.name,
                        amount = 0,
                        holdAmount = f.heldAmount.toLong(),
                        lastInputAmount = 0,
                        expireDate = null,
                    )
                )
            } else {
                ar.map { hh ->
                    coinList.add(
                        Balance2.Coin2(
                            balanceId = f.id,
                            name = f.name,
                            amount = 0,
                            holdAmount = hh.amount,
                            lastInputAmount = 0,
                            expireDate = hh.date
                        )
                    )
                }
            }
        }
        list.filterIsInstance<Point>().map { f ->
            val ar = f.expirationInfo
            if (ar == null) {
                pointList.add(
                    Balance2.Point(
                        balanceId = f.id,
                        name = f.name,
                        amount = 0,
                        holdAmount = f.heldAmount,
                        lastInputAmount = 0,
                        expireDate = null,
                        isUse
                    )
                )
            } else {
                ar.map { hh ->
                    pointList.add(
                        Balance2.Point(
                            balanceId = f.id,
                            name = f.name,
                            amount = 0,
                            holdAmount = hh.amount,
                            lastInputAmount = 0,
                            expireDate = hh.date,
                            isUse
                        )
                    )
                }
            }
        }
        // ポイント、コインの順に連結したリストを有効期限で並べ替える
        this.items =
            (pointList + coinList).sortedBy { it.expireDate }

        this.lowerLimit = lowerLimit
        this.upperLimit = upperLimit
    }

    fun markAll() {
        // Only points have isUse, so coins are always included in allocation.
        items?.forEach {
            if (it is Balance2.Point) {
                it.isUse = true
            }
        }
        recalculate()

    }

    fun unmarkAll() {
        items?.forEach {
            if (it is Balance2.Point) {
                it.isUse = false
            }
        }
        recalculate()

    }


    /**
     * 保持残高のある項目を残高IDごとにまとめ、コイン、ポイントの順に並べたもの
     */
    val points: List<Balance2>
        get() {
            val pointList = ArrayList<Balance2>()
            // Rows with nothing held are dropped before grouping, so a balance whose held total is
            // zero never appears here.
            items?.filter {
                it.holdAmount > 0
            }
                ?.groupBy { it.balanceId }
                ?.forEach { ff ->
                    val ar = ff.value
                    val hold = ar.sumOf { it.holdAmount }
                    val left = ar.sumOf { it.amount }
                    // The merged row takes its name and expiry from the group's first row, which
                    // after sorting is its earliest-expiring one.
                    val ar2 = ff.value[0]
                    pointList.add(
                        when (ar2) {
                            is Balance2.Coin2 -> ar2.copy(
                                amount = left,
                                holdAmount = hold,
                            )
                            is Balance2.Point -> ar2.copy(
                                amount = left,
                                holdAmount = hold,
                            )
                        }
                    )
                }

            // Coins sort before points, and ties within each kind break by balance ID.
            return pointList.sortedWith(
                compareBy(
                    {
                        when (it) {
                            is Balance2.Coin2 -> 0
                            is Balance2.Point -> 1
                        }
                    },
                    { it.balanceId })
            )
        }

    fun sumAmountByKey(key: Long): Long {
        // Returns 0 when rows were never set or no row has this key.
        val items1 = items ?: return 0
        return items1.filter {
            it.balanceId == key
        }.sumOf { it.amount }
    }

    fun setPayment(key: Long, amount: Long) {
        // The entry is stored even when it exceeds the held total, and status later reports that
        // case as 6.
        payments[key] = amount // このbalanceIdの支払いするコイン合計金額

        val coinAndPoint = items ?: emptyList() // コインまたはポイントのリスト

        val group =
            coinAndPoint.filter { // このbalanceIdの残高のみ
                it.balanceId == key
            }
        group.forEach {
            it.amount = 0
        } // 残高表示の変更用フィールドを一度リセット

        val sumHold = group.sumOf {
            it.holdAmount // このbalanceIdでの保持残高の合計額
        }

        // An entry above the group's held total leaves every row's lastInputAmount unchanged. Row
        // amounts stay zero after this call, because the loop writes only lastInputAmount.
        if (amount <= sumHold) {
            group.forEach {
                val sumAmount = group.sumOf {
                    it.amount
                }
                it.lastInputAmount = amount - sumAmount // 残りの入力額をこの行にセットする
                val sumAmount2 = group.sumOf {
                    it.amount
                }
                if (sumAmount2 >= amount) {
                    return
                } // 入力額に達したら終了
            }
        }
    }

    val status: Int
        get() {
            val coinAndPoint = items ?: emptyList() // コインまたはポイントのリスト
            // Any balance ID whose entry exceeds its own held total marks the whole state as
            // unusual.
            val isUnusual = coinAndPoint.any { item ->
                val e = payments[item.balanceId] ?: 0L

                val sumHold =
                    coinAndPoint.filter {
                        it.balanceId == item.balanceId
                    }
                        .sumOf {
                            it.holdAmount // このbalanceIdでの保持残高の合計額
                        }
                e > sumHold
            }

            val sumHold = items?.sumOf { it.holdAmount } ?: 0L

            val sumAmount = sumAmounts()

            val lowerLimit1 = lowerLimit
            // Limit checks come before all other rules, so, for example, a lower limit of 100 with
            // input 50 gives 7 even when other figures would give a different code.
            if (lowerLimit1 != null) {
                if (sumHold < lowerLimit1) {
                    return 4
                }
                if (inputPayAmount < lowerLimit1) {
                    return 7
                }
            }
            val upperLimit1 = upperLimit
            if (upperLimit1 != null) {
                if (inputPayAmount > upperLimit1) {
                    return 8
                }
            }
            Logger2.log(" statusチェック $sumAmount が 支払い額合計 $inputPayAmount と一致するはず")
            // The first matching case wins. For example, input 1000 with a held total of 800 gives
            // 4. With a held total of 1200, input 1000 gives 3 if only 900 is assigned, 5 if 1100
            // is assigned, and 1 at exactly 1000.
            return when {
                inputPayAmount <= 0 -> 2
                isUnusual -> 6
                inputPayAmount > sumHold -> 4
                inputPayAmount > sumAmount -> 3
                inputPayAmount < sumAmount -> 5
                else -> 1
            }
        }

    /** [status] in the call form the amount input screen uses. */
    fun status(): Int = status

    /**
     * Unlike points, this method keeps rows with a positive assigned amount, sums only amount, and
     * leaves groups in first-appearance order instead of sorting them.
     */
    fun groupPositivePoints(): ArrayList<Balance2> {
        val pointList = ArrayList<Balance2>()
        items?.filter {
            it.amount > 0
        }?.groupBy { it.balanceId }?.forEach {
            val ar = it.value
            val sum = ar.sumOf { it.amount }
            val ar2 = it.value[0]
            pointList.add(
                when (ar2) {
                    is Balance2.Coin2 -> ar2.copy(
                        amount = sum,
                    )
                    is Balance2.Point -> ar2.copy(
                        amount = sum,
                    )
                }
            )
        }
        return pointList
    }

    val percent: Int
        get() {
            // Float division: 250 of 1000 gives 25. An input of 0 gives NaN, which converts to 0,
            // or Infinity, which converts to Int.MAX_VALUE, depending on the assigned sum.
            return (sumAmounts().toFloat() / inputPayAmount.toFloat() * 100).toInt()
        }

    fun sumAmounts(): Long {
        var sumAmount: Long = 0
        items?.forEach {
            sumAmount += it.amount
        }
        return sumAmount
    }


    /** [status] under the name the utility-bill and URL payment screens read. */
    val payableStatus: Int
        get() = status

    /** The allocated total ([sumAmounts]), shown as the paid amount on the balance screens. */
    val balance: Long
        get() = sumAmounts()

    /** [percent] under the name the balance screens read. */
    val usageRate: Int
        get() = percent

    override fun toString(): String {
        return "PaymentAmounts(toWalletNo=$toWalletNo, inputPayAmount=$inputPayAmount)"
    }

    /**
     * Only the wallet number and input amount are compared, so rows, payments and limits play no
     * part in equality or in hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentAmounts) return false

        if (toWalletNo != other.toWalletNo) return false
        if (inputPayAmount != other.inputPayAmount) return false

        return true
    }

    override fun hashCode(): Int {
        var result = toWalletNo.hashCode()
        result = 31 * result + inputPayAmount.hashCode()
        return result
    }

}
