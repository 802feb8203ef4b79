// Stand-in for the messaging SDK's Observer (not served by any registry): the listener every observe* call takes.
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
