/*
 * Captures one RobotState's values at construction. bounds is copied into a new Rectangle so
 * snapshot and state never share it, and trail and effect hold whatever updateDamageEffect and
 * updateLightEffect return at that moment.
 */
package app.screens;

/**
 * Represents a copy of a single {@link RobotState}.
 */
public final class RobotSnapshot {

	/**
	 * References a {@link RobotState#uniqueId}
	 */
	public long uniqueId = 0L;
	public int robotIndex = 0;
	public Rectangle bounds = null;
	public ParticleEffect trail = null;
	public ParticleEffect effect = null;

	public boolean destroyed = false;
	public int score = 0;
	public int health = 0;

	public RobotSnapshot(RobotState v) {
		uniqueId = v.uniqueId;
		robotIndex = v.type;
		bounds = new Rectangle(v.bounds);
		trail = v.updateDamageEffect();
		destroyed = v.busy;
		score = v.getFrameIndex();
		health = v.frame;
		effect = v.updateLightEffect();
	}

}
