/*
 * An abstract force field with size 2 by 2, maxEnergy 500, empty energy, level fields, and a
 * computeEffect hook. The protected constructor limits creation to this package and subclasses.
 */
package app.screens;

import java.io.File;

public abstract class ForceField {
	
	public static final String forceFieldSpriteSheetFile = "hqs" + File.separatorChar + "forceFieldSpriteSheet.png";
	
	public AssetLoader assets;

	public int width  = 2;
	
	public int height = 2;
	
	public int maxEnergy = 500;
	
	public int energy = 0;
	
	public int cooldown = 0;
	
	public short powerLevel;
	
	public short maxLevel;
	
	public short rechargeTime;
	
	protected ForceField() {
	}

	public abstract float computeEffect(final Missile missileToIntercept);
}
