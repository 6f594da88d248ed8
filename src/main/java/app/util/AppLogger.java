package app.util;

/**
 * The log as some classes name it; the same as Logger.
 */
public class AppLogger extends Logger {
}
