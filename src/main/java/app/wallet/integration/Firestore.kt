/*
 * Reads wallet data from Cloud Firestore and turns each document into a model object. Most reads
 * fetch a whole collection under wallet/expenses/<name> through getQueryWithCatch or
 * getDocWithCatch, which rethrow a FirebaseFirestoreException as SilentException. AppUtils then
 * maps each snapshot, choosing the model class from a "type" or "categoryType" field and writing
 * the document id into a key field. One FirebaseFirestore instance, created on first use, serves
 * every call, and every read suspends until its task completes.
 */
package app.wallet.integration

import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot
import org.threeten.bp.format.DateTimeFormatter as DateFormatter
import org.threeten.bp.ZonedDateTime as DateTime
import jp.elrirel.wallet.model.HouseholdAccountant
import kotlinx.coroutines.tasks.await
import app.model.SilentException
import app.model.HistoryItem as AttachedLabelInfo
import app.model.Category2 as CandidateLabel
import jp.elrirel.wallet.model.SpecifiedLabelInfo as SpecifiedLabel
import jp.elrirel.wallet.model.Label
import jp.elrirel.wallet.model.CategorySpecifiedLabelInfo
import jp.elrirel.wallet.model.DealerLabelInfo
import jp.elrirel.wallet.model.DealerSpecifiedLabelInfo
import jp.elrirel.wallet.model.History
import jp.elrirel.wallet.model.HistoryTypeLabelInfo
import jp.elrirel.wallet.model.HistoryTypeSpecifiedLabelInfo
import jp.elrirel.wallet.model.MainCandidateLabelInfo
import jp.elrirel.wallet.model.SubCandidateLabelInfo

class Firestore {
  companion object {
    /**
     * Six digits with a zero-padded month, so month 3 of a year becomes that year followed by
     * "03", matching the per-month collection names.
     */
    private val monthFormat = DateFormatter.ofPattern("yyyyMM")
  }

  /**
   * Kept as a separate Lazy so getInstance runs once, on the first read of firestore, and never
   * when the class is only constructed.
   */
  private val lazyFirestore = lazy { FirebaseFirestore.getInstance() }

  val firestore: FirebaseFirestore by lazyFirestore

  // Sub-collection of the "expenses" document in the base collection "wallet"
  fun expenseCollection(wallet: String): CollectionReference =
    firestore.collection("wallet").document("expenses").collection(wallet)

  /**
   * Returns null when the snapshot holds no data, as for a missing document; read failures surface
   * as SilentException.
   */
  suspend fun find(id: String): Map<String, Any?>? {
    val doc = firestore.collection("wallet").document(id).getDocWithCatch()
    return doc.data
  }

  /**
   * Reads householdAccountants/<walletNo>/attachedInLabels; one document with an unknown "type"
   * makes parseLabelInfo throw, so the whole list fails rather than skipping it.
   */
  suspend fun findAttachedInLabelInfo(walletNo: String): List<AttachedLabelInfo> {
    val query =
      expenseCollection("householdAccountants")
        .document(walletNo)
        .collection("attachedInLabels")
        .getQueryWithCatch()
    return query.documents.map { AppUtils.parseLabelInfo(it) }
  }

  /**
   * Same path and parsing as the in-labels read, on the attachedOutLabels collection.
   */
  suspend fun findAttachedOutLabelInfo(walletNo: String): List<AttachedLabelInfo> {
    val query =
      expenseCollection("householdAccountants")
        .document(walletNo)
        .collection("attachedOutLabels")
        .getQueryWithCatch()
    return query.documents.map { AppUtils.parseLabelInfo(it) }
  }

