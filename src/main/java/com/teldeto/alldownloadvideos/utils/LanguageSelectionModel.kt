/*
 * Immutable row for the language picker, holding a flag drawable id, two display names, the locale
 * code and whether the row is selected.
 */
package com.teldeto.alldownloadvideos.utils

class LanguageSelectionModel(
    val flag: Int,
    val langName: String,
    val subName: String,
    val shortForm: String,
    val isSelected: Boolean,
) {

    /**
     * All five properties take part, so the same language with isSelected flipped counts as a
     * different item; hashCode mixes the same fields with the usual 31 multiplier to stay
     * consistent with this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LanguageSelectionModel) {
            return false
        }
        return langName == other.langName &&
            subName == other.subName &&
            shortForm == other.shortForm &&
            isSelected == other.isSelected &&
            flag == other.flag
    }

    override fun hashCode(): Int {
        var result = langName.hashCode()
        result = result * 31 + subName.hashCode()
        result = result * 31 + shortForm.hashCode()
        result = result * 31 + isSelected.hashCode()
        result = result * 31 + flag.hashCode()
        return result
    }

    override fun toString(): String {
        return "LanguageSelectionModel(langName=$langName, subName=$subName, shortForm=$shortForm, isSelected=$isSelected, flag=$flag)"
    }
}
