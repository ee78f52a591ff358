// Stand-in for the ad SDK's scheduled task.
package app.screens;

interface ScheduledTask {
    void execute();
}
