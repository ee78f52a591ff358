package app.screens;

/* ********************************************************************************************** */
/**
 * Base class whose isDismissible defaults to false
 */
abstract
public class DismissibleBase<T> {

    /**
     * Returns false unless a subclass overrides it.
     */
    public boolean isDismissible() {
        return false;
    }

}
