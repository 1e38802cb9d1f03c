package listeners;

/**
 * Receives the status of a discount code check.
 */
public interface CancelListener {
    void onStatus(int status);
}
