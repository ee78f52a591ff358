/*
 * Holds one instance of each of the three HQ launchers and indexes them by class. attach points
 * every launcher at an AssetLoader and fills three values from that loader's assetIndex.
 * createHitData wraps a launcher's index and maxEnergy in a new HqUnit; it reads none of the
 * values attach sets. indexMap maps 0, 1 and 2 to themselves.
 */
package app.screens;

import java.util.HashMap;

public final class HqLauncherRegistry {
    private AssetLoader host;

    public ForceField[] launchers = new ForceField[3];

    /**
     * Keys are launcher classes and values are their array positions; for example, Hq2Launcher
     * maps to 1. The initial capacity is the array's length.
     */
    private HashMap launcherIndexByClass = new HashMap(this.launchers.length);

    public HashMap indexMap = new HashMap();


    public HqLauncherRegistry() {
        this.launchers[0] = new Hq1Launcher();
        this.launchers[1] = new Hq2Launcher();
        this.launchers[2] = new Hq3Launcher();


        for (int launcherIndex = 0; launcherIndex < this.launchers.length; launcherIndex++) {
            if (this.launchers[launcherIndex] != null) {
                this.launcherIndexByClass.put(this.launchers[launcherIndex].getClass(), launcherIndex);
            }
        }

        indexMap.put(0, 0);
        indexMap.put(1, 1);
        indexMap.put(2, 2);
    }


    public final void attach(final AssetLoader host) {
        this.host = host;


        // Unlike the constructor's loop, this one has no null check, so every slot must hold a
        // launcher. maxLevel is keyed by each launcher's own class name, while the rechargeTime
        // and powerLevel keys are the same for all three.
        for (int launcherIndex = 0; launcherIndex < this.launchers.length; launcherIndex++) {
            final ForceField launcher = this.launchers[launcherIndex];

            launcher.assets = this.host;

            launcher.maxLevel = (Short) launcher.assets.assetIndex.get(launcher.getClass().getName().toString());

            launcher.rechargeTime = (Short) launcher.assets.assetIndex.get(ForceField.class.getName().toString()
                    + "_forceField");
            launcher.powerLevel = (Short) launcher.assets.assetIndex.get("forceField");
        }
    }


    /**
     * <p>Creates the hit data for the HQ launcher of the given index.</p>
     *
     * @param hqIndex The index of the HQ launcher, from 0 to 2.
     *
     * @return A new HqUnit holding the index and the launcher's tier value.
     */
    public final HqUnit createHitData(final int hqIndex) {
        // An out-of-range index throws; for example, 3 gives "Invalid HIT_HQ data index:3".
        if (hqIndex < 0 || hqIndex >= 3) {
            throw new RuntimeException("Invalid HIT_HQ data index:" + hqIndex);
        }

        final ForceField launcher = this.launchers[hqIndex];

        final HqUnit hq = new HqUnit();
        hq.hqIndex = hqIndex;
        hq.tier = launcher.maxEnergy;

        return hq;
    }
}
