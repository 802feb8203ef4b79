/*
 * Describes a multi-type list: how many view types exist, which holder class serves each position,
 * and whether a view type is enabled.
 */
package com.zalrorel.winkchat.view.adapter;

public interface TAdapterDelegate {

    int getViewTypeCount();

    Class<? extends TViewHolder> viewHolderAtPosition(int position);

    boolean enabled(int viewType);
}
