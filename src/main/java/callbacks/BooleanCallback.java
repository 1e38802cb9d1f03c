/*
 * Single-method callback whose flag tells the caller whether the request succeeded.
 */
package callbacks;

/**
 * Receives the outcome of a request.
 */
public interface BooleanCallback {
    void onResult(boolean success);
}
