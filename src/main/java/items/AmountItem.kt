package items

/**
 * One amount chip of the reload sheet; selected marks the highlighted one.
 */
data class AmountItem(
    var amount: String? = null,
    var selected: Boolean? = false
)
