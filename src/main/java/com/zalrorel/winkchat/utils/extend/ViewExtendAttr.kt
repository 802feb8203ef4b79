/*
 * Extension properties let callers read and set a view's visibility, size and text as plain Kotlin
 * properties, and select or deselect a whole view tree at once. The selection property walks child
 * views recursively, so nested groups at any depth are covered.
 */
package com.zalrorel.winkchat.utils.extend

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

var View.isShow: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        // GONE rather than INVISIBLE, so a hidden view also gives up its space in the layout.
        visibility = if (value) View.VISIBLE else View.GONE
    }
var View.theHeight: Int
    get() = height
    set(value) {
        // The view must already have layout params. Assigning them back asks the view to lay
        // itself out again with the new size.
        val layoutParams = layoutParams
        layoutParams.height = value
        this.layoutParams = layoutParams
    }
var View.theWidth: Int
    get() = width
    set(value) {
        val layoutParams = layoutParams
        layoutParams.width = value
        this.layoutParams = layoutParams
    }
var TextView.value: String
    get() = text.toString()
    set(value) {
        text = value
    }
var ViewGroup.isSelectedThisAndAllChilds: Boolean
    get() {
        // Depth-first: the first unselected view anywhere below stops the walk with false.
        if (isSelected.not()) return false
        repeat(childCount) {
            getChildAt(it).apply {
                if (this is ViewGroup) {
                    if (isSelectedThisAndAllChilds.not()) return false
                } else {
                    if (isSelected.not()) return false
                }
            }
        }
        return true
    }
    set(value) {
        // Selects the group itself first, then pushes the same value down every nested level.
        isSelected = value
        repeat(childCount) {
            getChildAt(it).apply {
                if (this is ViewGroup) isSelectedThisAndAllChilds = value
                else isSelected = value
            }
        }
    }
