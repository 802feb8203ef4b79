/*
 * Logging interface that a host can plug into LogUtil.
 */
package com.zalrorel.winkchat.log;

public interface ILogUtil {

    void i(String tag, String msg);

    void e(String tag, String msg);

    void d(String tag, String msg);

    void ui(String msg);
}
