/*
 * Holds the fixed trace-log path, winkchat/match/match_trace_log.txt under the external storage
 * directory, and creates it on request. init() makes the directory and an empty file. MatchLog
 * reads the path through the package-private getLogFilePath().
 */
package com.zalrorel.winkchat.module.chat.log;

import android.os.Environment;

import java.io.File;

public class MatchLogManager {
    private static final String MAIN_DIR = Environment.getExternalStorageDirectory() + "/winkchat/match";
    private static final String LOG_FILE = MAIN_DIR + "/match_trace_log.txt";

    //静态单例成员变量
    private static volatile MatchLogManager INSTANCE = null;

    private MatchLogManager() {
    }

    public static MatchLogManager getInstance() {
        if (null == INSTANCE) {
            synchronized (MatchLogManager.class) {
                if (null == INSTANCE) {
                    INSTANCE = new MatchLogManager();
                }
            }
        }
        return INSTANCE;
    }

    public void init() {
        createLogFile();
    }

    /**
     * Returns true only when the file is newly created. It returns false when the file already
     * existed or an exception was thrown. The result of mkdirs is not checked; if it fails,
     * createNewFile throws.
     */
    private boolean createLogFile() {
        boolean result = false;
        File file = new File(LOG_FILE);
        try {
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            result = file.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    String getLogFilePath(){
        return LOG_FILE;
    }
}
