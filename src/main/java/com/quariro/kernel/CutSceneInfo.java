package com.quariro.kernel;

import app.screens.LevelInfo;

/**
 * A cut scene in the packaged level list. text is the cut scene's id, "CutSceneScreen_1" to
 * "CutSceneScreen_5"; name is the name shown on the level list.
 */
public final class CutSceneInfo extends LevelInfo {
    public String text;

    public CutSceneInfo(String text, String name) {
        this.text = text;
        this.name = name;
    }
}
