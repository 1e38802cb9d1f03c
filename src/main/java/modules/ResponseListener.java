/*
 * Callbacks that a WebRequest task calls on its own background thread.
 */
package modules;

public interface ResponseListener {
    void onData(String response);
    void onResult(boolean success);
    void onError(int errorCode);
}
