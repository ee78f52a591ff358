package app.screens;

/* ********************************************************************************************** */
public
class GlyphFontLarge extends GlyphFont {

    /* ******************************************************************************************** */
    // CONSTRUCTOR

    public GlyphFontLarge() {
    }

}
