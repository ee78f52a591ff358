package app.screens;

/* ********************************************************************************************** */
public
class GlyphFontSmall extends GlyphFont {

    /* ******************************************************************************************** */
    // CONSTRUCTOR

    public GlyphFontSmall() {
    }
}
