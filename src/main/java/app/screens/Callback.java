/*
 * Declares a no-argument, no-result action that callers run through execute.
 */
package app.screens;

interface Callback {
    void execute();
}
