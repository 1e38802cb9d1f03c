/*
 * Callback for three-button dialogs; choice identifies the pressed button.
 */
package callbacks;

/**
 * Receives the number (1 to 3) of the dialog button that was pressed.
 */
public interface ChoiceListener {
    void onChoice(int choice);
}
