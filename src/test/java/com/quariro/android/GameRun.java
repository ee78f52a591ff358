package com.quariro.android;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start command: runs the program at 480x320 and carries out the script given as -Dplay:
 * "wait MS", "tap X Y", "longpress X Y", "drag X1 Y1 X2 Y2", "back", "pause" (the activity
 * paused and resumed), "restart" (a new activity on the same files), separated by ";" or
 * newlines, printing each screen change, each call the game makes on the activity and each file
 * it writes. -Dopen=FILE starts it with that file opened.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class GameRun extends GameDriver {
    @Test
    public void play() {
        print = true;
        if (System.getProperty("open") != null) intent = new Intent(Intent.ACTION_VIEW, Uri.fromFile(new File(System.getProperty("open"))));
        start();
        run(500);
        for (String step : System.getProperty("play", "wait 3000").split("[;\n]")) {
            String[] w = step.trim().split("\\s+");
            System.out.println("> " + step.trim());
            switch (w[0]) {
                case "wait": run(Long.parseLong(w[1])); break;
                case "tap": tap(Float.parseFloat(w[1]), Float.parseFloat(w[2])); break;
                case "longpress": longPress(Float.parseFloat(w[1]), Float.parseFloat(w[2])); break;
                case "drag": drag(Float.parseFloat(w[1]), Float.parseFloat(w[2]), Float.parseFloat(w[3]), Float.parseFloat(w[4])); break;
                case "back": back(); break;
                case "pause": controller.pause().resume(); break;
                case "restart": controller.pause().stop().destroy(); start(); break;
                case "": break;
                default: throw new IllegalArgumentException("unknown step: " + step);
            }
        }
        run(300);
    }
}
