// Stand-in for LitePal 1.x (org.litepal), not served by any reachable registry: written from this app's callers.
package org.litepal.exceptions;

public class DataSupportException extends RuntimeException {
    public DataSupportException(String message, Throwable cause) {
        super(message, cause);
    }
}
