// Stand-in for the ad SDK's shared application-context holder.
package app.screens;

import android.content.Context;

public class ContextHolder {
    private static final ContextHolder instance = new ContextHolder();

    final IdentifierValue identifierValue = new IdentifierValue();
    final ServiceLocator services = ServiceLocator.getInstance();
    private Context context;

    static ContextHolder getInstance() {
        return instance;
    }

    Context getContext() {
        return context;
    }

    void setContext(Context context) {
        this.context = context;
    }
}
