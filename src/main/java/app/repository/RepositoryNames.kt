/*
 * Type aliases only: each name is the very type it points to, so values pass between the names
 * with no conversion.
 */
package app.repository

// The action files name the repositories below under these names.
typealias AccountHolder = WalletNo
typealias AuthRepository = SessionRepository
typealias PhoneAuthRepository = IdentityRepository
typealias RallyRepository = StampRallyRepository
typealias TransferRepository = TransactionRepository
typealias GiftRepository = CampaignRepository
typealias MinaBankingReloadRepository = BankingServiceHolder
typealias ActPayUtilityBillsRepository = UtilityBillsRepository
typealias MyNumberPointRepository = MynapointRepository
