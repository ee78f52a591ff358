/*
 * Builds a credits entry for one sound asset under a Creative Commons license. A static table
 * sorts each asset key into one of two license sets and records a source link for it. The
 * constructor derives the key from the image path, picks the license from the set that holds it,
 * and fixes the element's position and size. onInit loads a license badge texture before the base
 * image, draw passes the badge and then the base image, and onDispose frees both. onTouch turns
 * the vertical position of a touch into either the license legal-text link or the asset's own
 * link.
 */
package app.screens;

import java.util.HashMap;
import java.util.HashSet;

public final class CreativeCommonsCreditsElement extends CreditsElement {


    /**
     * Holds a source link for every key added in the static block, from both license sets. Keys
     * are the strings that assetName returns, so a new entry needs the same string here and in one
     * of the sets. It is package-visible, so other classes in this package can read it.
     */
    static HashMap urls = new HashMap();

    /**
     * Keys whose credits use the CC0 badge, touch bands and legal-text link. The constructor tests
     * this set first, so a key placed in both sets would be treated as CC0.
     */
    private static HashSet ccZeroAssets = new HashSet();


    /**
     * Keys credited under Attribution 3.0. This set is consulted only when the key is not in
     * ccZeroAssets.
     */
    private static HashSet attributionAssets = new HashSet();


    /**
     * Badge texture for the license. It is null until onInit and again after onDispose, which is
     * why onDispose checks it before freeing.
     */
    private Texture texture2 = null;

