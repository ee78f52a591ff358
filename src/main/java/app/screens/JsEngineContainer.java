/*
 * Owns the JavaScript engine that sessions run on and swaps in replacements. acquireEngine returns
 * a SessionTask from the current EngineRefCounter, and starts a load through createEngine when
 * none is usable. The load runs on the UI thread in LoadEngineRunnable. The listeners, timeouts
 * and reload handler then change engineState and jsEngine under the shared lock. Each engine is
 * destroyed only after the container releases its root reference and every session has released
 * its own.
 */
package app.screens;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

@AdsComponent
public final class JsEngineContainer {

    /**
     * Current engine. It is null until the first acquireEngine, and replaced when a newer engine
     * loads. It is guarded by lock.
     */
    EngineRefCounter jsEngine;

    /**
     * Application context, so the long-lived engine does not keep the caller's context alive.
     */
    final Context appContext;
    final VersionInfoParcel versionInfo;
    /**
     * Guards jsEngine and engineState for this class and for the listeners and timeout runnables
     * that change them.
     */
    final Object lock = new Object();

    // 0: engine loaded, 1: not loaded or load failed, 2: loading
    int engineState = 1;

    /**
     * Decides how the engine page is loaded. A value ending in ".js" is wrapped in a script tag,
     * text starting with "<html>" is loaded as markup, and anything else is loaded as a URL.
     */
    final String engineSource;
    /**
     * Notified with each engine once its /jsLoaded message arrives.
     */
    ValueListener<JsEngine> loadListener;
    /**
     * Given to every EngineRefCounter created by createEngine.
     */
    private ValueListener<JsEngine> destroyListener;

    /**
     * Mutable statics read each time a timer is posted. loadTimeoutMs (60000 ms) runs from the
     * start of the load until /jsLoaded must arrive. rejectTimeoutMs (10000 ms) runs from the page
     * finishing loading.
     */
    static final class Timeouts
    {
        static int loadTimeoutMs = 1000 * 60;
        static int rejectTimeoutMs = 1000 * 10;

        Timeouts()
        {
        }
    }

    /**
     * Promise of an engine that counts open sessions plus one root reference held by the
     * container. Cleanup needs rootReleased to be true and refCount to be 0.
     */
    public static final class EngineRefCounter extends Promise<JsEngine> {

        private final Object lock = new Object();

        ValueListener<JsEngine> listener;
        private boolean rootReleased;
        private int refCount;

        /**
         * Each call creates a new session, hooks it to this promise's outcome through the two
         * callbacks below, and adds one reference.
         */
        public final SessionTask acquire()
        {
            SessionTask session1 = new SessionTask(this);
            synchronized (lock) {
                SessionResolver sessionResolver = new SessionResolver(this, session1);
                SessionRejector sessionRejector = new SessionRejector(this, session1);

                then(sessionResolver, sessionRejector);

                // refCount must never be negative, and this check enforces that invariant before
                // incrementing.
                if (refCount < 0) {
                    throw new IllegalStateException();
                }
                refCount++;
                return session1;
            }

        }

        /**
         * Drops one session reference. Calling it with no references outstanding throws, so each
         * session may release at most once. Cleanup is checked afterwards in case the root is
         * already gone.
         */
        protected final void release()
        {
            synchronized(lock) {
                if (refCount <= 0) {
                    throw new IllegalStateException();
                }

                boolean shouldLog = false;
                if (2 >= 5 || Log.isLoggable("Ads", 2)) {
                    boolean flag = ((Boolean) AdsServices.getFlagStore().get(Flags.VERBOSE_LOGGING)).booleanValue();
                    shouldLog = flag;
                }
                if (shouldLog) {
                    Log.v("Ads", "Releasing 1 reference for JS Engine");
                }
                refCount--;
                cleanupIfUnused();
            }
        }

        /**
         * Marks the container's root reference as released. With refCount 0, cleanup starts at
         * once; otherwise it waits for the last release.
         */
        public final void releaseRoot()
        {
            synchronized(lock) {
                if (refCount < 0) {
                    throw new IllegalStateException();
                }
                boolean shouldLog = false;
                if (2 >= 5 || Log.isLoggable("Ads", 2)) {
                    boolean flag = ((Boolean) AdsServices.getFlagStore().get(Flags.VERBOSE_LOGGING)).booleanValue();
                    shouldLog = flag;
                }
                if (shouldLog) {
                    Log.v("Ads", "Releasing root reference. JS Engine will be destroyed once other references are released.");
                }

                rootReleased = true;
                cleanupIfUnused();
            }
        }


        /**
         * Called with lock already held by release or releaseRoot, which works because Java
         * monitors are reentrant.
         */
        private void cleanupIfUnused()
        {
            synchronized(lock) {
                if (refCount < 0) {
                    throw new IllegalStateException();
                }
                // Example: root released with 2 sessions open only logs and waits. The second
                // later release brings refCount to 0 and reaches this branch.
                if (rootReleased && refCount == 0) {
                    boolean shouldLog = false;
                    if (2 >= 5 || Log.isLoggable("Ads", 2)) {
                        boolean flag = ((Boolean) AdsServices.getFlagStore().get(Flags.VERBOSE_LOGGING)).booleanValue();
                        shouldLog = flag;
                    }
                    if (shouldLog) {
                        Log.v("Ads", "No reference is left (including root). Cleaning up engine.");
                    }

                    // Destruction runs once the engine promise resolves. If the promise was
                    // rejected, the failure is ignored.
                    EngineDestroyer engineDestroyer = new EngineDestroyer(this);
                    then(engineDestroyer, new PromiseCallbacks.IgnoreFailure());

                } else {

                    boolean shouldLog = false;
                    if (2 >= 5 || Log.isLoggable("Ads", 2)) {
                        boolean flag = ((Boolean) AdsServices.getFlagStore().get(Flags.VERBOSE_LOGGING)).booleanValue();
                        shouldLog = flag;
                    }
                    if (shouldLog) {
                        Log.v("Ads", "There are still references to the engine. Not destroying.");
                    }
                }
            }
        }

