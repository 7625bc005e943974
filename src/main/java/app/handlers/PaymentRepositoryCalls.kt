package app.handlers

import app.model.Result2
import app.repository.PaymentRepository
import app.repository.WalletNo

// The payment repository's error-handled calls under the names the payment steps use.

/** Runs a call that needs the wallet number; an error comes back as Result2.Failure. */
suspend fun <T> PaymentRepository.execWithResult(
    logText: String,
    continuation: suspend (WalletNo) -> Result2<T>
): Result2<T> = execWithResultArgWalletNo(logText, continuation)

/** Runs a read that needs no wallet number; an error comes back as Result2.Failure. */
suspend fun <T> PaymentRepository.fetchWithResult(
    logText: String,
    continuation: suspend () -> Result2<T>
): Result2<T> = execWithResult(logText, continuation)
