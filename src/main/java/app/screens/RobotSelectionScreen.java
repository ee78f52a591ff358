package app.screens;

/**
 * The name the robot selection pages and GameApp use for AbstractRobotSelectionScreen.
 */
public abstract class RobotSelectionScreen extends AbstractRobotSelectionScreen {
}