    static {
        // Fills both sets and the link map once, when the class is initialised. Any failure is
        // wrapped in a RuntimeException, which the JVM reports as an ExceptionInInitializerError,
        // leaving the class unusable for the rest of the run.
        try {

            // Each entry adds the key to a license set and puts its link under exactly the same
            // string. If the two strings differ, the asset still gets a license but has no link in
            // urls under its real key.
            attributionAssets.add("16mm-film-reel.wav_banner");
            urls.put("16mm-film-reel.wav_banner","http://freesound.org/people/contributor01/sounds/198838/");


            attributionAssets.add("bang-verb.wav_banner");
            urls.put("bang-verb.wav_banner","http://freesound.org/people/contributor02/sounds/174507/");


            attributionAssets.add("big-bangs.wav_banner");
            urls.put("big-bangs.wav_banner","http://freesound.org/people/contributor03/sounds/185360/");


            attributionAssets.add("bombers.wav_banner");
            urls.put("bombers.wav_banner","http://freesound.org/people/contributor04/sounds/111901/");


            attributionAssets.add("Bunker_Buster_Missle.mp3_banner");
            urls.put("Bunker_Buster_Missle.mp3_banner","http://soundbible.com/1847-Bunker-Buster-Missile.html");


            attributionAssets.add("capgun-explosion.mp3_banner");
            urls.put("capgun-explosion.mp3_banner","http://freesound.org/people/contributor05/sounds/92630/");


            attributionAssets.add("falling.wav_banner");
            urls.put("falling.wav_banner","http://freesound.org/people/contributor06/sounds/43007/");


            attributionAssets.add("gulping-liquid.wav_banner");
            urls.put("gulping-liquid.wav_banner","http://freesound.org/people/contributor05/sounds/102581/");


            attributionAssets.add("iwould.wav_banner");
            urls.put("iwould.wav_banner","http://freesound.org/people/contributor07/sounds/80600/");


            attributionAssets.add("elements-fire-01-burning-room.wav_banner");
            urls.put("elements-fire-01-burning-room.wav_banner","http://freesound.org/people/contributor08/sounds/17725/");


            attributionAssets.add("fan-oven-welcome-to-the-machine.wav_banner");
            urls.put("fan-oven-welcome-to-the-machine.wav_banner","http://freesound.org/people/contributor09/sounds/113976/");


            attributionAssets.add("keyboard-typing-sounds-27-november-2011-12-11-52-a-m.wav_banner");
            urls.put("keyboard-typing-sounds-27-november-2011-12-11-52-a-m.wav_banner","http://freesound.org/people/contributor10/sounds/135872/");


            attributionAssets.add("lawnmower.wav_banner");
            urls.put("lawnmower.wav_banner","http://freesound.org/people/contributor11/sounds/7322/");


            attributionAssets.add("massive-phase-sweep-02.wav_banner");
            urls.put("massive-phase-sweep-02.wav_banner","http://freesound.org/people/contributor12/sounds/35645/");


            attributionAssets.add("Newspaper.wav_banner");
            urls.put("Newspaper.wav_banner","http://freesound.org/people/contributor13/sounds/186251/");


            attributionAssets.add("phased-axe-sweep-in-d.wav_banner");
            urls.put("phased-axe-sweep-in-d.wav_banner","http://freesound.org/people/contributor12/sounds/35646/");


            attributionAssets.add("redalert-klaxon-sttos-recreated.wav_banner");
            urls.put("redalert-klaxon-sttos-recreated.wav_banner","http://freesound.org/people/contributor14/sounds/178032/");


            attributionAssets.add("reverse-clap.wav_banner");
            urls.put("reverse-clap.wav_banner","http://freesound.org/people/contributor15/sounds/171772/");


            attributionAssets.add("ringing-in-the-ears.wav_banner");
            urls.put("ringing-in-the-ears.wav_banner","http://freesound.org/people/contributor16/sounds/218050/");



            // Keys are compared as whole strings, so the spaces in this name must match the
            // asset's file name exactly.
            attributionAssets.add("rocket start up.wav_banner");
            urls.put("rocket start up.wav_banner","http://freesound.org/people/contributor17/sounds/130202/");

            attributionAssets.add("shieldgenerator.wav_banner");
            urls.put("shieldgenerator.wav_banner","http://freesound.org/people/contributor18/sounds/66091/");


            attributionAssets.add("space-shuttle-launch.mp3_banner");
            urls.put("space-shuttle-launch.mp3_banner","http://freesound.org/people/contributor05/sounds/93078/");


            attributionAssets.add("steam-hiss.wav_banner");
            urls.put("steam-hiss.wav_banner","http://freesound.org/people/contributor19/sounds/119741/");


            attributionAssets.add("tap-tap.mp3_banner");
            urls.put("tap-tap.mp3_banner","http://freesound.org/people/contributor20/sounds/141795/");


            attributionAssets.add("thing.wav_banner");
            urls.put("thing.wav_banner","http://freesound.org/people/contributor21/sounds/90075/");


            attributionAssets.add("transport.wav_banner");
            urls.put("transport.wav_banner","http://freesound.org/people/contributor22/sounds/128590/");


            attributionAssets.add("tremor.wav_banner");
            urls.put("tremor.wav_banner","http://freesound.org/people/contributor23/sounds/19994/");


            attributionAssets.add("uh-1-huey-iroquois-helicopter.mp3_banner");
            urls.put("uh-1-huey-iroquois-helicopter.mp3_banner","http://freesound.org/people/contributor24/sounds/157722/");


            attributionAssets.add("Warning.ogg_banner");
            urls.put("Warning.ogg_banner","http://freesound.org/people/contributor25/sounds/150326/");


            attributionAssets.add("wind-voice1.aif_banner");
            urls.put("wind-voice1.aif_banner","http://freesound.org/people/contributor26/sounds/9666/");

            attributionAssets.add("wooden-door-open.wav_banner");
            urls.put("wooden-door-open.wav_banner","http://freesound.org/people/contributor27/sounds/117416/");

            attributionAssets.add("child-laughs.wav_banner");
            urls.put("child-laughs.wav_banner","http://freesound.org/people/contributor28/sounds/273152/");

            attributionAssets.add("rockfall-in-mine.wav_banner");
            urls.put("rockfall-in-mine.wav_banner","http://freesound.org/people/contributor09/sounds/60085/");

            attributionAssets.add("marching.wav_banner");
            urls.put("marching.wav_banner","http://freesound.org/people/contributor29/sounds/200321/");


            attributionAssets.add("fire-forest-inferno.aif_banner");
            urls.put("fire-forest-inferno.aif_banner","http://freesound.org/people/contributor30/sounds/17548/");


            attributionAssets.add("robot-walking-demo.wav_banner");
            urls.put("robot-walking-demo.wav_banner","http://freesound.org/people/contributor31/sounds/268856/");


            attributionAssets.add("beep-outtakes.wav_banner");
            urls.put("beep-outtakes.wav_banner","http://freesound.org/people/contributor32/sounds/64072/");


            attributionAssets.add("bangalore-india-sadashiva-nagar-2014-01-19.flac_banner");
            urls.put("bangalore-india-sadashiva-nagar-2014-01-19.flac_banner","http://freesound.org/people/contributor33/sounds/214783/");


            attributionAssets.add("bologna-asinelli-tower-collapse.aif_banner");
            urls.put("bologna-asinelli-tower-collapse.aif_banner","http://freesound.org/people/contributor34/sounds/86322/");


            attributionAssets.add("bouncing-off-glass.wav_banner");
            urls.put("bouncing-off-glass.wav_banner","http://freesound.org/people/contributor35/sounds/20132/");


            attributionAssets.add("trumpet2.wav_banner");
            urls.put("trumpet2.wav_banner","http://freesound.org/people/contributor36/sounds/194624/");


            attributionAssets.add("explosion-5.ogg_banner");
            urls.put("explosion-5.ogg_banner","http://freesound.org/people/contributor37/sounds/181476/");


            attributionAssets.add("bombeplosion.wav_banner");
            urls.put("bombeplosion.wav_banner","http://freesound.org/people/contributor38/sounds/107792/");


            attributionAssets.add("gun-shot-heavy.wav_banner");
            urls.put("gun-shot-heavy.wav_banner","http://freesound.org/people/contributor39/sounds/150138/");




            /**
             * Work through the CC0 Credits
             */



            ccZeroAssets.add("breaking-glass.aiff_banner");
            // From here on, every key goes into ccZeroAssets instead; the urls map is shared by
            // both groups.
            urls.put("breaking-glass.aiff_banner","http://freesound.org/people/contributor40/sounds/204777/");


            ccZeroAssets.add("splash-by-blaukreuz.flac_banner");
            urls.put("splash-by-blaukreuz.flac_banner","http://freesound.org/people/contributor41/sounds/212143/");


            ccZeroAssets.add("falling-rock.wav_banner");
            urls.put("falling-rock.wav_banner","http://freesound.org/people/contributor42/sounds/202098/");


            ccZeroAssets.add("jackhammer-nearby.wav_banner");
            urls.put("jackhammer-nearby.wav_banner","http://freesound.org/people/contributor43/sounds/98223/");


            ccZeroAssets.add("drillsarge-presentarms-tenhut.wav_banner");
            urls.put("drillsarge-presentarms-tenhut.wav_banner","http://freesound.org/people/contributor44/sounds/162010/");


            ccZeroAssets.add("airliner-ascend.aif_banner");
            urls.put("airliner-ascend.aif_banner","http://freesound.org/people/contributor45/sounds/51091/");


            ccZeroAssets.add("washing-out-5-gallon-bucket.flac_banner");
            urls.put("washing-out-5-gallon-bucket.flac_banner","http://freesound.org/people/contributor46/sounds/179730/");


            ccZeroAssets.add("extreme-alarm.wav_banner");
            urls.put("extreme-alarm.wav_banner","http://freesound.org/people/contributor47/sounds/25032/");


            ccZeroAssets.add("explosion-and-a-grinding-crash.wav_banner");
            urls.put("explosion-and-a-grinding-crash.wav_banner","http://freesound.org/people/contributor48/sounds/245581/");


            ccZeroAssets.add("construction-bulldozer-catarpillar-engine-planierer.wav_banner");
            urls.put("construction-bulldozer-catarpillar-engine-planierer.wav_banner","http://freesound.org/people/contributor49/sounds/165200/");


            ccZeroAssets.add("electrical-shock-zap.wav_banner");
            urls.put("electrical-shock-zap.wav_banner","http://freesound.org/people/contributor50/sounds/160421/");


            ccZeroAssets.add("motor-starting-up-slowly.wav_banner");
            urls.put("motor-starting-up-slowly.wav_banner","http://freesound.org/people/contributor51/sounds/139663/");


            ccZeroAssets.add("gun-slide-release.wav_banner");
            urls.put("gun-slide-release.wav_banner","http://freesound.org/people/contributor52/sounds/182237/");


            ccZeroAssets.add("wood-block.wav_banner");
            urls.put("wood-block.wav_banner","http://freesound.org/people/contributor53/sounds/218461/");


            ccZeroAssets.add("tre-hit-long.aiff_banner");
            urls.put("tre-hit-long.aiff_banner","http://freesound.org/people/contributor54/sounds/109753/");


            ccZeroAssets.add("tools-ratchet.wav_banner");
            urls.put("tools-ratchet.wav_banner","http://freesound.org/people/contributor55/sounds/181634/");


            ccZeroAssets.add("thunder.wav_banner");
            urls.put("thunder.wav_banner","http://freesound.org/people/contributor56/sounds/128307/");


            ccZeroAssets.add("tearing-paper.wav_banner");
            urls.put("tearing-paper.wav_banner","http://freesound.org/people/contributor57/sounds/158526/");


            ccZeroAssets.add("spacedrone1.wav_banner");
            urls.put("spacedrone1.wav_banner","http://freesound.org/people/contributor58/sounds/20703/");


            ccZeroAssets.add("sound-fx-jackhammer.wav_banner");
            urls.put("sound-fx-jackhammer.wav_banner","http://freesound.org/people/contributor59/sounds/42097/");


            ccZeroAssets.add("short-cut-off-beep.wav_banner");
            urls.put("short-cut-off-beep.wav_banner","http://freesound.org/people/contributor60/sounds/54415/");


            ccZeroAssets.add("running.wav_banner");
            urls.put("running.wav_banner","http://freesound.org/people/contributor61/sounds/173596/");


            ccZeroAssets.add("rocket-launch.flac_banner");
            urls.put("rocket-launch.flac_banner","http://freesound.org/people/contributor41/sounds/182794/");


            ccZeroAssets.add("old-reactor.wav_banner");
            urls.put("old-reactor.wav_banner","http://freesound.org/people/contributor62/sounds/171526/");


            ccZeroAssets.add("launching-anti-tank-missiles.flac_banner");
            urls.put("launching-anti-tank-missiles.flac_banner","http://freesound.org/people/contributor41/sounds/184274/");


            ccZeroAssets.add("laser-zap.wav_banner");
            urls.put("laser-zap.wav_banner","http://freesound.org/people/contributor63/sounds/136702/");


            ccZeroAssets.add("large-machine-walking.wav_banner");
            urls.put("large-machine-walking.wav_banner","http://freesound.org/people/contributor64/sounds/146575");


            ccZeroAssets.add("jet-plane-flyby.flac_banner");
            urls.put("jet-plane-flyby.flac_banner","http://freesound.org/people/contributor41/sounds/189446/");


            ccZeroAssets.add("interference.wav_banner");
            urls.put("interference.wav_banner","http://freesound.org/people/contributor65/sounds/171931/");


            // The file extension is part of the key, so this entry and the .wav one just above are
            // separate assets with separate links.
            ccZeroAssets.add("interference.aif_banner");
            urls.put("interference.aif_banner","http://freesound.org/people/contributor66/sounds/58929/");


            ccZeroAssets.add("ice-faling-into-glass-sfx.mp3_banner");
            urls.put("ice-faling-into-glass-sfx.mp3_banner","http://freesound.org/people/contributor67/sounds/40702/");


            ccZeroAssets.add("highvoltagearc.wav_banner");
            urls.put("highvoltagearc.wav_banner","http://freesound.org/people/contributor68/sounds/210878/");


            ccZeroAssets.add("gsm-interference.wav_banner");
            urls.put("gsm-interference.wav_banner","http://freesound.org/people/contributor69/sounds/161347/");


            ccZeroAssets.add("gewonnen2.mp3_banner");
            urls.put("gewonnen2.mp3_banner","http://freesound.org/people/contributor70/sounds/162458/");


            ccZeroAssets.add("gewonnen.mp3_banner");
            urls.put("gewonnen.mp3_banner","http://freesound.org/people/contributor70/sounds/113989/");


            ccZeroAssets.add("factory2.wav_banner");
            urls.put("factory2.wav_banner","http://freesound.org/people/contributor71/sounds/249637/");


            ccZeroAssets.add("f-18-flybys-1m3s.wav_banner");
            urls.put("f-18-flybys-1m3s.wav_banner","http://freesound.org/people/contributor72/sounds/147819/");


            ccZeroAssets.add("explosion-at-a-construction-site.wav_banner");
            urls.put("explosion-at-a-construction-site.wav_banner","http://freesound.org/people/contributor73/sounds/97896/");


            ccZeroAssets.add("door-bell-old-style.wav_banner");
            urls.put("door-bell-old-style.wav_banner","http://freesound.org/people/contributor74/sounds/214306/");


            ccZeroAssets.add("digital-camera-on.wav_banner");
            urls.put("digital-camera-on.wav_banner","http://freesound.org/people/contributor75/sounds/136780/");


            ccZeroAssets.add("diesel-engine.wav_banner");
            urls.put("diesel-engine.wav_banner","http://freesound.org/people/contributor76/sounds/237292/");


            ccZeroAssets.add("choir-1.wav_banner");
            urls.put("choir-1.wav_banner","http://freesound.org/people/contributor77/sounds/76381/");


            ccZeroAssets.add("cardboard-box.wav_banner");
            urls.put("cardboard-box.wav_banner","http://freesound.org/people/contributor78/sounds/167868/");


            ccZeroAssets.add("buzzer-of-car-wash.wav_banner");
            urls.put("buzzer-of-car-wash.wav_banner","http://freesound.org/people/contributor43/sounds/17468/");


            ccZeroAssets.add("buzzer.wav_banner");
            urls.put("buzzer.wav_banner","http://freesound.org/people/contributor79/sounds/54047/");


            ccZeroAssets.add("blip01.wav_banner");
            urls.put("blip01.wav_banner","http://freesound.org/people/contributor80/sounds/195600/");


            ccZeroAssets.add("bang-explosion-metallic.wav_banner");
            urls.put("bang-explosion-metallic.wav_banner","http://freesound.org/people/contributor81/sounds/244394/");


            ccZeroAssets.add("artillery-gunfire.flac_banner");
            urls.put("artillery-gunfire.flac_banner","http://freesound.org/people/contributor41/sounds/239137/");


            ccZeroAssets.add("aaah.wav_banner");
            urls.put("aaah.wav_banner","http://freesound.org/people/contributor82/sounds/189502/");


            ccZeroAssets.add("game-fx-6.wav_banner");
            urls.put("game-fx-6.wav_banner","http://freesound.org/people/contributor83/sounds/221771/");


            ccZeroAssets.add("cha-ching-1.wav_banner");
            urls.put("cha-ching-1.wav_banner","http://freesound.org/people/contributor84/sounds/132169/");


            ccZeroAssets.add("warpy-loop.wav_banner");
            urls.put("warpy-loop.wav_banner","http://freesound.org/people/contributor85/sounds/187408/");


            ccZeroAssets.add("hydraulics.wav_banner");
            urls.put("hydraulics.wav_banner","http://freesound.org/people/contributor86/sounds/212941/");


            ccZeroAssets.add("nuclear-alarm.wav_banner");
            urls.put("nuclear-alarm.wav_banner","http://freesound.org/people/contributor87/sounds/206141/");


            ccZeroAssets.add("young-boy-fast-breathing-for-running.wav_banner");
            urls.put("young-boy-fast-breathing-for-running.wav_banner","http://freesound.org/people/contributor88/sounds/260187/");


            ccZeroAssets.add("rocket-booster-raw-editable.wav_banner");
            urls.put("rocket-booster-raw-editable.wav_banner","http://freesound.org/people/contributor89/sounds/203264/");



            // New entries belong inside the try, so that a failure while adding them is reported
            // through the wrapped exception below.
            ccZeroAssets.add("alarm-air-raid-siren-test-devonport-sony-pcm-m-10.wav_banner");
            urls.put("alarm-air-raid-siren-test-devonport-sony-pcm-m-10.wav_banner","http://freesound.org/people/contributor90/sounds/336640/");


        }
        catch(Throwable e){
            // The original Throwable is kept as the cause, so the real error from the block stays
            // visible in the stack trace.
            throw new RuntimeException("Error loading CreativeCommonsCreditsScreenImageElement entries",e);
        }
    }

