/*
 * Declares a one-method callback that receives a single string value.
 */
package app.screens;

interface ResultCallback {
    void onResult(final String value);
}
