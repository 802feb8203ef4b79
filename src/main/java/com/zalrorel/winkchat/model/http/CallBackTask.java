package com.zalrorel.winkchat.model.http;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the listeners of calls in flight under a key, so a Retrofit callback keeps only the key.
 */
public class CallBackTask {
    private static final CallBackTask INSTANCE = new CallBackTask();
    private final Map<String, Object> listeners = new HashMap<>();
    private long nextKey;

    public static CallBackTask getInstance() {
        return INSTANCE;
    }

    /**
     * Stores the listener and returns its key.
     */
    public synchronized String add(Object listener) {
        String key = String.valueOf(++nextKey);
        listeners.put(key, listener);
        return key;
    }

    /**
     * The listener stored under key, or null. Each call ends once, so its entry is released here.
     */
    public synchronized Object get(String key) {
        return listeners.remove(key);
    }
}
