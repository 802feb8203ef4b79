// Stand-in for the messaging SDK's AbortableFuture (not served by any registry): the future type of login
// and attachment downloads.
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> extends InvocationFuture<T> {
}
