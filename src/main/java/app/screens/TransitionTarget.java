/*
 * Operations TransitionScreen calls on each screen it animates: position setters, start, stop and
 * release hooks, visibility, and swapping its camera out and back.
 */
package app.screens;

public interface TransitionTarget extends BaseScreen
{
   public abstract void setX(int x);

   public abstract void setY(int y);

   public abstract void onStart();

   public abstract void render() throws Throwable;

   public abstract void setSnapshot(Camera viewport);

   public abstract Camera takeSnapshot();

   public abstract void onRelease();

   public abstract void setVisible(boolean visible);

   public abstract void onStop();
}
