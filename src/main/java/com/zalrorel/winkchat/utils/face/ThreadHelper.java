package com.zalrorel.winkchat.utils.face;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One background thread for start-up work, run in the order given.
 */
public class ThreadHelper {

    private static final ThreadHelper instance = new ThreadHelper();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static ThreadHelper getInstance() {
        return instance;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
