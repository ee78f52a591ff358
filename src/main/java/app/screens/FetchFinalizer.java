/*
 * Finishes an ad load for each slot held by the AdLoader. A slot with a valid controller and
 * renderable ad data gets prepared, scaled to its container and filled with payloads. Its state is
 * then set to LOADED and a render task is dispatched. A slot without renderable data instead gets
 * a failure callback. A controller that is no longer valid is skipped and only logged.
 */
package app.screens;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Finalizes the fetching of ads for every slot of an AdLoader.
 */
final class FetchFinalizer implements Runnable {

    /**
     * The loader which has downloaded ad data.
     */
    private AdLoader loader;

    /**
     * Construct a new FetchFinalizer for making the given AdLoader's Ad ready to show.
     *
     * @param loader
     *            The AdLoader whose Ad should be finalized.
     */
    FetchFinalizer(final AdLoader loader) {
        this.loader = loader;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void run() {
        final AdLoader loader = this.loader;

        for (final Map.Entry<Integer, AdSlot> adSlotEntry : loader.slots.entrySet()) {
            final AdSlot adSlot;
            // An invalid controller only stops its own slot; the loop goes on with the remaining
            // slots.
            if (!(adSlot = adSlotEntry.getValue()).ad.isValid()) {
                loader.logger.log(false, Logger.LogLevel.ERROR,
                        "Ad object was destroyed before ad fetching could be finalized." + " Ad fetching has been aborted.", null);
                continue;
            }

            adSlot.ad.metrics.startTimer(Metrics.MetricName.AD_LOAD_LATENCY_FINALIZE_FETCH_SPIN_UP);
            // Null ad data counts as not renderable, so that slot takes the failure branch below.
            if ((adSlot.ad.adData == null ? false : adSlot.ad.adData.renderable)) {
                adSlot.ad.metrics.stopTimer(Metrics.MetricName.AD_LOAD_LATENCY_FINALIZE_FETCH_START_TO_RENDER_START);
                final AdController controller = adSlot.ad;
                final String slotId = adSlot.slotId;

                // If the controller became invalid here, the slot gets neither a state change nor
                // a failure callback.
                if (controller.isValid()) {
                    // Transparency is required only when the capability level matches 14 or 15 and
                    // the ad data lists REQUIRES_TRANSPARENCY.
                    controller.requiresTransparency = (CapabilityChecker.matches(controller.capabilities, 14)
                            || CapabilityChecker.matches(controller.capabilities, 15))
                            && controller.adData.features.contains(AdFeature.REQUIRES_TRANSPARENCY);

                    // When prepare returns false, nothing further happens for this slot.
                    if (controller.prepare()) {
                        // Interstitials are not scaled
                        if (!AdDescriptor.AdType.INTERSTITIAL.equals(controller.descriptor.adType)) {
                            final float density = controller.deviceInfo.display.density;
                            // Ad dimensions are converted to pixels, with the fraction truncated.
                            // For example, a width of 320 at density 2.0 gives 640.
                            final int width = (int) (controller.adData.width * density);
                            final int height = (int) (controller.adData.height * density);
                            controller.scalingFactor = ScaleCalculator.calculateScale(width, height,
                                    controller.containerWidth, controller.containerHeight);
                            // Unless the mode is CAN_UPSCALE, the factor is capped at 1.0, so a
                            // computed 1.5 becomes 1.0 and the ad is never enlarged.
                            if (!AdDescriptor.ScalingMode.CAN_UPSCALE.equals(controller.descriptor.scalingMode)
                                    && controller.scalingFactor > 1.0) {
                                controller.scalingFactor = 1.0;
                            }

                            controller.applyScale();
                        } else {
                            // A factor of -1.0 marks the interstitial as unscaled, and applyScale
                            // is skipped.
                            controller.scalingFactor = -1.0;
                        }

                        for (final AdFeature feature : controller.adData) {
                            final PayloadFactoryRegistry registry = controller.payloadRegistry;
                            // When the registry already holds a set for this feature, the default
                            // factory is added to that same set, so it stays registered there.
                            Set factories = registry.factories.get(feature);
                            if (factories == null) {
                                factories = new HashSet<>();
                            }
                            factories.add(registry.defaultFactory);
                            if (factories != null) {
                                for (final AdPayloadFactory payloadFactory : (Set<AdPayloadFactory>) factories) {
                                    // One ViewChange is created lazily and shared by every payload
                                    // factory across all features.
                                    if (controller.viewChange == null) {
                                        controller.viewChange = new ViewChange(controller);
                                    }
                                    final AdPayload payload = payloadFactory.createPayload(controller.viewChange);
                                    // Payloads are keyed by ad ID, so a later payload with an
                                    // equal ID replaces the earlier one.
                                    controller.adPayloads.payloads.put(payload.getAdId(), payload);
                                }
                            }
                        }

                        controller.slotId = slotId;

                        if (controller.isValid()) {
                            // The state becomes LOADED before the render task is dispatched.
                            controller.setState(AdState.LOADED);
                            final CreativeTypeParser creativeTypes = controller.adData.creativeTypes;
                            Dispatcher.dispatch(new ControllerRenderTask(controller, creativeTypes));
                        }
                    }
                }

            } else {
                adSlot.ad.metrics.stopTimer(Metrics.MetricName.AD_LOAD_LATENCY_FINALIZE_FETCH_START_TO_FAILURE);
                // A stored slot error is passed on as is; without one, a generic INTERNAL_ERROR is
                // reported instead.
                if (adSlot.error != null) {
                    final AdError error = adSlot.error;
                    adSlot.ad.onAdFailed(error);
                } else {
                    final AdError error2 = new AdError(AdError.ErrorCode.INTERNAL_ERROR, "Unknown error occurred.");
                    adSlot.ad.onAdFailed(error2);
                }
            }
        }

    }
}
