// Stand-in for the obfuscated spreadsheet library: a logger, handing the work to jxl's.
package e.e.a;

public class Logger {
    private final jxl.common.Logger logger;

    Logger(Class<?> owner) {
        logger = jxl.common.Logger.getLogger(owner);
    }

    /** Warns. */
    public void b(String message) {
        logger.warn(message);
    }
}
