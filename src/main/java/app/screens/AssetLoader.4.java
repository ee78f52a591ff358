package app.screens;

import com.quariro.kernel.blocks.AbstractBlockData;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * Fills the music, effect and sprite slot tables and maps each asset name to its slot in the
 * shared assetIndex.
 */
public final class AssetLoader extends AssetManager {
    private Object tmp = null; // reference holder for index collision verification

    @Override
    protected final void registerTasks() {
        try {
            musicSlots[0] = new NamedEntry("mainMenuMusic", "sounds" + File.separatorChar + "uplift" + ".ogg", (short) 0, null, false);
            musicSlots[1] = new NamedEntry(Missile6.robotTearEffect, Missile6.impactSound, (short) 1, null, false);
            musicSlots[2] = new NamedEntry("earthquake1", GameConfig.earthquakeSoundPath, (short) 2, null, false);
            musicSlots[3] = new NamedEntry("timedOverloadLevelMusic", "sounds" + File.separatorChar + "highVoltage" + ".ogg", (short) 3, null, false);
            musicSlots[4] = new NamedEntry("timedClonesLevelMusic", "sounds" + File.separatorChar + "roboFunk" + ".ogg", (short) 4, null, false);

            // The bound of 20 requires musicSlots to hold at least 20 entries. The slot number
            // becomes the stored index.
            for (short i = 0; i < 20; i++) {
                // Empty slots are skipped, so the numbering can have gaps.
                if (musicSlots[i] != null) {
                    // put returns the value already mapped to this name. Music and effects share
                    // assetIndex, so a name may appear only once across both, and a repeat throws.
                    tmp = assetIndex.put(musicSlots[i].name, i);
                    if (tmp != null)
                        throw new RuntimeException("Asset by index collision; previous value: '" + tmp.toString() + "' mapped to: '" + musicSlots[i].name + "'");
                    else if (!musicSlots[i].persistent)
                        pendingMusic.add(musicSlots[i]);
                }
            }

        } catch (Throwable e) {
            // Failures are passed on here rather than rethrown. Names registered before the
            // failure stay in assetIndex and in the pending list.
            GameApp.handleError(e);
        }
    }