    /**
     * originX, width and height are ignored. The element always starts at x 0 and is 480 wide by
     * 250 high; only the caller's originY is kept. The path must name a file whose asset name is
     * in one of the two sets, otherwise construction fails.
     */
    public CreativeCommonsCreditsElement(String path, float originX, float originY, float width, float height, String key){
        super(path,0f,originY,480f,250f,key);

        // For example, a path ending in /bang-verb.wav_banner.a.b gives bang-verb.wav_banner,
        // which is in attributionAssets, so the Attribution license is chosen.
        String fileName = assetName(path);
        // The license field's own initializer runs after super returns and before this line, so
        // CC0 is already set; these branches overwrite it.
        if (ccZeroAssets.contains(fileName) == true){
            license = License.CC0_1_0_Universal;
        }
        else if (attributionAssets.contains(fileName) == true){
            license = License.Attribution_3_0_Unported;
        }
        else{
            // An unknown name fails here at construction, not later in onInit or draw, so every
            // credits image needs an entry in the static block.
            throw new RuntimeException("Unknown CC license type for asset: " + fileName);
        }

    }

    @Override
    public final void onInit() throws Throwable {
        // Loads the badge for the chosen license. The two branches differ only in the image file
        // name, which is built from imageDirectory with the png suffix and then the model
        // extension appended.
        if (license == License.Attribution_3_0_Unported) {
            fJ fileHandle = Platform.instance.files.resolve(imageDirectory + "CreativeCommonsCreditsScreenImageElement_attribution_3.0_unported" + GameConfig.pngSuffix + GameConfig.modelExtension);
            fJ fileHandleM3b;
            try {
                // Creates an instance of the class named by the string through reflection, passing
                // the resolved handle to its one-argument constructor. That instance, not the
                // plain handle, is what the texture is created from.
                fileHandleM3b = (fJ) ReflectLoader.loadClass("x.AW").getDeclaredConstructor(fJ.class).newInstance(fileHandle);
            } catch (Throwable throwable) {
                // Reflection wraps an exception thrown inside the constructor in an
                // InvocationTargetException, so the cause is rethrown to surface the real error.
                // Failures that have no cause, such as a missing class, are rethrown unchanged.
                throw throwable.getCause() != null ? throwable.getCause() : throwable;
            }
            // Same texture setup and filters as the base image in CreditsElement.onInit.
            this.texture2 = new Texture(fileHandleM3b,true);
            this.texture2.setFilter(Texture.TextureFilter.MipMapLinearNearest, Texture.TextureFilter.Linear);
        }
        else if (license == License.CC0_1_0_Universal) {
            fJ fileHandle = Platform.instance.files.resolve(imageDirectory + "CreativeCommonsCreditsScreenImageElement_cc0_1.0_universal" + GameConfig.pngSuffix + GameConfig.modelExtension);
            fJ fileHandleM3b;
            try {
                fileHandleM3b = (fJ) ReflectLoader.loadClass("x.AW").getDeclaredConstructor(fJ.class).newInstance(fileHandle);
            } catch (Throwable throwable) {
                throw throwable.getCause() != null ? throwable.getCause() : throwable;
            }
            this.texture2 = new Texture(fileHandleM3b,true);
            this.texture2.setFilter(Texture.TextureFilter.MipMapLinearNearest, Texture.TextureFilter.Linear);
        }
        else{
            // Guard for a license value that neither branch covers. It throws before super.onInit
            // runs, so no base texture is loaded in that case.
            throw new RuntimeException("Unknown CC license type: " + license + " for " + path);
        }
        // The base image is loaded only after the badge. If the badge load throws, neither texture
        // is set and the base texture stays null.
        super.onInit();
    }

