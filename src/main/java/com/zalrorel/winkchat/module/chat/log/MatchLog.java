/*
 * A small static logger that writes to logcat and, optionally, appends lines to a text file whose
 * path comes from MatchLogManager. The class's static initializer runs once at class load and
 * reads a properties file from the external storage root; only that file can turn logging on. Each
 * level method checks LOG_LEVEL, drops null text, and sends the text to logcat under
 * "MatchLog/<tag>". It then hands the text to write(), which adds a timestamp, the level and the
 * caller's thread, file, line and method, and appends it to the file only when file logging is
 * enabled.
 */
package com.zalrorel.winkchat.module.chat.log;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Properties;

public class MatchLog {
    /**
     * Resolved once at class load. MatchLog never creates the directory; if MatchLogManager.init()
     * has not made it, each FileWriter open fails and the line is dropped after a printed stack
     * trace.
     */
    private static final String LOG_FILE = MatchLogManager.getInstance().getLogFilePath();
    private static MatchLog mInstance = null;
    private static final int VERBOSE = 0;
    private static final int DEBUG = 1;
    private static final int INFO = 2;
    private static final int WARNING = 3;
    private static final int ERROR = 4;
    private static final int NO_LOG = 5;
    /**
     * A message goes through when LOG_LEVEL is less than or equal to its level. The default NO_LOG
     * (5) is above ERROR (4), so nothing is logged until the config sets VERBOSE (0), which lets
     * every level through.
     */
    private static int LOG_LEVEL = NO_LOG;

    private static final boolean logTagEnable = true;
    /**
     * write() is only reached from inside the level checks, so a line reaches the file only when
     * this flag is set and LOG_LEVEL also lets that level through.
     */
    private static boolean logFileEnable = false;
    private static final String TAG = MatchLog.class.getSimpleName();

    /**
     * Created on the first log call and used only to reach getPrefixName().
     */
    private static MatchLog getInstance() {
        if (mInstance == null) {
            synchronized (MatchLog.class) {
                if (mInstance == null) {
                    mInstance = new MatchLog();
                }
            }
        }
        return mInstance;
    }

