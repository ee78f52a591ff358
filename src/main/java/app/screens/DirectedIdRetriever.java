/*
 * Source of the directed ID string that DirectedIdConfig supplies when enabled.
 */
package app.screens;

interface DirectedIdRetriever {
    String getDirectedId();
}