    @Override
    protected final void registerEffects() {
        try {
            // For example, "robotDamage_level1." + 'p' + the extension gives
            // "robotDamage_level1.p" followed by GameConfig.modelExtension.
            effects[0] = new ItemRef("robotDamage_level1", "robotDamage_level1." + 'p' + GameConfig.modelExtension);
            effects[1] = new ItemRef("robotDamage_level2", "robotDamage_level2." + 'p' + GameConfig.modelExtension);
            effects[2] = new ItemRef("robotDamage_level3", "robotDamage_level3." + 'p' + GameConfig.modelExtension);
            effects[3] = new ItemRef("robotDamage_level4", "robotDamage_level4." + 'p' + GameConfig.modelExtension);
            effects[4] = new ItemRef("robotDamage_level5", "robotDamage_level5." + 'p' + GameConfig.modelExtension);
            effects[5] = new ItemRef("transportalbotLight", "transportalbotLight." + 'p' + GameConfig.modelExtension);
            effects[6] = new ItemRef("tankklopsCannon", "tankklopsCannon." + 'p' + GameConfig.modelExtension);
            effects[7] = new ItemRef("tankklopsCannonReversed", "tankklopsCannonReversed." + 'p' + GameConfig.modelExtension);
            // Here the key differs from the file name.
            effects[8] = new ItemRef("_missileExhaustParticleEffect", "missileEngineExhaust." + 'p' + GameConfig.modelExtension);
            effects[9] = new ItemRef("_missileEnginePopParticleEffect", "missileEnginePop." + 'p' + GameConfig.modelExtension);
            // The key comes from BlockRegistry, so it must not clash with any music or effect
            // name.
            effects[10] = new ItemRef(BlockRegistry.explosiveBlockKey, "explosiveBlock." + 'p' + GameConfig.modelExtension);
            effects[11] = new ItemRef("steam", "steam." + 'p' + GameConfig.modelExtension);
            effects[12] = new ItemRef("flame", "flame." + 'p' + GameConfig.modelExtension);
            // Unlike the others, this file name is the key followed directly by the extension,
            // with no ".p" in between.
            effects[13] = new ItemRef(RobotManager.trailAssetName, RobotManager.trailAssetName + GameConfig.modelExtension);
            effects[14] = new ItemRef(Missile1.impactParticleKey, "missile1ImpactExplosion." + 'p' + GameConfig.modelExtension);
            effects[15] = new ItemRef(Missile2.impactParticleKey, "missile2ImpactExplosion." + 'p' + GameConfig.modelExtension);
            effects[16] = new ItemRef(Missile3.missileImpactEffect, "missile3ImpactExplosion." + 'p' + GameConfig.modelExtension);
            effects[17] = new ItemRef(Missile4.missileImpactEffect, "missile4ImpactExplosion." + 'p' + GameConfig.modelExtension);
            effects[18] = new ItemRef(Missile5.missileImpactEffect, "missile5ImpactExplosion." + 'p' + GameConfig.modelExtension);
            effects[19] = new ItemRef(Missile6.missileImpactEffect, "missile6ImpactExplosion." + 'p' + GameConfig.modelExtension);
            effects[20] = new ItemRef("_missileNonImpactExplosionParticleEffect", "missileNonImpactExplosion." + 'p' + GameConfig.modelExtension);

            // The bound of 25 requires effects to hold at least 25 entries. Slots 21 to 24 are
            // empty and skipped.
            for (short i = 0; i < 25; i++) {
                if (effects[i] != null) {
                    tmp = assetIndex.put(effects[i].name, i);
                    if (tmp != null)
                        throw new RuntimeException("Asset by index collision; previous value: '" + tmp.toString() + "' mapped to: '" + effects[i].name + "'");
                    else
                        pendingTasks.add(effects[i]);
                }
            }
        } catch (Throwable e) {
            // Failures go to the same handler as for music, and entries already registered stay.
            GameApp.handleError(e);
        }
    }

    /**
     * Fills assets from startIndex with a regular and an HD sprite for every cell of a 10 by 60
     * grid, then returns startIndex + 1200 as the next free slot.
     */
    private short loadBlockDatas(short startIndex) {
        try {
            final int iconW = GameConfig.instance.iconWidth;
            final int iconH = GameConfig.instance.iconHeight;
            final int boxW = GameConfig.instance.boxWidth;
            final int boxH = GameConfig.instance.boxHeight;

            int count = 0;
            boolean isWall;
            // Each of the 600 cells writes two entries, so this advances by 1200. A start above
            // 31567 wraps the short negative, the array write throws, and the catch returns -1.
            short offsetIdx = startIndex;
            final String PKG = AbstractBlockData.class.getPackage().getName();
            Set<String> BDKlasses = new HashSet<>();

            // A cell whose built name is in this set is flagged as a wall, which here means row 1,
            // columns 2 to 5, and row 10, columns 54 to 57.
            BDKlasses.add(PKG + ".BD_1x2");
            BDKlasses.add(PKG + ".BD_1x3");
            BDKlasses.add(PKG + ".BD_1x4");
            BDKlasses.add(PKG + ".BD_1x5");
            BDKlasses.add(PKG + ".BD_10x54");
            BDKlasses.add(PKG + ".BD_10x55");
            BDKlasses.add(PKG + ".BD_10x56");
            BDKlasses.add(PKG + ".BD_10x57");
            BDKlasses.add(PKG + ".BD_10x57");

            outer:
            for (int y = 0; y < 10; y++) {
                for (int x = 0; x < 60; x++) {
                    final short WALL_LEVEL = (short) ((x / 10) + 1); // Lvl1 from [0 -> 9]; lvl2 from [10 -> 19]; lvl3 from [20 -> 29]; lvl4 from [30 -> 39]; lvl5 from [40 -> 49]; lvl6 from [50 -> 59];
                    // Builds names such as "BD_1x2" for y = 0, x = 1. Rows and columns count from
                    // 1 here. The names are only compared and used as keys.
                    final String blocksKlass = PKG + ".BD_" + (y + 1) + 'x' + (x + 1);
                    isWall = BDKlasses.contains(blocksKlass);

                    // each block gets a regular sprite and a high-resolution one
                    assets[offsetIdx++] = new SpriteSpec(blocksKlass, (short) (WALL_LEVEL - 1), (Short) assetIndex.get("T:BlockPalette_" + WALL_LEVEL), (short) (offsetIdx - 1), x * iconW - ((WALL_LEVEL - 1) * (iconW * 10)), y * iconH, iconW, iconH, isWall, true);
                    // In both entries, offsetIdx - 1 is the slot being written, because the array
                    // index, with its increment, is evaluated before the arguments. The source x
                    // is (x mod 10) times the cell width: for x = 23 the level is 3, so 23*w -
                    // 20*w = 3*w. The HD entry uses box sizes and the palette key with hdSuffix
                    // appended.
                    assets[offsetIdx++] = new SpriteSpec(blocksKlass + GameConfig.instance.hdSuffix, (short) (WALL_LEVEL - 1), (Short) assetIndex.get("T:BlockPalette_" + WALL_LEVEL + GameConfig.instance.hdSuffix), (short) (offsetIdx - 1), x * boxW - ((WALL_LEVEL - 1) * (boxW * 10)), y * boxH, boxW, boxH, isWall, true);

                    // 600 is exactly 10 rows by 60 columns, so this break fires on the last cell
                    // and ends the loops where they would end anyway.
                    if (++count == 600)
                        break outer;
                }
            }

            return offsetIdx;

        } catch (Throwable e) {
            GameApp.handleError(e);
            // -1 is the failure value, so callers must check for it before using the result as the
            // next start index.
            return -1;
        }
    }

