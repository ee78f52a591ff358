/*
 * Maps a numeric index to a background music file name and loads that track only when asked,
 * resolving it under the sounds folder through ParcelHelper's path resolver and sound loader.
 */
package app.screens;

import java.io.File;

import app.screens.EntryExtra;

// Music files
public final class BackgroundMusic {

    // list of filenames;
    private String[] tracks = new String[GameConfig.instance.bitDepth];

    /**
     * The constructor fills slots 0 through 15, so the array sized from
     * GameConfig.instance.bitDepth needs at least 16 entries.
     */
    public BackgroundMusic()
    {
		tracks[0] = "xrb1_none.ogg";
	    tracks[1] = "allOutBrawl.ogg";
	    tracks[2] = "bassMonster.ogg";
	    tracks[3] = "bootyShorts.ogg";
	    tracks[4] = "disrupto.ogg";
	    tracks[5] = "dropThatBass.ogg";
	    tracks[6] = "dubstepHighSkill.ogg";
	    tracks[7] = "dubstepWobbleMonsta.ogg";
	    tracks[8] = "dubsterDiving.ogg";
	    tracks[9] = "highVoltage.ogg";
	    tracks[10] = "intenseDubstep.ogg";
	    tracks[11] = "nobodyKnows.ogg";
	    tracks[12] = "parisFunk.ogg";
	    tracks[13] = "roboFunk.ogg";
	    tracks[14] = "robotLove.ogg";
	    tracks[15] = "uplift.ogg";
    }

    // Load the track on demand
    public final EntryExtra getTrack(int index)
    {
        // Indexes outside 0 to bitDepth-1 throw a RuntimeException; for index 3 the resolved path
        // is "sounds" + separator + "bootyShorts.ogg".
        if ((index >= 0) && (index < GameConfig.instance.bitDepth))
        {
            return ParcelHelper.instance.soundLoader.loadSound(
                    ParcelHelper.instance.pathResolver.resolvePath("sounds" + File.separatorChar + tracks[index]));
        }
        else
        {
            throw new RuntimeException("Invalid background music index");
        }
    }
}
