/*
 * Builds a headless web-view engine on the UI thread and wires its load callback and its /jsLoaded
 * and /requestReload handlers. It then loads the container's engine source and arms the overall
 * load timeout. The first of JsLoadedListener, the reject timer and the load timeout to act under
 * the container lock settles engineHolder.
 */
package app.screens;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

final class LoadEngineRunnable implements Runnable {
    final JsEngineContainer outer;
    final WebViewConfig config;
    final JsEngineContainer.EngineRefCounter engineHolder;
    @Override
    public final void run() {
        final Context ref1 = outer.appContext;
        final VersionInfoParcel ref2 = outer.versionInfo;
        final WebViewConfig ref3 = config;
        final JsEngine webView;
        (webView = new WebViewEngine(ref1, ref2, ref3)).setEngineCallback(new LoadCallback(this, webView));
        webView.registerListener("/jsLoaded", new JsLoadedListener(this, webView));
        // The reload handler must pass itself to removeListener, so it is stored in a holder that
        // it also receives.
        Holder holder = new Holder<>();
        holder.value = new RequestReloadListener(this, webView, holder);
        webView.registerListener("/requestReload", (GmsgHandler)holder.value);
        // Example: "engine.js" is loaded through a generated script-tag page, "<html>…" as inline
        // markup, and any other text as a URL.
        if (outer.engineSource.endsWith(".js")) {
            webView.loadHtmlScript(outer.engineSource);
        } else if (outer.engineSource.startsWith("<html>")) {
            webView.loadHtml(outer.engineSource);
        } else {
            webView.loadUrl(outer.engineSource);
        }
        // Posted only after the load has been started; it waits loadTimeoutMs, 60 s by default.
        Runnable r = new LoadTimeoutRunnable(this, webView);
        AdUtil.uiHandler.postDelayed(r, JsEngineContainer.Timeouts.loadTimeoutMs);
    }

    LoadEngineRunnable(JsEngineContainer outer2, WebViewConfig config2, JsEngineContainer.EngineRefCounter engineHolder2) {
        engineHolder = engineHolder2;
        outer = outer2;
        this.config = config2;
    }
}