        public EngineRefCounter(ValueListener<JsEngine> listener1)
        {
            listener = listener1;
            rootReleased = false;
            refCount = 0;
        }

    }

        /**
         * Default for the load and destroy listeners, so they can be called without null checks.
         */
        public static final class NoopListener<T> implements ValueListener<T> {
            @Override
            public final void onValue(T fromListener) {
            }
        }

    /**
     * Promise of a JS session on one engine, holding one reference counted in that engine's
     * EngineRefCounter.
     */
    public static final class SessionTask extends Promise<JsSession> {
        final EngineRefCounter engine;

        private boolean initialized;
        private final Object lock = new Object();
        /**
         * Runs at most once, guarded by initialized. The first call registers a callback that ends
         * the resolved session, and then a second pair covering both outcomes. Later calls return
         * immediately.
         */
        public final void endSession()
        {
            synchronized(lock){
                if(initialized) return;

                initialized = true;
                PromiseCallbacks.SuccessCallback t = new SessionEndListener(this);
                PromiseCallbacks.IgnoreFailure noopErrorListener = new PromiseCallbacks.IgnoreFailure();
                then(t, noopErrorListener);

                final ReleaseOnSuccess onRequest = new ReleaseOnSuccess(this);
                final ReleaseOnFailure onError = new ReleaseOnFailure(this);
                then(onRequest, onError);
            }
        }

        public SessionTask(EngineRefCounter engine1)
        {
            engine = engine1;
        }
    }

    /**
     * Forwards every promise operation to a SessionTask. When garbage collected, it calls
     * endSession so that a session dropped without being ended still runs its end-of-session
     * callbacks.
     */
    public static final class SessionRef extends Promise {
        private SessionTask session;
        @Override
        public final void resolve(Object obj)
        {
            JsSession jsSession = (JsSession)obj;
            session.resolve(jsSession);
        }
        public SessionRef(SessionTask session1) {
            session = session1;
        }
        @Override
        public final void reject() {
            session.reject();
        }

        @Override
        public final void then(PromiseCallbacks.SuccessCallback c, PromiseCallbacks.FailureCallback a)
        {
            session.then(c, a);
        }

        @Override
        public final int getStatus()
        {
            return session.getStatus();
        }

        @Override
        public final void finalize() {
            session.endSession();
            session = null;
        }
    }

    /**
     * Starts an engine load on the UI thread and registers the callbacks that update container
     * state when it settles. The returned counter is not made current here: acquireEngine stores
     * it only when no usable engine exists, and reloads rely on the load callbacks to swap it in.
     */
    protected final EngineRefCounter createEngine(final WebViewConfig config)
    {
        final EngineRefCounter engineRefCounter = new EngineRefCounter(destroyListener);
        Runnable r = new LoadEngineRunnable(this, config, engineRefCounter);
        AdsServices.getAdUtil();
        AdUtil.runOnUiThread(r);
        EngineLoadedListener cc = new EngineLoadedListener(this, engineRefCounter);
        EngineFailedListener ac = new  EngineFailedListener(this, engineRefCounter);
        engineRefCounter.then(cc, ac);
        return engineRefCounter;
    }

    /**
     * Returns a session on the current engine, creating one when none exists or the current one
     * has status -1.
     */
    public final SessionTask acquireEngine(final WebViewConfig config)
    {
        final SessionTask session;
        synchronized (lock) {
            if (jsEngine != null && jsEngine.getStatus() != -1)
            {
                // Example: state 1 after a failure switches to 2 and starts a new load, yet the
                // session still comes from the current engine. States 0 and 2 only acquire.
                if (engineState != 0 && engineState != 1)
                {
                    if (engineState == 2)
                    {
                        session = jsEngine.acquire();
                    } else
                    {
                        session = jsEngine.acquire();
                        return session;
                    }
                } else
                {
                    if (engineState == 1)
                    {
                        engineState = 2;
                        createEngine(config);
                    }
                    session = jsEngine.acquire();
                }
            } else
            {
                // First call, or an unusable engine: the new counter becomes current at once, so
                // the session waits for its load.
                engineState = 2;
                jsEngine = createEngine(config);
                session =  jsEngine.acquire();
            }
        }
        return session;
    }

    /**
     * Same as the three-argument constructor, but replaces the no-op load and destroy listeners.
     */
    public JsEngineContainer(Context parentContext, VersionInfoParcel versionInfoParcel, String jsSource, ValueListener<JsEngine> onLoaded, ValueListener<JsEngine> onDestroyed)
    {
        this(parentContext, versionInfoParcel, jsSource);
        loadListener = onLoaded;
        destroyListener = onDestroyed;
    }

    public JsEngineContainer(Context parentContext, VersionInfoParcel versionInfoParcel, String jsSource)
    {
        engineSource =  jsSource;
        appContext = parentContext.getApplicationContext();
        versionInfo = versionInfoParcel;
        loadListener =new NoopListener<>();
        destroyListener =new NoopListener<>();

    }



}
