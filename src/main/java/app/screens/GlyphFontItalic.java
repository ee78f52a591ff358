package app.screens;

/* ********************************************************************************************** */
public
class GlyphFontItalic extends GlyphFont {

    /* ******************************************************************************************** */
    // CONSTRUCTOR

    public GlyphFontItalic() {
    }

}
