package app.map.errors;

/**
 * The maps service cannot be used; errorCode tells why (1 = missing, 8 = internal error).
 */
public final class UnavailableException extends Exception {
    public final int errorCode;

    public UnavailableException(int errorCode) {
        super("maps service unavailable: " + errorCode);
        this.errorCode = errorCode;
    }
}