  /**
   * Every document needs categoryType "main" or "sub" and a numeric id, otherwise parsing throws.
   */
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
    // Offsets run from 0 to months minus 1, so months = 3 reads the start month and the two after
    // it; months of 0 or less gives an empty list and no reads. Months are fetched one after
    // another and results kept in month order.
    return (0 until months).flatMap {
        val subCollection =
          expenseCollection("householdAccountants")
            .document(walletNo)
            .collection(startYm.plusMonths(it).format(monthFormat))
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

  /**
   * Returns null when the mapping document or its toWalletNo field is absent; a non-string value
   * comes back in its string form.
   */
  suspend fun findMappingWallet(walletNo: String): String? {
    val doc =
      firestore
        .collection("wallet")
        .document("mapping")
        .collection("wallets")
        .document(walletNo)
        .getDocWithCatch()
    return doc.data?.get("toWalletNo")?.toString()
  }

  suspend fun findOutLabels(): List<Label> {
    val query =
      expenseCollection("outLabels")
        .getQueryWithCatch()
    return query.documents.map { AppUtils.parseLabel(it) }
  }

  /**
   * A missing document, missing field or non-list field yields ""; list items are joined by their
   * string forms, so ["a", "b"] becomes "a\nb".
   */
  suspend fun findSevenBank(): String {
    return (find("sevenbank")?.get("attention") as? List<*>)?.joinToString("\n") ?: ""
  }

  /** The company number of the same document ("" when absent), which the Seven Bank ATM asks for. */
  suspend fun findSevenBankCompanyCode(): String = find("sevenbank")?.get("companyCode")?.toString() ?: ""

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

  /**
   * Declared as a member extension, so it is callable only inside this class; exceptions of other
   * types pass through unchanged.
   */
  suspend fun DocumentReference.getDocWithCatch(): DocumentSnapshot {
    try {
      return get().await()
    } catch (e: FirebaseFirestoreException) {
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

/**
 * The label parsing of app/verify/AppUtils.kt (that file stays out of the build: its other members
 * use obfuscated names), for the documents read here: the "type"/"categoryType" field picks the
 * class, and the document id fills the key field.
 */
private object AppUtils {
  /**
   * "historyType" matches the id exactly against HistoryType enum names and leaves null when none
   * matches; a missing or other type throws IllegalStateException through error.
   */
  fun parseLabelInfo(doc: DocumentSnapshot): AttachedLabelInfo {
    return when (doc.getString("type")) {
      "dealer" -> (doc.toObject(DealerLabelInfo::class.java) as DealerLabelInfo).copy(dealerWalletNo = doc.id)
      "historyType" -> (doc.toObject(HistoryTypeLabelInfo::class.java) as HistoryTypeLabelInfo)
        .copy(historyType = History.Companion.HistoryType.values().find { it.name == doc.id })
      else -> error("不正な紐付き情報です")
    }
  }

  fun parseCandidateLabel(doc: DocumentSnapshot): CandidateLabel {
    return when (doc.getString("categoryType")) {
      "main" -> (doc.toObject(MainCandidateLabelInfo::class.java) as MainCandidateLabelInfo).copy(categoryId = doc.id.toLong())
      "sub" -> (doc.toObject(SubCandidateLabelInfo::class.java) as SubCandidateLabelInfo).copy(categoryId = doc.id.toLong())
      else -> error("不正な候補ラベル情報です")
    }
  }

  /**
   * The id stays a string here, unlike candidate and category labels, which need a numeric id.
   */
  fun parseLabel(doc: DocumentSnapshot): Label =
    (doc.toObject(Label::class.java) as Label).copy(id = doc.id)

  /**
   * Only "categoryId" requires a numeric id; a missing or unrecognised type throws
   * IllegalStateException.
   */
  fun parseSpecifiedLabel(doc: DocumentSnapshot): SpecifiedLabel {
    return when (doc.getString("type")) {
      "dealerWalletNo" -> (doc.toObject(DealerSpecifiedLabelInfo::class.java) as DealerSpecifiedLabelInfo).copy(walletNo = doc.id)
      "historyType" -> (doc.toObject(HistoryTypeSpecifiedLabelInfo::class.java) as HistoryTypeSpecifiedLabelInfo)
        .copy(historyType = History.Companion.HistoryType.values().find { it.name == doc.id })
      "categoryId" -> (doc.toObject(CategorySpecifiedLabelInfo::class.java) as CategorySpecifiedLabelInfo).copy(categoryId = doc.id.toLong())
      else -> error("不正な指定ラベル情報です")
    }
  }
}
