/*
 * On each update, grows the owning missile's bounds into a blast rectangle centred on the missile
 * and scales it by the screen's pixels-per-unit. It then stops every non-null robot in
 * robotManager that overlaps that rectangle.
 */
package app.screens;


// Stops every robot caught inside the expanded blast area
public final class Missile5Blast extends EntityBehavior {

    /**
     * Scratch values recomputed on every update; nothing carries over between calls.
     */
    private float blastX;
    private float blastY;
    private float blastWidth;
    private float blastHeight;
    private float halfWidth;
    private float halfHeight;
    private float expandedWidth;
    private float expandedHeight;
    private float centerX;
    private float centerY;
    private float sideOffsetX;
    private float sideOffsetY;
    private float halfOffsetX;
    private float halfOffsetY;

    public Missile5Blast(Missile5 animatedEffect, int activeIndex, ParticleEffect particleEffect) {
        super(animatedEffect, activeIndex, particleEffect);
    }

    @Override
    public final void update()
    {
        Rectangle blastZone = missile.getBounds();

        // Grow the missile bounds into the blast area
        blastX = blastZone.x;
        blastY = blastZone.y;
        blastWidth = blastZone.width;
        blastHeight = blastZone.height;
        halfWidth = blastWidth / 2f;
        halfHeight = blastHeight / 2f;
        expandedWidth = blastWidth + missile.maxWidth;
        expandedHeight = blastHeight + missile.maxHeight;
        centerX = expandedWidth / 2f;
        centerY = expandedHeight / 2f;

        sideOffsetY = 0;
        sideOffsetX = 0;
        // The shorter side is padded by the side difference, so the final area is square when
        // maxWidth equals maxHeight. For bounds 20 by 60 and max 92 by 92, width is 20+92+40=152
        // and height is 60+92=152.
        if (blastWidth > blastHeight)
        {
            sideOffsetY = blastWidth - blastHeight;
        }
        else
        {
            sideOffsetX = blastHeight - blastWidth;
        }
        
        halfOffsetY = sideOffsetY / 2f;
        halfOffsetX = sideOffsetX / 2f;
        
        // The origin is the missile centre minus half the final size. With bx as the x above, x is
        // bx+10-(56+20)=bx-66, which centres a width of 152 on bx+10 before multiplying by ppuX.
        Rectangle boom = new Rectangle(
                (blastX + halfWidth - (centerX + halfOffsetX)) * AbstractScreen.ppuX,
                (blastY + halfHeight - (centerY + halfOffsetY)) * AbstractScreen.ppuY,
                (expandedWidth + sideOffsetX) * AbstractScreen.ppuX,
                (expandedHeight + sideOffsetY) * AbstractScreen.ppuY);

        for (int i = 0; i < GameApp.instance.gameScreen.robotManager.robots.length; i++)
        {
            if (GameApp.instance.gameScreen.robotManager.robots[i] != null)
            {
                if (ParcelHelper.instance.rectanglesOverlap(boom.x, boom.y, boom.width, boom.height,
                        GameApp.instance.gameScreen.robotManager.robots[i].bounds.x,
                        GameApp.instance.gameScreen.robotManager.robots[i].bounds.y,
                        GameApp.instance.gameScreen.robotManager.robots[i].bounds.width,
                        GameApp.instance.gameScreen.robotManager.robots[i].bounds.height))
                {
                    // busyStart is refreshed in whole seconds on each update while the robot stays
                    // inside. The stop and vertical reset below run only on the transition from
                    // not busy to busy.
                    GameApp.instance.gameScreen.robotManager.robots[i].busyStart = ((System.currentTimeMillis() / 1000));
                    if (!GameApp.instance.gameScreen.robotManager.robots[i].busy)
                    {
                        GameApp.instance.gameScreen.robotManager.robots[i].busy = true;
                        GameApp.instance.gameScreen.robotManager.robots[i].stopHorizontal(GameApp.instance.gameScreen.robotManager.robots[i].busyStart);
                        GameApp.instance.gameScreen.robotManager.robots[i].verticalMovement = RobotState.Movement.MOVING_NONE;
                    }
                }
            }
        }
    }

}
