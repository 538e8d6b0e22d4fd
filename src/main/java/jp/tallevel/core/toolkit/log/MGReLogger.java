package jp.tallevel.core.toolkit.log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static facade that forwards every call to each Log registered through addLog. With none
 * registered, logging does nothing.
 */
public class MGReLogger {
    /**
     * Logs are kept in the order added. Duplicates are not rejected, so adding a Log twice prints
     * each message twice.
     */
    private static final List<Log> logs = Collections.synchronizedList(new ArrayList<>());
    private static final LoggerImpl delegate = new LoggerImpl();

    public static synchronized void addLog(Log log) {
        logs.add(log);
    }

    /** {@link Log#v(String)} */
    public static void v(String message) {
        delegate.v(message);
    }

    /** {@link Log#v(String, Object...)} */
    public static void v(String message, Object... args) {
        delegate.v(message, args);
    }

    /** {@link Log#d(String)} */
    public static void d(String message) {
        delegate.d(message);
    }

    /** {@link Log#d(String, Object...)} */
    public static void d(String message, Object... args) {
        delegate.d(message, args);
    }

    /** {@link Log#d(Throwable)} */
    public static void d(Throwable t) {
        delegate.d(t);
    }

    /** {@link Log#i(String)} */
    public static void i(String message) {
        delegate.i(message);
    }

    /** {@link Log#i(String, Object...)} */
    public static void i(String message, Object... args) {
        delegate.i(message, args);
    }

    /** {@link Log#i(Throwable)} */
    public static void i(Throwable t) {
        delegate.i(t);
    }

    /** {@link Log#w(String)} */
    public static void w(String message) {
        delegate.w(message);
    }

    /** {@link Log#w(String, Object...)} */
    public static void w(String message, Object... args) {
        delegate.w(message, args);
    }

    /** {@link Log#w(Throwable)} */
    public static void w(Throwable t) {
        delegate.w(t);
    }

    /** {@link Log#e(String)} */
    public static void e(String message) {
        delegate.e(message);
    }

    /** {@link Log#e(String, Object...)} */
    public static void e(String message, Object... args) {
        delegate.e(message, args);
    }

    /** {@link Log#e(Throwable)} */
    public static void e(Throwable t) {
        delegate.e(t);
    }

    /**
     * Set a one-time tag for use with any above logging method.
     */
    public static Log tag(String tag) {
        // The tag is stored per thread in each registered Log and is cleared by that Log's next
        // getTag, so it covers one message on this thread. The returned delegate fans out, so
        // tag(...).d(...) reaches every Log.
        int size = logs.size();
        for (int i = 0; i < size; i++) {
            logs.get(i).explicitTag.set(tag);
        }
        return delegate;
    }

    /**
     * Overrides every public method to forward to the registered logs, so its own tag and
     * formatting are bypassed.
     */
    private static final class LoggerImpl extends Log {
        @Override
        public void v(String message) {
            for (Log log : logs) {
                log.v(message);
            }
        }

        @Override
        public void v(String message, Object... args) {
            for (Log log : logs) {
                log.v(message, args);
            }
        }

        @Override
        public void d(String message) {
            for (Log log : logs) {
                log.d(message);
            }
        }

        @Override
        public void d(String message, Object... args) {
            for (Log log : logs) {
                log.d(message, args);
            }
        }

        @Override
        public void d(Throwable t) {
            for (Log log : logs) {
                log.d(t);
            }
        }

        @Override
        public void i(String message) {
            for (Log log : logs) {
                log.i(message);
            }
        }

        @Override
        public void i(String message, Object... args) {
            for (Log log : logs) {
                log.i(message, args);
            }
        }

        @Override
        public void i(Throwable t) {
            for (Log log : logs) {
                log.i(t);
            }
        }

        @Override
        public void w(String message) {
            for (Log log : logs) {
                log.w(message);
            }
        }

        @Override
        public void w(String message, Object... args) {
            for (Log log : logs) {
                log.w(message, args);
            }
        }

        @Override
        public void w(Throwable t) {
            for (Log log : logs) {
                log.w(t);
            }
        }

        @Override
        public void e(String message) {
            for (Log log : logs) {
                log.e(message);
            }
        }

        @Override
        public void e(String message, Object... args) {
            for (Log log : logs) {
                log.e(message, args);
            }
        }

        @Override
        public void e(Throwable t) {
            for (Log log : logs) {
                log.e(t);
            }
        }

        @Override
        protected void log(int priority, String tag, String message, Throwable throwable) {
            for (Log log : logs) {
                log.log(priority, tag, message, throwable);
            }
        }
    }

    /** MGReログ. */
    public static abstract class Log {
        /**
         * Explicit tag set by {@link MGReLogger#tag(String)}. This will only be used once.
         *
         * Explicit tag of any {@link MGReLogger#tag(String)} call is stored here. It will only be stored for
         * a single log entry and then removed.
         */
        final ThreadLocal<String> explicitTag = new ThreadLocal<>();

        /** Log a verbose message with optional format args. */
        public void v(String message) {
            printLog(android.util.Log.VERBOSE, message, null);
        }

        /** Log a verbose message with optional format args. */
        public void v(String message, Object... args) {
            printLog(android.util.Log.VERBOSE, message, null, args);
        }

