/*
 * Gathers standalone helpers that cover four jobs. One builds a star-projection type from a type
 * parameter's descriptor and upper bounds. Others wrap a throwable as hg.g_2.a_2 and rethrow it,
 * pick a lazy implementation by a numeric mode, and find or attach a NavHostFragment under a tag.
 * The parse functions turn an f_2 value into label models: each reads a key through a(...), casts
 * the object e(...) returns for the matching class, and copies in a field taken from d(). The
 * AppUtils object's b is true only when all six checks hold.
 */
package app.verify

import android.os.Bundle
import androidx.fragment.app.b_2
import androidx.fragment.app.e0_2
import androidx.navigation.fragment.NavHostFragment
import app.model.CandidateLabelInfo
import app.model.LabelInfo
import app.model.SpecifiedLabelInfo
import dh.j_2
import gh.u0_2
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.model.CategorySpecifiedLabelInfo
import jp.elrirel.wallet.model.DealerLabelInfo
import jp.elrirel.wallet.model.DealerSpecifiedLabelInfo
import jp.elrirel.wallet.model.History
import jp.elrirel.wallet.model.HistoryTypeLabelInfo
import jp.elrirel.wallet.model.HistoryTypeSpecifiedLabelInfo
import jp.elrirel.wallet.model.Label
import jp.elrirel.wallet.model.MainCandidateLabelInfo
import jp.elrirel.wallet.model.SubCandidateLabelInfo
import v8.f_2
import app.transaction.b1_2
import app.transaction.g1_2
import app.transaction.m0_2
import app.transaction.s0_2
import app.transaction.z_2

/**
 * Only the first upper bound is used, with OUT variance, and an empty list makes first() throw
 * NoSuchElementException. If the chain returns null, builtIns.p() is returned instead.
 */
fun starProjectionFromBounds(typeConstructors: ArrayList<s0_2>, upperBounds: List<z_2>, builtIns: j_2): z_2 {
    return b1_2.e(m0_2(typeConstructors)).k(upperBounds.first(), g1_2.OUT_VARIANCE) ?: builtIns.p()
}

/**
 * Pairs with throwOnFailure, which recognises values of this wrapper type.
 */
fun Throwable.toFailure(): hg.g_2.a_2 {
    return hg.g_2.a_2(this)
}

/**
 * Mode is 1-based: 0 throws NullPointerException, and values above 3 throw
 * NoWhenBranchMatchedException. For example, mode 2 gives mode - 1 = 1, which selects hg.h_2.
 */
