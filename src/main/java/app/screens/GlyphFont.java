/*
 * Maps each supported character to a short index into GameApp.instance.assetCache.assets, so a
 * subclass can draw text one glyph sprite at a time. The constructor fills the map once, looking
 * up keys built from the runtime class name, an underscore and a suffix in assetCache.assetIndex;
 * for example GlyphFontSmall looks up "app.screens.GlyphFontSmall_a". The asset index must
 * therefore be filled before any font is constructed. hasGlyph reports whether a character can be
 * drawn without throwing, getGlyph returns its frame, and the short alias methods forward to these
 * two.
 */
package app.screens;

import java.util.HashMap;

abstract
public class GlyphFont {

    /**
     * Raw map from Character (char literals autoboxed on put) to Short asset index; it is filled
     * only in the constructor.
     */
    private HashMap charIndex = new HashMap();


    public GlyphFont() {

        // getClass() returns the concrete subclass, so each subclass reads its own set of glyph
        // keys even though the lookup code sits here.
        String fontClassName = this.getClass().getName().toString();

        // Generate the char index map on the font
        charIndex.put('a', ((Short) GameApp.instance.assetCache.assetIndex.get(fontClassName + "_a")).shortValue());
        // Each key must be present in assetIndex: a missing key yields null, and unboxing it with
        // shortValue() throws a NullPointerException out of the constructor.
        charIndex.put('b', ((Short) GameApp.instance.assetCache.assetIndex.get(fontClassName + "_b")).shortValue());
        charIndex.put('c', ((Short) GameApp.instance.assetCache.assetIndex.get(fontClassName + "_c")).shortValue());
        charIndex.put('d', ((Short) GameApp.instance.assetCache.assetIndex.get(fontClassName + "_d")).shortValue());
        charIndex.put('e', ((Short) GameApp.instance.assetCache.assetIndex.get(fontClassName + "_e")).shortValue());
        charIndex.put('f', ((Short) GameApp.instance.assetCache.assetIndex.get(fontClassName + "_f")).shortValue());
        charIndex.put('g', ((Short) GameApp.instance.assetCache.assetIndex.get(fontClassName + "_g")).shortValue());
        charIndex.put('h', ((Short) GameApp.instance.assetCache.assetIndex.get(fontClassName + "_h")).shortValue());
        charIndex.put('i', ((Short) GameApp.instance.assetCache.assetIndex.get(fontClassName + "_i")).shortValue());
        charIndex.put('j', ((Short) GameApp.instance.assetCache.assetIndex.get(fontClassName + "_j")).shortValue());
        charIndex.put('k', ((Short) GameApp.instance.assetCache.assetIndex.get(fontClassName + "_k")).shortValue());
        charIndex.put('l', ((Short) GameApp.instance.assetCache.assetIndex.get(fontClassName + "_l")).shortValue());
        charIndex.put('m', ((Short) GameApp.instance.assetCache.assetIndex.get(fontClassName + "_m")).shortValue());
        charIndex.put('n', ((Short) GameApp.instance.assetCache.assetIndex.get(fontClassName + "_n")).shortValue());
        charIndex.put('o', ((Short) GameApp.instance.assetCache.assetIndex.get(fontClassName + "_o")).shortValue());
        charIndex.put('p', ((Short) GameApp.instance.assetCache.assetIndex.get(fontClassName + "_p")).shortValue());
        charIndex.put('q', ((Short) GameApp.instance.assetCache.assetIndex.get(fontClassName + "_q")).shortValue());
        charIndex.put('r', ((Short) GameApp.instance.assetCache.assetIndex.get(fontClassName + "_r")).shortValue());
        charIndex.put('s', ((Short) GameApp.instance.assetCache.assetIndex.get(fontClassName + "_s")).shortValue());
        charIndex.put('t', ((Short) GameApp.instance.assetCache.assetIndex.get(fontClassName + "_t")).shortValue());
        charIndex.put('u', ((Short) GameApp.instance.assetCache.assetIndex.get(fontClassName + "_u")).shortValue());
        charIndex.put('v', ((Short) GameApp.instance.assetCache.assetIndex.get(fontClassName + "_v")).shortValue());
        charIndex.put('w', ((Short) GameApp.instance.assetCache.assetIndex.get(fontClassName + "_w")).shortValue());
        charIndex.put('x', ((Short) GameApp.instance.assetCache.assetIndex.get(fontClassName + "_x")).shortValue());
        charIndex.put('y', ((Short) GameApp.instance.assetCache.assetIndex.get(fontClassName + "_y")).shortValue());
        charIndex.put('z', ((Short) GameApp.instance.assetCache.assetIndex.get(fontClassName + "_z")).shortValue());
        // The space character is stored under the suffix "_SPACE" rather than a literal space;
        // every other key uses the character itself.
        charIndex.put(' ', ((Short) GameApp.instance.assetCache.assetIndex.get(fontClassName + "_SPACE")).shortValue());
        charIndex.put('0', ((Short) GameApp.instance.assetCache.assetIndex.get(fontClassName + "_0")).shortValue());
        charIndex.put('1', ((Short) GameApp.instance.assetCache.assetIndex.get(fontClassName + "_1")).shortValue());
        charIndex.put('2', ((Short) GameApp.instance.assetCache.assetIndex.get(fontClassName + "_2")).shortValue());
        charIndex.put('3', ((Short) GameApp.instance.assetCache.assetIndex.get(fontClassName + "_3")).shortValue());
        charIndex.put('4', ((Short) GameApp.instance.assetCache.assetIndex.get(fontClassName + "_4")).shortValue());
        charIndex.put('5', ((Short) GameApp.instance.assetCache.assetIndex.get(fontClassName + "_5")).shortValue());
        charIndex.put('6', ((Short) GameApp.instance.assetCache.assetIndex.get(fontClassName + "_6")).shortValue());
        charIndex.put('7', ((Short) GameApp.instance.assetCache.assetIndex.get(fontClassName + "_7")).shortValue());
        charIndex.put('8', ((Short) GameApp.instance.assetCache.assetIndex.get(fontClassName + "_8")).shortValue());
        charIndex.put('9', ((Short) GameApp.instance.assetCache.assetIndex.get(fontClassName + "_9")).shortValue());
        charIndex.put('%', ((Short) GameApp.instance.assetCache.assetIndex.get(fontClassName + "_%")).shortValue());
        charIndex.put(':', ((Short) GameApp.instance.assetCache.assetIndex.get(fontClassName + "_:")).shortValue());
        charIndex.put('-', ((Short) GameApp.instance.assetCache.assetIndex.get(fontClassName + "_-")).shortValue());
        charIndex.put('.', ((Short) GameApp.instance.assetCache.assetIndex.get(fontClassName + "_.")).shortValue());
        charIndex.put('>', ((Short) GameApp.instance.assetCache.assetIndex.get(fontClassName + "_>")).shortValue());
        charIndex.put('<', ((Short) GameApp.instance.assetCache.assetIndex.get(fontClassName + "_<")).shortValue());
        charIndex.put('!', ((Short) GameApp.instance.assetCache.assetIndex.get(fontClassName + "_!")).shortValue());
        charIndex.put('(', ((Short) GameApp.instance.assetCache.assetIndex.get(fontClassName + "_(")).shortValue());
        charIndex.put(')', ((Short) GameApp.instance.assetCache.assetIndex.get(fontClassName + "_)")).shortValue());
        charIndex.put('+', ((Short) GameApp.instance.assetCache.assetIndex.get(fontClassName + "_+")).shortValue());
        charIndex.put('=', ((Short) GameApp.instance.assetCache.assetIndex.get(fontClassName + "_=")).shortValue());
        charIndex.put('$', ((Short) GameApp.instance.assetCache.assetIndex.get(fontClassName + "_$")).shortValue());
        // Only lowercase letters, digits, space and these symbols are mapped, so an uppercase
        // letter such as 'A' has no entry.
        charIndex.put(',', ((Short) GameApp.instance.assetCache.assetIndex.get(fontClassName + "_,")).shortValue());

    }

