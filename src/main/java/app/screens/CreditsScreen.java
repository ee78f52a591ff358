package app.screens;

import java.util.ArrayList;
import java.util.TreeSet;

/**
 * The credits: LED headings, every credited sound under its Creative Commons licence (the names
 * CreativeCommonsCreditsElement lists, in name order), "the end" and the studio logo, scrolling up
 * from below the screen. Elements are loaded shortly before they come into view and released once
 * they have left it. A tap on an element runs its onTouch, which opens its link through the
 * activity. The logo stops mid-screen and, once it has shown long enough, leads to the other menu.
 * Bounds are in base units with y up.
 */
public final class CreditsScreen extends AbstractScreen {
    /** Scroll speed, base units per second. */
    private static final float SCROLL_SPEED = 35.0f;
    private static final float GAP = 20.0f;

    private final ArrayList<Button> elements = new ArrayList<Button>();
    private DialogButton backButton = new DialogButton(new Rectangle(5, 5, 50, 50), this, "backButtonCallback");

    public CreditsScreen() {
        super(false, 0);
        float top = 0;
        top = add(new LedText("credits", Button.ColorName.GREEN, 0, 0, null), top);
        top = add(new LedText("sounds", Button.ColorName.YELLOW, 0, 0, null), top);
        for (Object name : new TreeSet<Object>(CreativeCommonsCreditsElement.urls.keySet())) {
            top = add(new CreativeCommonsCreditsElement(GameConfig.instance.creditsSoundsDir + name + GameConfig.pngSuffix
                    + GameConfig.modelExtension, 0, 0, 0, 0, (String) CreativeCommonsCreditsElement.urls.get(name)), top);
        }
        top = add(new LedText("the end", Button.ColorName.RED, 0, 0, null), top);
        // The logo stops with its middle at the middle of the screen.
        add(new StudioLogoButton(0, 0, 1, 0, "studioLogo", (GameConfig.instance.baseHeight - 150) / 2.0f, 255), top);
    }

    /** Places an element below the ones before it and returns where the next one starts. */
    private float add(Button element, float top) {
        element.bounds.y = top - element.bounds.height;
        elements.add(element);
        return element.bounds.y - GAP;
    }

    @Override
    protected String getScreenName() {
        return "CreditsScreen";
    }

    @Override
    public int getRobotCount() {
        return 0;
    }

    private boolean inView(Button element) {
        return element.bounds.y < GameConfig.instance.baseHeight && element.bounds.y + element.bounds.height > 0;
    }

    @Override
    public void render() throws Throwable {
        super.render();
        GameApp.instance.spriteBatch.begin();
        for (Button element : elements) {
            element.bounds.y += SCROLL_SPEED * delta;
            if (element.bounds.y >= GameConfig.instance.baseHeight) {
                element.dispose();
            } else if (element.bounds.y + element.bounds.height > -GAP) {
                element.init();
                if (inView(element)) {
                    element.draw(delta, GameApp.instance.spriteBatch);
                }
            }
        }
        GameApp.instance.spriteBatch.end();
    }

    @Override
    public boolean onTouchDown(int x, int y, int pointer, int button) {
        if (GameApp.instance.currentScreen != this) {
            return false;
        }
        Rectangle touch = new Rectangle(x, y, 1, 1);
        if (Intersector.overlaps(touch, backButton.getScaledBounds(ppuX, ppuY))) {
            backButton.press();
            return true;
        }
        // Elements are placed with y up; the touch comes with y down.
        float baseX = x / ppuX;
        float baseY = GameConfig.instance.baseHeight - y / ppuY;
        for (Button element : elements) {
            if (inView(element) && element.bounds.x <= baseX && baseX <= element.bounds.x + element.bounds.width
                    && element.bounds.y <= baseY && baseY <= element.bounds.y + element.bounds.height) {
                element.onTouch(touch);
                break;
            }
        }
        return true;
    }

    @Override
    public void onUpdateFrame() {
        for (Button element : elements) {
            element.dispose();
        }
    }
}
