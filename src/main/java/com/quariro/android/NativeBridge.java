package com.quariro.android;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.InputStream;

import app.screens.AO;
import app.screens.ConfigSink;
import app.screens.ContentPack;
import app.screens.GameApp;
import app.screens.GameConfig;
import app.screens.Platform;

/**
 * What the game asks of the activity (GameApp.nativeMethods): the ad banner switch (no banner is
 * ever shown: the app carries no ad service), the EULA view, the licence dialogs, links, sharing
 * a level or a snapshot, and the level file opened with the app. Each call but the banner and lock
 * switches, which only record their state, is logged under "native".
 */
public class NativeBridge implements ConfigSink {
    private final QuariRoAndroidActivity activity;
    public boolean bannerEnabled = false;
    public boolean locked = false;

    public NativeBridge(QuariRoAndroidActivity activity) {
        this.activity = activity;
    }

    private static void log(String call) {
        Log.i("native", call);
    }

    /** Opens a link. */
    @Override
    public void setTitle(String url) {
        log("openUrl " + url);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /** Shares a user level's file. */
    @Override
    public void setPack(ContentPack pack) {
        log("shareLevel " + pack.name);
        share(AO.levelFile(GameApp.instance.deviceType, pack.name).file(), "application/octet-stream");
    }

    /** Shares a snapshot picture. */
    @Override
    public void setSubtitle(String name) {
        log("shareSnapshot " + name);
        share(Platform.files.external(GameConfig.quariroDir + GameConfig.snapshotsDir + name).file(), "image/png");
    }

    private void share(File file, String type) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        activity.startActivity(Intent.createChooser(intent, null));
    }

    /** The ad banner on or off. */
    @Override
    public void setActive(boolean flag) {
        bannerEnabled = flag;
    }

    /** Shows (true) or hides (false) the EULA view. */
    @Override
    public void setVisible(boolean flag) {
        log("eula " + flag);
        activity.eulaHandler.sendEmptyMessage(flag ? 0 : 1);
    }

    @Override
    public void setDescription(String description) {
        log("setDescription " + description);
    }

    @Override
    public void setLocked(boolean flag) {
        locked = flag;
    }

    /** The opened level file, handed out once. Called every frame from the game. */
    @Override
    public InputStream openStream() {
        InputStream stream = activity.importStream;
        activity.importStream = null;
        if (stream != null) log("openStream");
        return stream;
    }

    @Override
    public void onStart2() {
        log("openAmazonMobileAds");
        activity.licenseDialogHandler.sendEmptyMessage(0);
    }

    @Override
    public void onStop() {
        log("openGooglePlayServices");
        activity.licenseDialogHandler.sendEmptyMessage(1);
    }

    @Override
    public void onReset() {
        log("openLibgdxLicense");
        activity.licenseDialogHandler.sendEmptyMessage(2);
    }
}
