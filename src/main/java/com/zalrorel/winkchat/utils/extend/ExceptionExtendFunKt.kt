/*
 * Runs a lambda, logging any Exception with the lambda's class name, then always runs finally.
 */
package com.zalrorel.winkchat.utils.extend

import com.zalrorel.winkchat.log.LogUtil

inline fun (() -> Unit).tryException(finally: () -> Unit = {}) {
  try {
    this.invoke()
  } catch (e: Exception) {
    LogUtil.e("lllttt", "${this.javaClass.name} : ${e.message}")
  } finally {
    finally.invoke()
  }
}
