package app.screens;

import java.io.File;

/**
 * Fills the sound slots of the inherited sprites array, then indexes every filled slot by its name
 * in assetIndex and queues the non-persistent ones in pendingSprites.
 */
public final class AssetLoader extends AssetManager {
	/**
	 * Registers all sounds and indexes them by name.
	 */
	@Override
	final protected void registerSounds () {
		// All work happens inside one try, with every entry built before any indexing starts. A
		// failure while building an entry therefore leaves no name indexed at all. Any Throwable
		// goes to GameApp.handleError, and the method then returns normally.
		try {
			// Each entry's short id equals its slot number. The loop below stores the slot number,
			// not this id, in assetIndex, so keep the two equal when inserting or moving an entry.
			// Every slot used here fits in a short.
			sprites[0] = new SoundResource("robots", "sounds" + File.separatorChar + "robots.ogg", (short) 0, false);
			// The key is the fully qualified class name with a prefix appended, so moving or
			// renaming SoundKeys changes the lookup key. The same holds for every key below that
			// is built from a class name.
			sprites[1] = new SoundResource(SoundKeys.class.getName().toString() + SoundKeys.keyboardKeyPrefix, SoundKeys.keyboardKeySoundFile, (short) 1, false);
			sprites[2] = new SoundResource("xrb1_pleaseConfirm", "sounds" + File.separatorChar + "xrb1_pleaseConfirm.ogg", (short) 2, false);
			sprites[3] = new SoundResource("s_menu_yes", "sounds" + File.separatorChar + "xrb1_yes.ogg", (short) 3, false);
			sprites[4] = new SoundResource("s_menu_no", "sounds" + File.separatorChar + "xrb1_no.ogg", (short) 4, false);
			sprites[5] = new SoundResource("s_menu_ok", "sounds" + File.separatorChar + "xrb1_ok.ogg", (short) 5, false);
			sprites[6] = new SoundResource("invalidRobotPlacement", "sounds" + File.separatorChar + "invalidRobotPlacement.ogg", (short) 6, false);
			sprites[7] = new SoundResource("xrb1_accept", "sounds" + File.separatorChar + "xrb1_accept.ogg", (short) 7, false);
			sprites[8] = new SoundResource("xrb1_reject", "sounds" + File.separatorChar + "xrb1_reject.ogg", (short) 8, false);
			sprites[9] = new SoundResource("s_menu_previous", "sounds" + File.separatorChar + "xrb1_previous.ogg", (short) 9, false);
			sprites[10] = new SoundResource("s_menu_help", "sounds" + File.separatorChar + "xrb1_help.ogg", (short) 10, false);
			sprites[11] = new SoundResource("loadingScreenSplit", "sounds" + File.separatorChar + "loadingScreenSplit.ogg", (short) 11, false);
			sprites[12] = new SoundResource("s_menu_play", "sounds" + File.separatorChar + "xrb1_play.ogg", (short) 12, false);
			sprites[13] = new SoundResource("s_menu_story", "sounds" + File.separatorChar + "xrb1_story.ogg", (short) 13, false);
			sprites[14] = new SoundResource("s_menu_myLevels", "sounds" + File.separatorChar + "xrb1_myLevels.ogg", (short) 14, false);
			sprites[15] = new SoundResource("s_menu_create", "sounds" + File.separatorChar + "xrb1_create.ogg", (short) 15, false);
			sprites[16] = new SoundResource("s_menu_edit", "sounds" + File.separatorChar + "xrb1_edit.ogg", (short) 16, false);
			sprites[17] = new SoundResource("s_menu_share", "sounds" + File.separatorChar + "xrb1_share.ogg", (short) 17, false);
			sprites[18] = new SoundResource("s_menu_delete", "sounds" + File.separatorChar + "xrb1_delete.ogg", (short) 18, false);
			sprites[19] = new SoundResource("s_menu_launch", "sounds" + File.separatorChar + "xrb1_launch.ogg", (short) 19, false);
			sprites[20] = new SoundResource("s_menu_other", "sounds" + File.separatorChar + "xrb1_other.ogg", (short) 20, false);
			sprites[21] = new SoundResource("s_menu_endUserLicenseAgreement", "sounds" + File.separatorChar + "xrb1_endUserLicenseAgreement.ogg", (short) 21, false);
			sprites[22] = new SoundResource("s_menu_licenses", "sounds" + File.separatorChar + "xrb1_licenses.ogg", (short) 22, false);
			sprites[23] = new SoundResource("s_menu_credits", "sounds" + File.separatorChar + "xrb1_credits.ogg", (short) 23, false);
			sprites[24] = new SoundResource("s_menu_options", "sounds" + File.separatorChar + "xrb1_options.ogg", (short) 24, false);
			sprites[25] = new SoundResource("s_menu_snapshots", "sounds" + File.separatorChar + "xrb1_snapshots.ogg", (short) 25, false);
			sprites[26] = new SoundResource("screenTransition", "sounds" + File.separatorChar + "screenTransition.ogg", (short) 26, false);
			// Slots 27 to 32 take the ascentSoundPath or ascentSound field of each Missile class,
			// slots 33 to 38 the descent field, and slots 39 to 43 the impact field of Missile1 to
			// Missile5 only. These keys come from static fields of those classes, so they must
			// stay distinct from each other and from every literal name in this method.
			sprites[27] = new SoundResource(Missile1.explosionKey, Missile1.ascentSoundPath, (short) 27, false);
			sprites[28] = new SoundResource(Missile2.explosionKey, Missile2.ascentSoundPath, (short) 28, false);
			sprites[29] = new SoundResource(Missile3.impactExplosionEffect, Missile3.ascentSound, (short) 29, false);
			sprites[30] = new SoundResource(Missile4.explosionKey, Missile4.ascentSoundPath, (short) 30, false);
			sprites[31] = new SoundResource(Missile5.explosionKey, Missile5.ascentSoundPath, (short) 31, false);
			sprites[32] = new SoundResource(Missile6.missileImpactEffect, Missile6.ascentSound, (short) 32, false);
			sprites[33] = new SoundResource(Missile1.exhaustKey, Missile1.descentSoundPath, (short) 33, false);
			sprites[34] = new SoundResource(Missile2.exhaustKey, Missile2.descentSoundPath, (short) 34, false);
			sprites[35] = new SoundResource(Missile3.robotSplitEffect, Missile3.descentSound, (short) 35, false);
			sprites[36] = new SoundResource(Missile4.exhaustKey, Missile4.descentSoundPath, (short) 36, false);
			sprites[37] = new SoundResource(Missile5.exhaustKey, Missile5.descentSoundPath, (short) 37, false);
			sprites[38] = new SoundResource(Missile6.robotSplitEffect, Missile6.descentSound, (short) 38, false);
			sprites[39] = new SoundResource(Missile1.smokeKey, Missile1.impactSoundPath, (short) 39, false);
			sprites[40] = new SoundResource(Missile2.smokeKey, Missile2.impactSoundPath, (short) 40, false);
			sprites[41] = new SoundResource(Missile3.impactParticleKey, Missile3.impactSound, (short) 41, false);
			sprites[42] = new SoundResource(Missile4.smokeKey, Missile4.impactSound, (short) 42, false);
			sprites[43] = new SoundResource(Missile5.smokeKey, Missile5.impactSound, (short) 43, false);
			// This is a literal key paired with a path taken from the Missile class. It must not
			// equal any key field of a Missile subclass.
			sprites[44] = new SoundResource("_nonImpactExplosionSound", Missile.nonImpactExplosionSoundPath, (short) 44, false);
			sprites[45] = new SoundResource(Missile6.nuclearSirenEffect, Missile6.nuclearSirenSound, (short) 45, false);
			sprites[46] = new SoundResource("s_menu_selectMissile", "sounds" + File.separatorChar + "xrb1_selectMissile.ogg", (short) 46, false);
			sprites[47] = new SoundResource("s_menu_smakMarkOne", "sounds" + File.separatorChar + "xrb1_smakMarkOne.ogg", (short) 47, false);
			sprites[48] = new SoundResource("s_menu_smakMarkTwo", "sounds" + File.separatorChar + "xrb1_smakMarkTwo.ogg", (short) 48, false);
			sprites[49] = new SoundResource("s_menu_kinetattack", "sounds" + File.separatorChar + "xrb1_kinetattack.ogg", (short) 49, false);
			sprites[50] = new SoundResource("s_menu_stealthEMP", "sounds" + File.separatorChar + "xrb1_stealthEMP.ogg", (short) 50, false);
			sprites[51] = new SoundResource("s_menu_smakbuster", "sounds" + File.separatorChar + "xrb1_smakbuster.ogg", (short) 51, false);
			sprites[52] = new SoundResource("s_menu_theSolidifier", "sounds" + File.separatorChar + "xrb1_theSolidifier.ogg", (short) 52, false);
			sprites[53] = new SoundResource("missileEngineFlameout", "sounds" + File.separatorChar + "missileEngineFlameout.ogg", (short) 53, false);
			sprites[54] = new SoundResource("strikebyte_laserBlast", "sounds" + File.separatorChar + "strikebyte_laserBlast.ogg", (short) 54, false);
			sprites[55] = new SoundResource("tankklops_cannonFire", "sounds" + File.separatorChar + "tankklops_cannonFire.ogg", (short) 55, false);
			sprites[56] = new SoundResource("newMissile", "sounds" + File.separatorChar + "newMissile.ogg", (short) 56, false);
			// Some paths come from static fields of other classes, and only the names here are
			// fixed. Changing one of those fields changes the file loaded, not the lookup key.
			sprites[57] = new SoundResource("thunder1", GameConfig.thunderSoundPath, (short) 57, false);
			sprites[58] = new SoundResource("s_explosiveBlock", BlockRegistry.explosiveBlockSoundPath, (short) 58, false);
			sprites[59] = new SoundResource("s_steam", BlockRegistry.steamSoundPath, (short) 59, false);
			sprites[60] = new SoundResource("s_flame", BlockRegistry.flameSoundPath, (short) 60, false);
			sprites[61] = new SoundResource("s_blockHit", BlockRegistry.blockDropSoundPath, (short) 61, false);
			sprites[62] = new SoundResource("slowMoStart", "sounds" + File.separatorChar + "slowMoStart.ogg", (short) 62, false);
			sprites[63] = new SoundResource("slowMoStop", "sounds" + File.separatorChar + "slowMoStop.ogg", (short) 63, false);
			sprites[64] = new SoundResource("electrified", "sounds" + File.separatorChar + "electrified.ogg", (short) 64, false);
			sprites[65] = new SoundResource("forceField", "sounds" + File.separatorChar + "forceField.ogg", (short) 65, false);
			sprites[66] = new SoundResource("abortMissileKlaxon", "sounds" + File.separatorChar + "abortMissileKlaxon.ogg", (short) 66, false);
			sprites[67] = new SoundResource("abortMissileExplosion", "sounds" + File.separatorChar + "abortMissileExplosion.ogg", (short) 67, false);
			sprites[68] = new SoundResource("missileLateralThrust", "sounds" + File.separatorChar + "missileLateralThrust.ogg", (short) 68, false);
			sprites[69] = new SoundResource("missileRotationThrust", "sounds" + File.separatorChar + "missileRotationThrust.ogg", (short) 69, false);
			sprites[70] = new SoundResource("s_missile_splash", "sounds" + File.separatorChar + "missileSplash.ogg", (short) 70, false);
			sprites[71] = new SoundResource("xrb1_pause", "sounds" + File.separatorChar + "xrb1_pause.ogg", (short) 71, false);
			sprites[72] = new SoundResource("xrb1_resume", "sounds" + File.separatorChar + "xrb1_resume.ogg", (short) 72, false);
			sprites[73] = new SoundResource("xrb1_restart", "sounds" + File.separatorChar + "xrb1_restart.ogg", (short) 73, false);
			sprites[74] = new SoundResource("xrb1_config", "sounds" + File.separatorChar + "xrb1_config.ogg", (short) 74, false);
			sprites[75] = new SoundResource("xrb1_quit", "sounds" + File.separatorChar + "xrb1_quit.ogg", (short) 75, false);
			sprites[76] = new SoundResource("xrb1_takingSnapshotPleaseWait", "sounds" + File.separatorChar + "xrb1_takingSnapshotPleaseWait.ogg", (short) 76, false);
			sprites[77] = new SoundResource("xrb1_backgroundMusic", "sounds" + File.separatorChar + "xrb1_backgroundMusic.ogg", (short) 77, false);
			// This key is the bare class name with no suffix. It stays unique only while no other
			// entry uses the same class name as its key.
			sprites[78] = new SoundResource(RestartButton.class.getName().toString(), RestartButton.restartSoundPath, (short) 78, false);
			sprites[79] = new SoundResource(EditSoundButton.class.getName().toString(), EditSoundButton.editSoundPath, (short) 79, false);
			sprites[80] = new SoundResource(QuitButton.class.getName().toString(), QuitButton.quitSoundPath, (short) 80, false);
			sprites[81] = new SoundResource("xrb1_slowMoOnImpactOn", "sounds" + File.separatorChar + "xrb1_slowMoOnImpactOn.ogg", (short) 81, false);
			sprites[82] = new SoundResource("xrb1_slowMoOnImpactOff", "sounds" + File.separatorChar + "xrb1_slowMoOnImpactOff.ogg", (short) 82, false);
			sprites[83] = new SoundResource("xrb1_multicolorLightningOn", "sounds" + File.separatorChar + "xrb1_multicolorLightningOn.ogg", (short) 83, false);
			sprites[84] = new SoundResource("xrb1_multicolorLightningOff", "sounds" + File.separatorChar + "xrb1_multicolorLightningOff.ogg", (short) 84, false);
			sprites[85] = new SoundResource("xrb1_more", "sounds" + File.separatorChar + "xrb1_more.ogg", (short) 85, false);
			sprites[86] = new SoundResource("xrb1_less", "sounds" + File.separatorChar + "xrb1_less.ogg", (short) 86, false);
			sprites[87] = new SoundResource(Missile3.robotTearSound, Missile3.robotSplitSound, (short) 87, false);
			sprites[88] = new SoundResource("s_konstruktron_digging", "sounds" + File.separatorChar + "konstruktron_digging.ogg", (short) 88, false);
			sprites[89] = new SoundResource("s_konstruktron_rubbleKick", "sounds" + File.separatorChar + "konstruktron_rubbleKick.ogg", (short) 89, false);
			sprites[90] = new SoundResource("s_konstruktron_walking", "sounds" + File.separatorChar + "konstruktron_walking.ogg", (short) 90, false);
			sprites[91] = new SoundResource("s_xrb1_walking", "sounds" + File.separatorChar + "xrb1_walking.ogg", (short) 91, false);
			sprites[92] = new SoundResource("s_roboh2o_walking", "sounds" + File.separatorChar + "roboh2o_walking.ogg", (short) 92, false);
			sprites[93] = new SoundResource("s_tankklops_walking", "sounds" + File.separatorChar + "tankklops_walking.ogg", (short) 93, false);
			sprites[94] = new SoundResource("s_strikebyte_walking", "sounds" + File.separatorChar + "strikebyte_walking.ogg", (short) 94, false);
			sprites[95] = new SoundResource("s_transportalbot_walking", "sounds" + File.separatorChar + "transportalbot_walking.ogg", (short) 95, false);
			sprites[96] = new SoundResource("s_transportalbot_teleport", "sounds" + File.separatorChar + "transportalbot_teleport.ogg", (short) 96, false);
			// Keys are the Robot class name followed by "_s_explosionExpulsion". Robot1 to Robot6
			// must be distinct classes, or two slots get the same name and the loop below throws.
			sprites[97] = new SoundResource(Robot1.class.getName() + "_s_explosionExpulsion", "sounds" + File.separatorChar + "xrb1_ah.ogg", (short) 97, false);
			sprites[98] = new SoundResource(Robot2.class.getName() + "_s_explosionExpulsion", "sounds" + File.separatorChar + "roboh2o_ah.ogg", (short) 98, false);
			sprites[99] = new SoundResource(Robot3.class.getName() + "_s_explosionExpulsion", "sounds" + File.separatorChar + "tankklops_ah.ogg", (short) 99, false);
			sprites[100] = new SoundResource(Robot4.class.getName() + "_s_explosionExpulsion", "sounds" + File.separatorChar + "strikebyte_ah.ogg", (short) 100, false);
			sprites[101] = new SoundResource(Robot5.class.getName() + "_s_explosionExpulsion", "sounds" + File.separatorChar + "konstruktron_ah.ogg", (short) 101, false);
			sprites[102] = new SoundResource(Robot6.class.getName() + "_s_explosionExpulsion", "sounds" + File.separatorChar + "transportalbot_walking.ogg", (short) 102, false);
			sprites[103] = new SoundResource("timerSwitch", "sounds" + File.separatorChar + "timerSwitch.ogg", (short) 103, false);
			sprites[104] = new SoundResource("timerSwitchLessThan30", "sounds" + File.separatorChar + "timerSwitchLessThan30.ogg", (short) 104, false);
			sprites[105] = new SoundResource("timerSwitchLessThan10", "sounds" + File.separatorChar + "timerSwitchLessThan10.ogg", (short) 105, false);
			sprites[106] = new SoundResource("cloneSound", "sounds" + File.separatorChar + "cloneSound.ogg", (short) 106, false);
			sprites[107] = new SoundResource("robotsCloneSpeech", "sounds" + File.separatorChar + "xrb1_robotsClone.ogg", (short) 107, false);
			sprites[108] = new SoundResource("levelWin", "sounds" + File.separatorChar + "levelWin.ogg", (short) 108, false);
			sprites[109] = new SoundResource("levelLoss", "sounds" + File.separatorChar + "levelLoss.ogg", (short) 109, false);
			sprites[110] = new SoundResource("levelHighScore", "sounds" + File.separatorChar + "levelHighScore.ogg", (short) 110, false);
			// Paths may repeat across slots; only names must be unique. For example, slots 110 and
			// 111 both load levelHighScore.ogg, and slots 96 and 140 both load
			// transportalbot_teleport.ogg, each pair under two different names.
			sprites[111] = new SoundResource("levelBestTime", "sounds" + File.separatorChar + "levelHighScore.ogg", (short) 111, false);
			sprites[112] = new SoundResource("nextLevelUnlocked", "sounds" + File.separatorChar + "nextLevelUnlocked.ogg", (short) 112, false);
			sprites[113] = new SoundResource("newRobotUnlocked", "sounds" + File.separatorChar + "newRobotUnlocked.ogg", (short) 113, false);
			sprites[114] = new SoundResource("xrb1_eraserModeOn", "sounds" + File.separatorChar + "xrb1_eraserModeOn.ogg", (short) 114, false);
			sprites[115] = new SoundResource("xrb1_eraserModeOff", "sounds" + File.separatorChar + "xrb1_eraserModeOff.ogg", (short) 115, false);
			sprites[116] = new SoundResource("xrb1_undo", "sounds" + File.separatorChar + "xrb1_undo.ogg", (short) 116, false);
			sprites[117] = new SoundResource("editorTap", "sounds" + File.separatorChar + "editorTap.ogg", (short) 117, false);
			sprites[118] = new SoundResource(UndoButton.class.getName().toString(), UndoButton.undoSoundPath, (short) 118, false);
			sprites[119] = new SoundResource("bulkSelectionModeIndicator", "sounds" + File.separatorChar + "bulkSelectionIndicator.ogg", (short) 119, false);
			sprites[120] = new SoundResource("s_controlPanelShow", "sounds" + File.separatorChar + "controlPanelShow.ogg", (short) 120, false);
			sprites[121] = new SoundResource("s_menu_editorOptions", "sounds" + File.separatorChar + "xrb1_editorOptions.ogg", (short) 121, false);
			sprites[122] = new SoundResource("s_menu_blocks", "sounds" + File.separatorChar + "xrb1_blocks.ogg", (short) 122, false);
			sprites[123] = new SoundResource("s_menu_robots", "sounds" + File.separatorChar + "xrb1_robots.ogg", (short) 123, false);
			sprites[124] = new SoundResource("s_menu_save", "sounds" + File.separatorChar + "xrb1_save.ogg", (short) 124, false);
			sprites[125] = new SoundResource("s_menu_test", "sounds" + File.separatorChar + "xrb1_test.ogg", (short) 125, false);
			sprites[126] = new SoundResource("s_menu_music", "sounds" + File.separatorChar + "xrb1_music.ogg", (short) 126, false);
			sprites[127] = new SoundResource("s_menu_timer", "sounds" + File.separatorChar + "xrb1_timer.ogg", (short) 127, false);
			sprites[128] = new SoundResource("s_menu_headquarters", "sounds" + File.separatorChar + "xrb1_headquarters.ogg", (short) 128, false);
			sprites[129] = new SoundResource("s_menu_backgrounds", "sounds" + File.separatorChar + "xrb1_backgrounds.ogg", (short) 129, false);
			sprites[130] = new SoundResource("s_menu_weather", "sounds" + File.separatorChar + "xrb1_weather.ogg", (short) 130, false);
			sprites[131] = new SoundResource("s_menu_playMode", "sounds" + File.separatorChar + "xrb1_playMode.ogg", (short) 131, false);
			sprites[132] = new SoundResource("s_menu_blocksToWin", "sounds" + File.separatorChar + "xrb1_blocksToWin.ogg", (short) 132, false);
			sprites[133] = new SoundResource("s_menu_maximumMissiles", "sounds" + File.separatorChar + "xrb1_maximumMissiles.ogg", (short) 133, false);
			sprites[134] = new SoundResource("s_menu_missileTypes", "sounds" + File.separatorChar + "xrb1_missileTypes.ogg", (short) 134, false);
			sprites[135] = new SoundResource("xrb1_xrb1", "sounds" + File.separatorChar + "xrb1_xrb1.ogg", (short) 135, false);
			sprites[136] = new SoundResource("roboh2o_roboh2o", "sounds" + File.separatorChar + "roboh2o_roboh2o.ogg", (short) 136, false);
			sprites[137] = new SoundResource("tankklops_tankklops", "sounds" + File.separatorChar + "tankklops_tankklops.ogg", (short) 137, false);
			sprites[138] = new SoundResource("strikebyte_strikebyte", "sounds" + File.separatorChar + "strikebyte_strikebyte.ogg", (short) 138, false);
			sprites[139] = new SoundResource("konstruktron_konstruktron", "sounds" + File.separatorChar + "konstruktron_konstruktron.ogg", (short) 139, false);
			sprites[140] = new SoundResource("transportalbot_teleport", "sounds" + File.separatorChar + "transportalbot_teleport.ogg", (short) 140, false);
			sprites[141] = new SoundResource("xrb1_theSmakSilo", "sounds" + File.separatorChar + "xrb1_theSmakSilo.ogg", (short) 141, false);
			sprites[142] = new SoundResource("xrb1_ussSmak", "sounds" + File.separatorChar + "xrb1_ussSmak.ogg", (short) 142, false);
			sprites[143] = new SoundResource("xrb1_smakStationOne", "sounds" + File.separatorChar + "xrb1_smakStationOne.ogg", (short) 143, false);
			sprites[144] = new SoundResource("xrb1_weak", "sounds" + File.separatorChar + "xrb1_weak.ogg", (short) 144, false);
			sprites[145] = new SoundResource("xrb1_strong", "sounds" + File.separatorChar + "xrb1_strong.ogg", (short) 145, false);
			sprites[146] = new SoundResource("xrb1_maximum", "sounds" + File.separatorChar + "xrb1_maximum.ogg", (short) 146, false);
			sprites[147] = new SoundResource("xrb1_none", "sounds" + File.separatorChar + "xrb1_none.ogg", (short) 147, false);
			sprites[148] = new SoundResource("xrb1_few", "sounds" + File.separatorChar + "xrb1_few.ogg", (short) 148, false);
			sprites[149] = new SoundResource("xrb1_some", "sounds" + File.separatorChar + "xrb1_some.ogg", (short) 149, false);
			sprites[150] = new SoundResource("xrb1_many", "sounds" + File.separatorChar + "xrb1_many.ogg", (short) 150, false);
			sprites[151] = new SoundResource("xrb1_water", "sounds" + File.separatorChar + "xrb1_water.ogg", (short) 151, false);
			sprites[152] = new SoundResource("xrb1_lava", "sounds" + File.separatorChar + "xrb1_lava.ogg", (short) 152, false);
			sprites[153] = new SoundResource("xrb1_rare", "sounds" + File.separatorChar + "xrb1_rare.ogg", (short) 153, false);
			sprites[154] = new SoundResource("xrb1_much", "sounds" + File.separatorChar + "xrb1_much.ogg", (short) 154, false);
			sprites[155] = new SoundResource("xrb1_rain", "sounds" + File.separatorChar + "xrb1_rain.ogg", (short) 155, false);
			sprites[156] = new SoundResource("xrb1_hail", "sounds" + File.separatorChar + "xrb1_hail.ogg", (short) 156, false);
			sprites[157] = new SoundResource("xrb1_light", "sounds" + File.separatorChar + "xrb1_light.ogg", (short) 157, false);
			sprites[158] = new SoundResource("xrb1_medium", "sounds" + File.separatorChar + "xrb1_medium.ogg", (short) 158, false);
			sprites[159] = new SoundResource("xrb1_hard", "sounds" + File.separatorChar + "xrb1_hard.ogg", (short) 159, false);
			sprites[160] = new SoundResource("xrb1_default", "sounds" + File.separatorChar + "xrb1_default.ogg", (short) 160, false);
			sprites[161] = new SoundResource("xrb1_cityAtNight", "sounds" + File.separatorChar + "xrb1_cityAtNight.ogg", (short) 161, false);
			sprites[162] = new SoundResource("xrb1_island", "sounds" + File.separatorChar + "xrb1_island.ogg", (short) 162, false);
			sprites[163] = new SoundResource("xrb1_createYourOwn", "sounds" + File.separatorChar + "xrb1_createYourOwn.ogg", (short) 163, false);
			sprites[164] = new SoundResource("backgroundSegmentSwitch", "sounds" + File.separatorChar + "backgroundSegmentSwitch.ogg", (short) 164, false);
			sprites[165] = new SoundResource("xrb1_a", "sounds" + File.separatorChar + "xrb1_a.ogg", (short) 165, false);
			sprites[166] = new SoundResource("xrb1_b", "sounds" + File.separatorChar + "xrb1_b.ogg", (short) 166, false);
			sprites[167] = new SoundResource("xrb1_c", "sounds" + File.separatorChar + "xrb1_c.ogg", (short) 167, false);
			sprites[168] = new SoundResource("xrb1_d", "sounds" + File.separatorChar + "xrb1_d.ogg", (short) 168, false);
			sprites[169] = new SoundResource("xrb1_e", "sounds" + File.separatorChar + "xrb1_e.ogg", (short) 169, false);
			sprites[170] = new SoundResource("xrb1_f", "sounds" + File.separatorChar + "xrb1_f.ogg", (short) 170, false);
			sprites[171] = new SoundResource("xrb1_g", "sounds" + File.separatorChar + "xrb1_g.ogg", (short) 171, false);
			sprites[172] = new SoundResource("xrb1_h", "sounds" + File.separatorChar + "xrb1_h.ogg", (short) 172, false);
			sprites[173] = new SoundResource("xrb1_i", "sounds" + File.separatorChar + "xrb1_i.ogg", (short) 173, false);
			sprites[174] = new SoundResource("xrb1_j", "sounds" + File.separatorChar + "xrb1_j.ogg", (short) 174, false);
			sprites[175] = new SoundResource("xrb1_k", "sounds" + File.separatorChar + "xrb1_k.ogg", (short) 175, false);
			sprites[176] = new SoundResource("xrb1_l", "sounds" + File.separatorChar + "xrb1_l.ogg", (short) 176, false);
			sprites[177] = new SoundResource("xrb1_m", "sounds" + File.separatorChar + "xrb1_m.ogg", (short) 177, false);
			sprites[178] = new SoundResource("xrb1_n", "sounds" + File.separatorChar + "xrb1_n.ogg", (short) 178, false);
			sprites[179] = new SoundResource("xrb1_o", "sounds" + File.separatorChar + "xrb1_o.ogg", (short) 179, false);
			sprites[180] = new SoundResource("xrb1_p", "sounds" + File.separatorChar + "xrb1_p.ogg", (short) 180, false);
			sprites[181] = new SoundResource("xrb1_q", "sounds" + File.separatorChar + "xrb1_q.ogg", (short) 181, false);
			sprites[182] = new SoundResource("xrb1_r", "sounds" + File.separatorChar + "xrb1_r.ogg", (short) 182, false);
			sprites[183] = new SoundResource("xrb1_s", "sounds" + File.separatorChar + "xrb1_s.ogg", (short) 183, false);
			sprites[184] = new SoundResource("xrb1_t", "sounds" + File.separatorChar + "xrb1_t.ogg", (short) 184, false);
			sprites[185] = new SoundResource("xrb1_u", "sounds" + File.separatorChar + "xrb1_u.ogg", (short) 185, false);
			sprites[186] = new SoundResource("xrb1_v", "sounds" + File.separatorChar + "xrb1_v.ogg", (short) 186, false);
			sprites[187] = new SoundResource("xrb1_w", "sounds" + File.separatorChar + "xrb1_w.ogg", (short) 187, false);
			sprites[188] = new SoundResource("xrb1_x", "sounds" + File.separatorChar + "xrb1_x.ogg", (short) 188, false);
			sprites[189] = new SoundResource("xrb1_y", "sounds" + File.separatorChar + "xrb1_y.ogg", (short) 189, false);
			sprites[190] = new SoundResource("xrb1_z", "sounds" + File.separatorChar + "xrb1_z.ogg", (short) 190, false);
			sprites[191] = new SoundResource("xrb1_0", "sounds" + File.separatorChar + "xrb1_0.ogg", (short) 191, false);
			sprites[192] = new SoundResource("xrb1_1", "sounds" + File.separatorChar + "xrb1_1.ogg", (short) 192, false);
			sprites[193] = new SoundResource("xrb1_2", "sounds" + File.separatorChar + "xrb1_2.ogg", (short) 193, false);
			sprites[194] = new SoundResource("xrb1_3", "sounds" + File.separatorChar + "xrb1_3.ogg", (short) 194, false);
			sprites[195] = new SoundResource("xrb1_4", "sounds" + File.separatorChar + "xrb1_4.ogg", (short) 195, false);
			sprites[196] = new SoundResource("xrb1_5", "sounds" + File.separatorChar + "xrb1_5.ogg", (short) 196, false);
			sprites[197] = new SoundResource("xrb1_6", "sounds" + File.separatorChar + "xrb1_6.ogg", (short) 197, false);
			sprites[198] = new SoundResource("xrb1_7", "sounds" + File.separatorChar + "xrb1_7.ogg", (short) 198, false);
			sprites[199] = new SoundResource("xrb1_8", "sounds" + File.separatorChar + "xrb1_8.ogg", (short) 199, false);
			sprites[200] = new SoundResource("xrb1_9", "sounds" + File.separatorChar + "xrb1_9.ogg", (short) 200, false);
			sprites[201] = new SoundResource("xrb1_space", "sounds" + File.separatorChar + "xrb1_space.ogg", (short) 201, false);
			sprites[202] = new SoundResource("xrb1_delete", "sounds" + File.separatorChar + "xrb1_delete.ogg", (short) 202, false);
			sprites[203] = new SoundResource("xrb1_helpGesturesOn", "sounds" + File.separatorChar + "xrb1_helpGesturesOn.ogg", (short) 203, false);
			sprites[204] = new SoundResource("xrb1_helpGesturesOff", "sounds" + File.separatorChar + "xrb1_helpGesturesOff.ogg", (short) 204, false);
			sprites[205] = new SoundResource("xrb1_soundsOn", "sounds" + File.separatorChar + "xrb1_soundsOn.ogg", (short) 205, false);
			sprites[206] = new SoundResource("xrb1_soundsOff", "sounds" + File.separatorChar + "xrb1_soundsOff.ogg", (short) 206, false);
			sprites[207] = new SoundResource("xrb1_socialOn", "sounds" + File.separatorChar + "xrb1_socialOn.ogg", (short) 207, false);
			sprites[208] = new SoundResource("xrb1_socialOff", "sounds" + File.separatorChar + "xrb1_socialOff.ogg", (short) 208, false);
			sprites[209] = new SoundResource("xrb1_normal", "sounds" + File.separatorChar + "xrb1_normal.ogg", (short) 209, false);
			sprites[210] = new SoundResource("xrb1_overload", "sounds" + File.separatorChar + "xrb1_overload.ogg", (short) 210, false);
			sprites[211] = new SoundResource("xrb1_clones", "sounds" + File.separatorChar + "xrb1_clones.ogg", (short) 211, false);
			sprites[212] = new SoundResource("xrb1_robotOptions", "sounds" + File.separatorChar + "xrb1_robotOptions.ogg", (short) 212, false);
			sprites[213] = new SoundResource("xrb1_never", "sounds" + File.separatorChar + "xrb1_never.ogg", (short) 213, false);
			sprites[214] = new SoundResource("xrb1_random", "sounds" + File.separatorChar + "xrb1_random.ogg", (short) 214, false);
			sprites[215] = new SoundResource("xrb1_always", "sounds" + File.separatorChar + "xrb1_always.ogg", (short) 215, false);
			sprites[216] = new SoundResource("glassImpact", "sounds" + File.separatorChar + "glassImpact.ogg", (short) 216, false);

			// The bound 225 runs past slot 216, the last one filled here, so the sprites array
			// must hold at least 225 slots. A shorter array throws ArrayIndexOutOfBoundsException
			// into the catch below, after the lower slots have already been indexed. Empty slots
			// are skipped, so gaps in the numbering are allowed.
			for (short mapKey = 0; mapKey < 225; mapKey++) {
				if (null == this.sprites[mapKey]) {
					continue;
				}
				// put returns the slot previously stored under this name, or null if the name is
				// new. Only slot numbers are stored as values here, so null can only mean a first
				// registration. The result is kept in a field so the exception message below can
				// report it. After a normal return it is null.
				this.lastReplaced = this.assetIndex.put(this.sprites[mapKey].name, mapKey);

				// A non-null result means two slots share a name. By now the map already holds the
				// newer slot. Throwing stops the loop, so later slots are neither indexed nor
				// queued. The outer catch then passes the error to GameApp.handleError instead of
				// letting it escape.
				if (null != this.lastReplaced) {
					throw new RuntimeException("Asset by index collision; previous value: '" + this.lastReplaced + "' mapped to key: '" + this.sprites[mapKey].name + "'");
				}

				// Only non-persistent entries are queued in pendingSprites. Persistent ones are
				// indexed but not queued. Every entry built above passes false as its last
				// constructor argument.
				if (false == this.sprites[mapKey].persistent) {
					this.pendingSprites.add(this.sprites[mapKey]);
				}
			} // for(sprites)
		} catch (Throwable t) { GameApp.handleError(t); }
	} // final protected void registerSounds()
	
	/**
	 * holds the value last replaced in the asset index map;
	 * non-null means an asset name was registered twice
	 */
	private Object lastReplaced = null;
} // final public class AssetLoader extends AssetManager
