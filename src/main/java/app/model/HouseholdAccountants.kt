package app.model

import jp.elrirel.wallet.model.HouseholdAccountant

/** The household-account entries (label and memo per history) of the months read. */
typealias HouseholdAccountants = List<HouseholdAccountant>
