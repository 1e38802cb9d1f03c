package listeners;

/**
 * Receives a state code from the ads and database downloaders.
 */
public interface ActionListener {
    void onAction(int state);
}
