/*
 * Callback button whose AbstractScreen constructor upcasts to Object, so both overloads share one
 * super call.
 */
package app.screens;

public class DialogButton extends CallbackButton {
	public DialogButton(Rectangle inScreen, Object inParent, String path) {
		super(inScreen, inParent, path);
	}
	
	public DialogButton(Rectangle inScreen, AbstractScreen inParent, String path) {
		this(inScreen, (Object)inParent, path);
	}
}