    static {
        // Reads only when external storage reports "mounted" and the config file exists. A missing
        // key, or any value other than exactly "true", leaves the defaults as they are. Any
        // exception is printed and the defaults stay.
        try {
            if (Environment.getExternalStorageState().equals("mounted")) {
                String configFile = Environment.getExternalStorageDirectory() + "/matchConfig.properties";
                if (new File(configFile).exists()) {
                    InputStream in = new FileInputStream(configFile);
                    try {
                        Properties pro = new Properties();
                        pro.load(in);

                        if ("true".equals(pro.getProperty("logcat"))) {
                            LOG_LEVEL = VERBOSE;
                        }

                        if ("true".equals(pro.getProperty("filelog"))) {
                            logFileEnable = true;
                        }
                    } finally {
                        // Runs even if load() throws, so the stream is closed on every path.
                        in.close();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shared shape of every level method: null text is ignored. The logcat tag is the caller's
     * tag, but the file line records the caller's location, not the tag.
     */
    public static void v(String tag, String text) {
        if (LOG_LEVEL <= VERBOSE) {
            if (text != null) {
                if (logTagEnable) {
                    Log.v(TAG + "/" + tag, text);
                }
                write("VERBOSE", MatchLog.getInstance().getPrefixName(), text);
            }
        }
    }

    /**
     * Tag-less overloads pass the caller location as the tag. For example, "[ main: Foo.java:42
     * bar ]" gives the logcat tag "MatchLog/[ main: Foo.java:42 bar ]". The text passes this
     * method's level check and then the tagged overload's.
     */
    public static void v(String text) {
        if (LOG_LEVEL <= DEBUG) {
            if (text != null) {
                v(MatchLog.getInstance().getPrefixName(), text);
            }
        }
    }

    public static void d(String tag, String text) {
        if (LOG_LEVEL <= DEBUG) {
            if (text != null) {
                if (logTagEnable) {
                    Log.d(TAG + "/" + tag, text);
                }
                write("DEBUG", MatchLog.getInstance().getPrefixName(), text);
            }
        }
    }

    public static void d(String text) {
        if (LOG_LEVEL <= DEBUG) {
            if (text != null) {
                d(MatchLog.getInstance().getPrefixName(), text);
            }
        }
    }

    public static void i(String tag, String text) {
        if (LOG_LEVEL <= INFO) {
            if (text != null) {
                if (logTagEnable) {
                    Log.i(TAG + "/" + tag, text);
                }
                write("INFO", MatchLog.getInstance().getPrefixName(), text);
            }
        }
    }

    public static void i(String text) {
        if (LOG_LEVEL <= DEBUG) {
            if (text != null) {
                i(MatchLog.getInstance().getPrefixName(), text);
            }
        }
    }

    public static void w(String tag, String text) {
        if (LOG_LEVEL <= WARNING) {
            if (text != null) {
                if (logTagEnable) {
                    Log.w(TAG + "/" + tag, text);
                }
                write("WARNING", MatchLog.getInstance().getPrefixName(), text);
            }
        }
    }

    public static void w(String text) {
        if (LOG_LEVEL <= DEBUG) {
            if (text != null) {
                w(MatchLog.getInstance().getPrefixName(), text);
            }
        }
    }

    /**
     * The throwable goes only to logcat. The file line gets the text alone.
     */
    public static void w(String tag, String text, Throwable tr) {
        if (LOG_LEVEL <= WARNING) {
            if (text != null) {
                if (logTagEnable) {
                    Log.w(TAG + "/" + tag, text, tr);
                }
                write("WARNING", MatchLog.getInstance().getPrefixName(), text);
            }
        }
    }

    public static void e(String tag, String text) {
        if (LOG_LEVEL <= ERROR) {
            if (text != null) {
                if (logTagEnable) {
                    Log.e(TAG + "/" + tag, text);
                }
                write("ERROR", MatchLog.getInstance().getPrefixName(), text);
            }
        }
    }

    public static void e(String text) {
        if (LOG_LEVEL <= DEBUG) {
            if (text != null) {
                e(MatchLog.getInstance().getPrefixName(), text);
            }
        }
    }


    /**
     * Walks the current thread's stack from the top and returns the first frame outside Thread and
     * MatchLog, formatted with the thread name, file, line and method. It returns "[ MatchLog ]"
     * when no frame matches or reading a frame throws.
     */
    private String getPrefixName() {
        StackTraceElement[] elements = Thread.currentThread().getStackTrace();
        if (elements != null && elements.length != 0) {
            try {
                for (StackTraceElement e : elements) {
                    // Native frames, Thread.getStackTrace itself, every MatchLog frame and frames
                    // without a file name are skipped. What is left is the code that called the
                    // logger.
                    if (!e.isNativeMethod() && !e.getClassName().equals(Thread.class.getName()) && !e.getClassName().equals(getClass().getName()) && e.getFileName() != null) {
                        return "[ " + Thread.currentThread().getName() + ": " + e.getFileName() + ":" + e.getLineNumber() + " " + e.getMethodName() + " ]";
                    }
                }
            } catch (Exception ex ) {
                ex.printStackTrace();
            }
            return "[ MatchLog ]";
        } else {
            return "[ minify ]";
        }
    }

    /**
     * Builds one line in the form "<yyyy-MM-dd HH:mm:ss>: DEBUG/[ main: Foo.java:42 bar ]: text"
     * followed by a newline. A failed open or write is printed and the line is lost.
     */
    private static void write(String level, String name, String msg) {
        if (!logFileEnable) {
            return;
        }
        String content = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date())
                + ": " + level + "/" + name + ": " + msg + "\n";

        try {
            // Opened in append mode and closed on every call, so each line is written out right
            // away. The writer is closed even if write() throws.
            FileWriter fileWriter = new FileWriter(LOG_FILE, true);
            try {
                fileWriter.write(content);
            } finally {
                fileWriter.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
