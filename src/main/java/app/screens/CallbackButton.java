/*
 * A button whose pressed state comes from a public no-argument method on a target object. The
 * method is looked up by name once, by reflection, in the constructor, and isPressed invokes it on
 * every call.
 */
package app.screens;

import java.lang.reflect.Method;

public abstract class CallbackButton extends AbstractButton {

    private Object callbackTarget = null;

    private Method callbackMethod = null;

    public CallbackButton(final Rectangle bounds, final Object target, final String callbackMethodName) {
        super(bounds);
        if (callbackMethodName == null) {
            throw new RuntimeException("Cannot instantiate HeadlessCallbackButton with a null 'callbackMethodName'");
        }
        this.bounds = bounds;
        this.callbackTarget = target;
        try {
			// getMethod sees public methods only, inherited ones included. If the lookup fails, or
			// target is null, handleError gets the error and callbackMethod stays null. Every
			// later isPressed then fails.
			this.callbackMethod = this.callbackTarget.getClass().getMethod(callbackMethodName);
		} catch (Throwable e) {
			GameApp.handleError(e);
		}
    }

    @Override
    public boolean isPressed() { 
        try {
		    // The callback must return a Boolean. A void method yields null, which fails the cast
		    // to boolean. Any failure, including one thrown by the callback itself, comes out
		    // wrapped in a RuntimeException.
		    return (boolean)(Boolean) this.callbackMethod.invoke(this.callbackTarget);
		} catch (Throwable e) {
			throw new RuntimeException(e);
		}
    }   
}
