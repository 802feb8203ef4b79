/*
 * Formats a numeric string to two decimals, e.g. "3.14159" becomes "3.14"; unparseable strings
 * come back unchanged.
 */
package com.zalrorel.winkchat.utils

import java.text.DecimalFormat

val decimalFormat by lazy { DecimalFormat("#0.00")}

fun String.getTwoPointString() : String{
    return decimalFormat.format(this.toDoubleOrNull()?: return this)
}
