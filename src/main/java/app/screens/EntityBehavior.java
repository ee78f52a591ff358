package app.screens;


// Particle effect bound to a missile, with a per-frame update hook
public class EntityBehavior extends ParticleEffect {

    private int index = -1;
    protected Missile missile = null;
    
    public EntityBehavior(Missile animatedEffect, int activeIndex, ParticleEffect particleEffect) {
        super(particleEffect);
        missile = animatedEffect;
        index = activeIndex;
    }

    /**
     * Default does nothing; subclasses override it to act on every update.
     */
    public void update()
    {

    }
}
