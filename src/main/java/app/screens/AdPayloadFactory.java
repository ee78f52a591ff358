package app.screens;

/**
 * Defines a method to create an AdPayload given a ViewChange.
 */
interface AdPayloadFactory {
    /**
     * Creates an AdPayload.
     *
     * @param viewChange The ViewChange to create the payload with.
     * @return The created AdPayload.
     */
    AdPayload createPayload(final ViewChange viewChange);
}