        /** Log a debug message with optional format args. */
        public void d(String message) {
            printLog(android.util.Log.DEBUG, message, null);
        }

        /** Log a debug message with optional format args. */
        public void d(String message, Object... args) {
            printLog(android.util.Log.DEBUG, message, null, args);
        }

        /** Log a debug exception and a message with optional format args. */
        public void d(Throwable t) {
            printLog(android.util.Log.DEBUG, null, t);
        }

        /** Log an info message with optional format args. */
        public void i(String message) {
            printLog(android.util.Log.INFO, message, null);
        }

        /** Log an info message with optional format args. */
        public void i(String message, Object... args) {
            printLog(android.util.Log.INFO, message, null, args);
        }

        /** Log an info exception and a message with optional format args. */
        public void i(Throwable t) {
            printLog(android.util.Log.INFO, null, t);
        }

        /** Log a warning message with optional format args. */
        public void w(String message) {
            printLog(android.util.Log.WARN, message, null);
        }

        /** Log a warning message with optional format args. */
        public void w(String message, Object... args) {
            printLog(android.util.Log.WARN, message, null, args);
        }

        /** Log a warning exception and a message with optional format args. */
        public void w(Throwable t) {
            printLog(android.util.Log.WARN, null, t);
        }

        /** Log an error message with optional format args. */
        public void e(String message) {
            printLog(android.util.Log.ERROR, message, null);
        }

        /** Log an error message with optional format args. */
        public void e(String message, Object... args) {
            printLog(android.util.Log.ERROR, message, null, args);
        }

        /** Log an error exception and a message with optional format args. */
        public void e(Throwable t) {
            printLog(android.util.Log.ERROR, null, t);
        }

        /**
         * With no message, a throwable's stack trace becomes the message. If both are null, a null
         * message is passed on. Args are formatted only when present, so a '%' in a message
         * without args prints literally.
         */
        private void printLog(int priority, String message, Throwable throwable, Object... args) {
            if (message == null) {
                if (throwable != null) {
                    message = getStackTrace(throwable);
                }
            } else {
                if (args != null && args.length > 0) {
                    message = formatMessage(message, args);
                }
                if (throwable != null) {
                    message += "\n" + getStackTrace(throwable);
                }
            }

            // Fetched once per message, which consumes the one-time tag.
            String tag = getTag();

            log(priority, tag, message, throwable);
        }

        private String getStackTrace(Throwable e) {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            e.printStackTrace(pw);
            pw.flush();
            return sw.toString();
        }

        private String formatMessage(String message, Object... args) {
            return args != null && args.length != 0 ? String.format(message, args) : message;
        }

        protected abstract void log(int priority, String tag, String message,
                                    Throwable throwable);

        /**
         * Returns null when no tag was set, and subclasses then choose their own. Removing the
         * value after reading it is what makes the tag one-shot.
         */
        protected String getTag() {
            String tag = explicitTag.get();
            if (tag != null) {
                explicitTag.remove();
            }
            return tag;
        }
    }

    /** A {@link Log} implementation for debug. */
    public static class DebugLog extends Log {
        private static final String CALLER_INFO_FORMAT = "%s(%s:%s)";
        /**
         * Frames counted from the Throwable made in getTag: 0 getTag, 1 printLog, 2 Log.d, 3
         * LoggerImpl.d, 4 MGReLogger.d, 5 the caller. Any added wrapper layer shifts this.
         */
        private static final int CALL_STACK_INDEX = 5;
        private static final Pattern ANONYMOUS_CLASS = Pattern.compile("(\\$\\d+)+$");

        @Override protected void log(int priority, String tag, String message, Throwable throwable) {
            android.util.Log.println(priority, tag, message);
        }

        @Override
        protected final String getTag() {
            String tag = super.getTag();
            if (tag != null) {
                return tag;
            }

            StackTraceElement[] stackTrace = new Throwable().getStackTrace();
            // A shortened stack cannot reach the caller's frame, so this throws instead of tagging
            // with the wrong frame.
            if (stackTrace.length <= CALL_STACK_INDEX) {
                throw new IllegalStateException(
                        "Synthetic stacktrace didn't have enough elements: are you using proguard?");
            }
            return createStackElementTag(stackTrace[CALL_STACK_INDEX]);
        }

        /**
         * Extract the tag which should be used for the message from the {@code element}. By default
         * this will use the class name without any anonymous class suffixes (e.g., {@code Foo$1}
         * becomes {@code Foo}).
         *
         * Note: This will not be called if a {@linkplain MGReLogger#tag(String) manual tag} was specified.
         */
        private String createStackElementTag(StackTraceElement element) {
            // Only trailing numeric suffixes are stripped, and the package is dropped. For
            // example, "a.b.Outer$Inner$1" at Foo.java line 10 becomes "Outer$Inner(Foo.java:10)".
            String tag = element.getClassName();
            Matcher m = ANONYMOUS_CLASS.matcher(tag);
            if (m.find()) {
                tag = m.replaceAll("");
            }
            tag = tag.substring(tag.lastIndexOf('.') + 1);
            return String.format("%s(%s:%s)", tag, element.getFileName(), element.getLineNumber());
        }
    }
}
