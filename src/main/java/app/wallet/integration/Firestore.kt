package app.wallet.integration

import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot
import dateformat.DateFormatter
import org.threeten.bp.ZonedDateTime as DateTime
import jp.elrirel.wallet.model.HouseholdAccountant
import kotlinx.coroutines.tasks.await
import app.model.SilentException
import app.verify.AppUtils

class Firestore {
  companion object {
    private val monthFormat = DateFormatter.ofPattern("yyyyMM")
  }

  /**
   * FirebaseFirestore.getInstance() is deferred until the first access to firestore.
   */
  private val lazyFirestore = lazy { FirebaseFirestore.getInstance() }

  val firestore: FirebaseFirestore by lazyFirestore

  // Sub-collection of the "expenses" document in the base collection returned by a()
  fun expenseCollection(wallet: String): CollectionReference =
    firestore.a().document("expenses").collection(wallet)

  suspend fun find(id: String): Map<String, Any?>? {
    val doc = firestore.a().document(id).getDocWithCatch()
    // Null means the document doesn't exist. Read errors surface as SilentException, not as null.
    return doc.data
  }

  suspend fun findAttachedInLabelInfo(walletNo: String): List<AttachedLabelInfo> {
    val query =
      expenseCollection("householdAccountants")
        .document(walletNo)
        .collection("attachedInLabels")
        .getQueryWithCatch()
    return query.documents.map { AppUtils.parseLabelInfo(it) }
  }

  suspend fun findAttachedOutLabelInfo(walletNo: String): List<AttachedLabelInfo> {
    val query =
      expenseCollection("householdAccountants")
        .document(walletNo)
        .collection("attachedOutLabels")
        .getQueryWithCatch()
    return query.documents.map { AppUtils.parseLabelInfo(it) }
  }

  suspend fun findCandidateInLabels(): List<CandidateLabel> {
    val query =
      expenseCollection("candidateInLabels")
        .getQueryWithCatch()
    return query.documents.map { AppUtils.parseCandidateLabel(it) }
  }

  suspend fun findCandidateOutLabels(): List<CandidateLabel> {
    val query =
      expenseCollection("candidateOutLabels")
        .getQueryWithCatch()
    return query.documents.map { AppUtils.parseCandidateLabel(it) }
  }

  // One sub-collection per month, keyed by "yyyyMM", starting at startYm
  suspend fun findHouseholdAccountants(
    walletNo: String,
    startYm: DateTime,
    months: Long
  ): List<HouseholdAccountant> {
    // Runs one query per month, in sequence, and concatenates the results in month order. For
    // example, startYm of 2023-11 with months = 3 reads "202311", "202312" and "202401". months of
    // zero or less returns an empty list without any query.
    return (0 until months).flatMap {
        val subCollection =
          expenseCollection("householdAccountants")
            .document(walletNo)
            .collection(startYm.plusMonths(it).format(monthFormat))
        // Document ids must be numeric. Each id replaces the object's id field, and an id that
        // doesn't parse as a Long throws NumberFormatException.
        return@flatMap subCollection
          .getQueryWithCatch()
          .documents
          .map { snapshot ->
            (snapshot
              .toObject(HouseholdAccountant::class.java) as HouseholdAccountant)
              .copy(id = snapshot.id.toLong())
          }
      }
  }

  suspend fun findInLabels(): List<Label> {
    val query =
      expenseCollection("inLabels")
        .getQueryWithCatch()
    return query.documents.map { AppUtils.parseLabel(it) }
  }

  suspend fun findMappingWallet(walletNo: String): String? {
    val doc =
      firestore
        .a()
        .document("mapping")
        .collection("wallets")
        .document(walletNo)
        .getDocWithCatch()
    // Returns null when the mapping document or its "toWalletNo" field is absent. A non-string
    // value is converted with toString().
    return doc.data?.get("toWalletNo")?.toString()
  }

  suspend fun findOutLabels(): List<Label> {
    val query =
      expenseCollection("outLabels")
        .getQueryWithCatch()
    return query.documents.map { AppUtils.parseLabel(it) }
  }

  suspend fun findSevenBank(): String {
    // The "attention" field is read as a list and joined with newlines. When the document, the
    // field or the list type is missing, this returns "" instead of null.
    return (find("sevenbank")?.get("attention") as? List<*>)?.joinToString("\n") ?: ""
  }

  suspend fun findSpecifiedInLabels(): List<SpecifiedLabel> {
    val query =
      expenseCollection("specifiedInLabels")
        .getQueryWithCatch()
    return query.documents.map { AppUtils.parseSpecifiedLabel(it) }
  }

  suspend fun findSpecifiedOutLabels(): List<SpecifiedLabel> {
    val query =
      expenseCollection("specifiedOutLabels")
        .getQueryWithCatch()
    return query.documents.map { AppUtils.parseSpecifiedLabel(it) }
  }

  suspend fun DocumentReference.getDocWithCatch(): DocumentSnapshot {
    try {
      return get().await()
    } catch (e: FirebaseFirestoreException) {
      // Every Firestore failure is rethrown as SilentException, and the original exception and its
      // cause are dropped.
      throw SilentException("FirebaseFirestoreExceptionをキャッチしました。")
    }
  }

  suspend fun CollectionReference.getQueryWithCatch(): QuerySnapshot {
    try {
      return get().await()
    } catch (e: FirebaseFirestoreException) {
      throw SilentException("FirebaseFirestoreExceptionをキャッチしました。")
    }
  }
}
