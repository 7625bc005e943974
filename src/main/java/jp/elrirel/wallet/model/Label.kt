/*
 * Maps a label's string id to three display resources: a tint color, a history-list icon and a
 * chart icon. Each mapping uses the same eighteen ids and has a fallback for any other id. The
 * companion defines the unselected sentinel: createUnselected builds a Label with the private
 * default id and the default name, and isUnselected treats null or that id as unselected. The
 * sentinel id matches none of the branches, so an unselected label resolves to the un_selected
 * color and the notset icons.
 */
package jp.elrirel.wallet.model

import androidx.annotation.Keep

import java.io.Serializable

import jp.elrirel.toyamakankou.R

/**
 * Only id drives the methods below; name, defaultCategoryId and order are plain data carried
 * alongside it.
 */
@Keep
data class Label(val id:String = "", val name: String? = null,val defaultCategoryId :List<Int>? = null, val order: Int? = null) : Serializable {

    /**
     * Returns a color resource id, not a resolved color, so a caller has to resolve it through
     * Android resources before painting. Ids outside the eighteen listed, including the unselected
     * sentinel, get the un_selected color.
     */
    fun iconColor(): Int = when(id){
            "eatingOut" -> R.color.transaction_history_label_eatingout
            "beauty" -> R.color.transaction_history_label_beauty
            "dailyNecessities" -> R.color.transaction_history_label_daily_necessities
            "charge" -> R.color.transaction_history_label_charge
            "health" -> R.color.transaction_history_label_health
            "communication" -> R.color.transaction_history_label_communication
            "rebate" -> R.color.transaction_history_label_rebate
            "social" -> R.color.transaction_history_label_social
            "education" -> R.color.transaction_history_label_education
            "tax" -> R.color.transaction_history_label_tax
            "food" -> R.color.transaction_history_label_food
            "gift" -> R.color.transaction_history_label_gift
            "bills" -> R.color.transaction_history_label_bills
            "house" -> R.color.transaction_history_label_house
            "other" -> R.color.transaction_history_label_other
            "entertainment" -> R.color.transaction_history_label_entertainment
            "transfer" -> R.color.transaction_history_label_transfer
            "transportation" -> R.color.transaction_history_label_transportation
            else -> R.color.transaction_history_label_un_selected
        }

    /**
     * Drawable resource id for the history list. Matching is exact and case-sensitive, so for
     * example "EatingOut" falls through to ic_history_notset.
     */
    fun iconRes(): Int = when(id){
            "eatingOut" -> R.drawable.ic_history_eatingout
            "beauty" -> R.drawable.ic_history_clothing_beauty
            "dailyNecessities" -> R.drawable.ic_history_dailynecessities
            "charge" -> R.drawable.ic_history_charge
            "health" -> R.drawable.ic_history_medical_tinsurance
            "communication" -> R.drawable.ic_history_communication
            "rebate" -> R.drawable.ic_history_point
            "social" -> R.drawable.ic_history_companionship
            "education" -> R.drawable.ic_history_education
            "tax" -> R.drawable.ic_history_tax
            "food" -> R.drawable.ic_history_food
            "gift" -> R.drawable.ic_history_receive
            "bills" -> R.drawable.ic_history_utility
            "house" -> R.drawable.ic_history_house_rent
            "other" -> R.drawable.ic_history_other
            "entertainment" -> R.drawable.ic_history_hobby_amusement
            "transfer" -> R.drawable.ic_history_send
            "transportation" -> R.drawable.ic_history_transportation
            else -> R.drawable.ic_history_notset
        }

    /**
     * Chart variant of iconRes with the same set of ids. A new label id needs a branch in all
     * three functions; any function that lacks it silently returns its fallback.
     */
    fun chartIconRes(): Int = when(id){
            "eatingOut" -> R.drawable.ic_history_chart_eatingout
            "beauty" -> R.drawable.ic_history_chart_clothing_beauty
            "dailyNecessities" -> R.drawable.ic_history_chart_dailynecessities
            "charge" -> R.drawable.ic_history_chart_charge
            "health" -> R.drawable.ic_history_chart_medical_tinsurance
            "communication" -> R.drawable.ic_history_chart_communication
            "rebate" -> R.drawable.ic_history_chart_point
            "social" -> R.drawable.ic_history_chart_companionship
            "education" -> R.drawable.ic_history_chart_education
            "tax" -> R.drawable.ic_history_chart_tax
            "food" -> R.drawable.ic_history_chart_food
            "gift" -> R.drawable.ic_history_chart_receive
            "bills" -> R.drawable.ic_history_chart_utility
            "house" -> R.drawable.ic_history_chart_house_rent
            "other" -> R.drawable.ic_history_chart_other
            "entertainment" -> R.drawable.ic_history_chart_hobby_amusement
            "transfer" -> R.drawable.ic_history_chart_send
            "transportation" -> R.drawable.ic_history_chart_transportation
            else -> R.drawable.ic_history_chart_notset
        }

    companion object {
        /**
         * Private, so other code builds and tests the sentinel only through createUnselected and
         * isUnselected.
         */
        private const val defaultId  :String = "unSelected"
        const val defaultName  :String = "未設定"
        /** The "other" label: choosing it only closes the label sheet. */
        const val LABEL_ID_OTHER: String = "other"
        /**
         * Null counts as unselected, so callers can pass an optional label directly. Any Label
         * whose id equals the sentinel id counts too, however it was built.
         */
        fun isUnselected(label :Label?):Boolean{
            if(label == null)return true
            return label.id == defaultId
        }

        /**
         * Returns a new instance on each call; because Label is a data class, two sentinels
         * compare equal by value.
         */
        fun createUnselected(): Label {
            return Label(defaultId,defaultName)
        }
    }

}
