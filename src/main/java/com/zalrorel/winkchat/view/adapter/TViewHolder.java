package com.zalrorel.winkchat.view.adapter;

/**
 * Base of the row holders that a {@link TAdapterDelegate} names for a position. No list of the app
 * uses the delegate, so it has no members of its own.
 */
public abstract class TViewHolder {
}
