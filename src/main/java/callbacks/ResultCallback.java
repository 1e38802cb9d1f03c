/*
 * Single-method callback passing back one integer result to the caller.
 */
package callbacks;

/**
 * Receives an integer result, such as a product id.
 */
public interface ResultCallback {
    void onResult(int result);
}
