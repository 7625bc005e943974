package converter

import app.model.RallyReward
import app.model.RallyRewardBalance
import jp.elrirel.wallet.data.remote.models.RallyCoin

/** One reward of a rally: the coin with its unit, the reward's sequence, amount and expiry. */
fun RallyCoin.toGrantDetail() = RallyReward(
    balance = RallyRewardBalance(id = coin.id, name = coin.name, unit = coin.unit.orEmpty()),
    seq = seq,
    amount = amount,
    expireAt = expireAt?.toZonedDateTime(),
)