    /**
     * Returns true only when three checks pass in order: the character is mapped, the asset slot
     * at that index is non-null, and that asset has a non-null frame.
     */
    public boolean hasGlyph(Character ch) {
        // For a character absent from charIndex, get returns null, which counts as no glyph.
        Short mapped = (Short) charIndex.get(ch);
        if (mapped == null) {
            return false;
        }
        // The Short index is widened to int and used directly as the array position in assets.
        int index = mapped.shortValue();
        SpriteAsset glyphAsset = GameApp.instance.assetCache.assets[index];
        if (glyphAsset == null) {
            return false;
        }
        return (glyphAsset.frame != null);
    }

    // The forms the screens call.
    public Sprite glyph(char ch) { return getGlyph(ch); }
    /**
     * Forms taking char are autoboxed to Character before the map lookup, so both spellings reach
     * the same entry.
     */
    public Sprite glyphFor(Character ch) { return getGlyph(ch); }
    public Sprite getSprite(char ch) { return getGlyph(ch); }
    public Sprite getRegion(Character ch) { return getGlyph(ch); }
    /**
     * Unlike the glyph forms, this never throws for an unmapped character; it returns false.
     */
    public boolean isGlyphLoaded(char ch) { return hasGlyph(ch); }

    /**
     * Performs no checks of its own; callers that cannot be sure a character is mapped should test
     * hasGlyph first.
     */
    public Sprite getGlyph(Character ch) {
        try {
            // An unmapped character makes get return null, and unboxing it throws the
            // NullPointerException that is caught below.
            int index = ((Short) charIndex.get(ch)).shortValue();
            // An empty asset slot also throws, but an asset whose frame is null returns null
            // instead of throwing.
            return GameApp.instance.assetCache.assets[index].frame;
        } catch (Throwable ex) {
            // Any failure is rethrown as an unchecked RuntimeException wrapping the cause, so
            // callers need no throws clause.
            throw new RuntimeException(ex);
        }
    }

}
