/*
 * Null-tolerant helpers for lists, arrays and maps. Sizes count null as zero. The add helpers do
 * nothing when the receiver or the element is null, and some of them skip or move duplicates,
 * matched by equals.
 */
package com.zalrorel.winkchat.utils.extend

fun Array<*>?.nullSize(): Int = this?.size ?: 0

fun List<*>?.nullSize(): Int = this?.size ?: 0

fun Map<*, *>?.nullSize(): Int = this?.size ?: 0

fun <T> MutableList<T>?.addAllNotNull(list: List<T>?) {
    if (this != null && list != null) {
        addAll(list)
    }
}

fun <T> MutableList<T>?.addNotRepeat(t: T?) {
    if (this != null && t != null) {
        if (!contains(t)) {
            add(t)
        }
    }
}

fun <T> MutableList<T>?.addAllNotRepeat(list: List<T>?) {
    if (this != null && list != null) {
        (0 toListSize list).forEach {
            // Each item is checked against the list as it grows, so duplicates inside the input
            // are also dropped.
            this.addNotRepeat(list[it])
        }
    }
}

/**
 * 添加元素
 * 返回下标
 */
fun <T> MutableList<T>?.addNotRepeatReturnPosition(t: T?): Int {
    if (this == null) {
        // A null list yields -1, since its size counts as 0.
        return -1
    }
    if (t != null) {
        val indexOf = indexOf(t)
        if (indexOf >= 0) {
            return indexOf
        } else {
            add(t)
        }
    }
    return nullSize() - 1
}

/**
 * 添加元素始终在末尾，如果重复, 移动到末尾
 */
fun <T> MutableList<T>?.addNotRepeat2End(t: T?) {
    if (this == null || t == null) {
        return
    }
    val indexOf = indexOf(t)
    // If the element is already last, nothing changes. Otherwise any old copy is removed and the
    // element is re-added, so [a, b, c] with a gives [b, c, a].
    if (size > 0 && indexOf == size - 1) {
        return
    }
    if (indexOf >= 0) {
        remove(t)
    }
    add(t)
}

/**
 * 添加元素始终在开头，如果重复, 移动到开头
 */
fun <T> MutableList<T>?.addNotRepeat2Top(t: T?) {
    if (this == null || t == null) {
        return
    }
    val indexOf = indexOf(t)
    if (indexOf == 0) {
        return
    }
    // remove drops the first equal element, which is the one indexOf found. For example, [a, b, c]
    // with c gives [c, a, b].
    if (indexOf >= 0) {
        remove(t)
    }
    add(0, t)
}

infix fun Int?.toListSize(list: List<*>?): IntRange {
    return (this ?: 0) until list.nullSize()
}

infix fun Int?.toArraySize(list: Array<*>?): IntRange {
    return (this ?: 0) until list.nullSize()
}