    /**
     * Writes 50 glyph sprites for one font from startIndex and returns startIndex + 50. Each is 78
     * by 91 px, cut from the texture registered as "T:" plus the class name. There is no catch
     * here, so failures reach the caller.
     */
    private short loadCharacterSprites(short startIndex, final Class alphabet) {
        short offsetIdx = startIndex;//lowercase alphabet

        // The first glyph takes startIndex as its own index, which equals offsetIdx - 1 after the
        // increment.
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_a", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), startIndex, 47, 42, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_b", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 135, 42, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_c", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 222, 42, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_d", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 310, 42, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_e", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 397, 42, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_f", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 484, 42, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_g", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 571, 42, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_h", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 659, 42, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_i", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 746, 42, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_j", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 833, 42, 78, 91, false, false);
        // Rows on the sheet start about 109 px apart (42, 151, 260) and columns about 87 px apart,
        // so k starts a new row at x = 48.
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_k", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 48, 151, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_l", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 135, 151, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_m", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 222, 151, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_n", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 310, 151, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_o", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 397, 151, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_p", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 484, 151, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_q", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 571, 151, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_r", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 659, 151, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_s", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 746, 151, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_t", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 833, 151, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_u", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 48, 260, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_v", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 135, 260, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_w", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 222, 260, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_x", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 310, 260, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_y", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 397, 260, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_z", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 484, 260, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_SPACE", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 571, 260, 78, 91, false, false);

        // Digits sit on a lower row, at y = 587.
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_0", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 48, 587, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_1", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 135, 587, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_2", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 222, 587, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_3", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 310, 587, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_4", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 397, 587, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_5", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 484, 587, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_6", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 571, 587, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_7", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 659, 587, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_8", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 746, 587, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_9", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 833, 587, 78, 91, false, false);

        // From here on, glyphs are listed out of sheet order. Indices follow listing order, so
        // inserting a glyph shifts every later index and the returned value.
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_%", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 310, 478, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_:", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 484, 368, 78, 91, false, false);

        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_-", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 135, 476, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_.", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 48, 368, 78, 91, false, false);

        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_>", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 570, 369, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_<", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 658, 369, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_!", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 221, 369, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_(", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 309, 369, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_)", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 397, 369, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_+", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 47, 477, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_=", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 221, 477, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_$", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 396, 477, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_,", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 746, 369, 78, 91, false, false);

        return offsetIdx;
    }
}
