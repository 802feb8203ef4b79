package com.zalrorel.winkchat.utils

/**
 * One attribute of an analytics event: written into the event's map as key to value.
 */
class UmengEventBean(val key: String, val value: Any)