    /**
     * Disposes the used texture if necessary.
     */
    @Override
    public final void onDispose(){
        // The null check and reset let onDispose run twice, or run before onInit, without
        // disposing a texture a second time.
        if (texture2 != null) {
            texture2.dispose();
            texture2 = null;
        }
        // The base texture is freed by the superclass, after the badge.
        super.onDispose();
    }

    @Override
    public final void draw(float alpha, SpriteBatch spriteBatch){
        // The badge call comes first, using the element's bounds multiplied by AbstractScreen.ppuX
        // and ppuY. super.draw then passes the base texture with the same rectangle. alpha is not
        // used for the badge.
        spriteBatch.a(texture2, bounds.x * AbstractScreen.ppuX, bounds.y * AbstractScreen.ppuY, bounds.width * AbstractScreen.ppuX, bounds.height * AbstractScreen.ppuY);
        super.draw(alpha,spriteBatch);
    }

    /**
     * Strips everything up to the last '/' and then the last two dot suffixes. For example,
     * 'dir/bang-verb.wav_banner.a.b' becomes 'bang-verb.wav_banner.a' and then
     * 'bang-verb.wav_banner'; the dot inside the key survives because only two suffixes are
     * removed. Only '/' counts as a separator. Without a '/', lastIndexOf gives -1 and the whole
     * string is kept. With fewer than two dots after the slash, lastIndexOf returns -1 and
     * substring throws StringIndexOutOfBoundsException.
     */
    public static String assetName(String path){
        String nameUnmodified = path.substring(path.lastIndexOf("/") + 1);
        String nameRemovedAnyPngTextureSuffix = nameUnmodified.substring(0,nameUnmodified.lastIndexOf("."));
        return nameRemovedAnyPngTextureSuffix.substring(0,nameRemovedAnyPngTextureSuffix.lastIndexOf("."));
    }

