package res;

/**
 * Type of MainActivity's appState field; nothing in the code reads or sets it.
 */
public class AppState {
}
