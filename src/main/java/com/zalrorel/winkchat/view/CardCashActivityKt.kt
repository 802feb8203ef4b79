/*
 * Builds a card label from the display name, or a fixed non-China-card string when that name is
 * empty, followed by the last four card digits, e.g. card_no "6222001234" gives "(1234)".
 */
@file:JvmName("CardCashActivityKt")

package com.zalrorel.winkchat.view

import android.widget.TextView
import com.zalrorel.winkchat.R
import com.zalrorel.winkchat.model.beans.CardBean
import com.zalrorel.winkchat.utils.extend.isEmpty
import com.zalrorel.winkchat.utils.extend.toText

fun TextView.setCardInfo(cardBean: CardBean){
    text = StringBuilder().append(if (isEmpty(cardBean.display)) toText(R.string.non_china_card) else cardBean.display).append('(').append(cardBean.card_no.substring(cardBean.card_no.length - 4, cardBean.card_no.length)).append(')').toString()
}