fun <T> createLazy(mode: Int, initializer: () -> T): hg.d_2<T> {
    if (mode == 0) {
        throw NullPointerException()
    }
    return when (mode - 1) {
        0 -> hg.i_2(initializer)
        1 -> hg.h_2(initializer)
        2 -> hg.l_2(initializer)
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * A fragment already found under the tag is reused as it is. The cast throws ClassCastException if
 * that fragment is not a NavHostFragment.
 */
fun findOrAddNavHostFragment(fragmentManager: e0_2, tag: String, navGraphId: Int): NavHostFragment {
    return fragmentManager.D(tag) as NavHostFragment? ?: run {
        var args: Bundle? = null
        // A graph id of 0 leaves the new fragment without arguments, so the graph id key is
        // written only for a non-zero id.
        if (navGraphId != 0) {
            args = Bundle().apply {
                putInt("android-support-nav:fragment:graphId", navGraphId)
            }
        }
        NavHostFragment().apply {
            args?.let { j0(it) }
        }.also { navHost ->
            val transaction = b_2(fragmentManager)
            transaction.d(R.id.nav_host_container, navHost, tag, 1)
            transaction.j()
        }
    }
}

/**
 * Only gh.i_2 and gh.u_2 descriptors from c_5() are accepted. For any other kind it throws
 * IllegalArgumentException. Both branches map the descriptor's parameters to type constructors and
 * pass them, with this parameter's upperBounds, to starProjectionFromBounds.
 */
fun u0_2.starProjectionType(): z_2 {
    val descriptor = c_5()
    val type: z_2
    if (descriptor is gh.i_2) {
        val typeConstructors = descriptor.n().e().mapTo(ArrayList<s0_2>()) { it.n() }
        type = starProjectionFromBounds(typeConstructors, upperBounds, li.a_2.e(this))
    } else {
        if (descriptor !is gh.u_2) {
            throw IllegalArgumentException("Unsupported descriptor type to build star projection type based on type parameters of it")
        }
        val typeConstructors = descriptor.typeParameters.mapTo(ArrayList<s0_2>()) { it.n() }
        type = starProjectionFromBounds(typeConstructors, upperBounds, li.a_2.e(this))
    }
    return type
}

/**
 * Any other value, including null, returns without effect. Only an hg.g_2.a_2 has its a field
 * thrown.
 */
fun Any?.throwOnFailure() {
    when (this) {
        is hg.g_2.a_2 -> throw a
    }
}

/**
 * A dealer id is copied from d(). For historyType, d() is matched against the History.Kind.Type
 * names, and no match leaves historyType null. Any other type value raises IllegalStateException
 * via error.
 */
fun f_2.parseLabelInfo(): LabelInfo {
    return when (a("type")) {
        "dealer" -> {
            return (e(DealerLabelInfo::class.java) as DealerLabelInfo).copy(
                id = d()
            )
        }
        "historyType" -> return (e(HistoryTypeLabelInfo::class.java) as HistoryTypeLabelInfo)
            .copy(historyType = History.Kind.Type.values().find { it.name == d() })
        else -> error("不正な紐付き情報です")
    }
}

/**
 * Both branches turn d() into an id with toLong(), which throws NumberFormatException for
 * non-numeric text.
 */
fun f_2.parseCandidateLabel(): CandidateLabelInfo {
    return when (a("categoryType")) {
        "main" -> (e(MainCandidateLabelInfo::class.java) as MainCandidateLabelInfo).copy(
            id = d().toLong()
        )
        "sub" -> (e(SubCandidateLabelInfo::class.java) as SubCandidateLabelInfo).copy(
            id = d().toLong()
        )
        else -> error("不正な候補ラベル情報です")
    }
}

fun f_2.parseLabel(): Label {
    return (e(Label::class.java) as Label).copy(
        id = d()
    )
}

/**
 * dealerWalletNo keeps d() as text, while categoryId parses it as a Long. An unknown historyType
 * name becomes null, and any other key raises IllegalStateException.
 */
fun f_2.parseSpecifiedLabel(): SpecifiedLabelInfo {
    return when (a("type")) {
        "dealerWalletNo" -> (e(DealerSpecifiedLabelInfo::class.java) as DealerSpecifiedLabelInfo).copy(
            walletNo = d()
        )
        "historyType" -> (e(HistoryTypeSpecifiedLabelInfo::class.java) as HistoryTypeSpecifiedLabelInfo)
            .copy(historyType = History.Kind.Type.values().find { it.name == d() })
        "categoryId" -> (e(CategorySpecifiedLabelInfo::class.java) as CategorySpecifiedLabelInfo).copy(
            categoryId = d().toLong()
        )
        else -> error("不正な指定ラベル情報です")
    }
}

object AppUtils : bd.g_2<Boolean, Boolean, Boolean, Boolean, Boolean, Boolean, Boolean>, e5.s1_2<Any> {
    override fun a(): Any {
        e5.u1_2.a
        return w4.a9_2.b.a.a().a()
    }

    /**
     * The && chain stops at the first false argument. For example, a missing agreement alone makes
     * the result false.
     */
    override fun b(
        isCorrectName: Boolean,
        isCorrectPhoneNumber: Boolean,
        isSelectedBirth: Boolean,
        isSelectedBankStore: Boolean,
        isAccountNo: Boolean,
        isCheckAgree: Boolean
    ): Boolean =
        isCorrectName && isCorrectPhoneNumber && isSelectedBirth && isSelectedBankStore && isAccountNo && isCheckAgree
}