    /**
     * Chooses the badge image, the touch bands and the legal-text link used by onInit and onTouch.
     */
    enum License {
        CC0_1_0_Universal,
        Attribution_3_0_Unported
    }

    /**
     * This default is always replaced in the constructor, which throws when neither set matches.
     */
    private License license = License.CC0_1_0_Universal;


    @Override
    public final boolean onTouch(Rectangle rectangle) {
        // Divides the touch y by ppuY to get the units used by bounds, flips it against
        // GameConfig.instance.baseHeight, and takes its distance from the element's top edge,
        // bounds.y + bounds.height. Example: baseHeight 800, ppuY 2 and rectangle.y 500 give 800 -
        // 250 = 550; with bounds.y 400 and height 250 the top edge is 650, so the distance is 100.
        // Because of Math.abs, points the same distance above the top edge also match.
        float touchPositionInYAxis = Math.abs((GameConfig.instance.baseHeight - (rectangle.y / AbstractScreen.ppuY)) - (bounds.y + bounds.height));

        // The bands are open intervals measured from the top edge. The distance of 100 from the
        // example falls in 90 to 115 here and opens the Attribution legal text; under CC0 it
        // matches neither band, so the method returns false.
        if (license == License.Attribution_3_0_Unported) {
            if (touchPositionInYAxis > 90f && touchPositionInYAxis < 115f) {
                GameApp.nativeMethods.openUrl("http://creativecommons.org/licenses/by/3.0/legalcode");
                return true;
            }
            else if (touchPositionInYAxis > 215f && touchPositionInYAxis < 235f) {
                // When nativeName is null the touch falls through to return false, so the touch is
                // not reported as handled.
                if (nativeName != null) {
                    GameApp.nativeMethods.openUrl(nativeName);
                    return true;
                }
            }
        }
        else if (license == License.CC0_1_0_Universal) {
            // The CC0 bands lie 20 units closer to the top edge than the Attribution ones: 70 to
            // 90 and 195 to 215. An exact boundary such as 90 matches no band under either
            // license, because both comparisons are strict.
            if (touchPositionInYAxis > 70f && touchPositionInYAxis < 90f) {
                GameApp.nativeMethods.openUrl("http://creativecommons.org/publicdomain/zero/1.0/legalcode");
                return true;
            }
            else if (touchPositionInYAxis > 195f && touchPositionInYAxis < 215f) {
                if (nativeName != null) {
                    GameApp.nativeMethods.openUrl(nativeName);
                    return true;
                }
            }
        }
        else {
            // A license outside the two branches is treated as an error rather than as an
            // unhandled touch.
            throw new RuntimeException("Unknown CC license type: " + license);
        }
        // Returns false for touches outside every band, and for link bands when nativeName is
        // null.
        return false;
    }
}
