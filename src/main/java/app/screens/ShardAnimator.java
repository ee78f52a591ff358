/*
 * Runs a background loop that polls workReady and, on each raise, moves every shard in the stage's
 * two shard lists one step. Shards that the stage reports as blocked are dropped, and a new Bullet
 * built from each remaining shard is pushed into the output lists of the current game. The caller
 * assigns game and raises workReady; the worker nulls game and clears workReady when the pass
 * ends. Falling shards grow until they reach a fixed height, and flying shards grow until their
 * height-to-depth ratio reaches a limit; at that point each is marked dead with one impact sound.
 * Any throwable stops the thread with failed set.
 */
package app.screens;

/**
 * Worker thread that advances stage.bullets and stage.flyingShards whenever workReady is raised,
 * queueing each surviving shard into game.bullets or game.bulletsScaled.
 */
public final class ShardAnimator extends Thread
{
    /**
     * Read on every pass and nulled at its end, so it must be assigned again before each raise of
     * workReady; a null here throws inside the loop and sets failed.
     */
    PooledEntity         game;

    private GameScreen   stage                         = null;

    /**
     * The loop repeats while this is false and ends once the worker sees it true at the bottom of
     * a cycle.
     */
    volatile boolean     running                       = false;

    volatile boolean     workReady                     = false;

    /**
     * Set only in the catch, just before the thread leaves its loop.
     */
    volatile boolean     failed                        = false;

    /**
     * Array snapshots of the stage lists let blocked shards be removed from those lists without
     * disturbing the iteration.
     */
    private Bullet[]     fallingShards;

    private Bullet[]     flyingShards;

    private int          index                         = 0;

    /**
     * Asset index of the glassImpact sample, looked up once in the constructor.
     */
    private int          impactSoundId                 = -1;

    private RandomSource random;

    private float        tmpFloat                      = 1f;

    /**
     * Taken once per pass and passed to every impact sound played in that pass.
     */
    private long         frameTime                     = 0L;


    ShardAnimator(GameScreen stage)
    {
        this.stage = stage;

        random = new RandomSource(System.nanoTime());

        impactSoundId = GameApp.instance.assetCache.assetIndex.get("glassImpact");
    }


    @Override
    public void run()
    {
        do
        {
            try
            {
                if (workReady)
                {
                    frameTime = System.currentTimeMillis();

                    fallingShards = this.stage.bullets.toArray(new Bullet[this.stage.bullets.size()]);

                    for (index = 0; index < fallingShards.length; index++)
                    {
                        if (this.stage.isBlocked(fallingShards[index].posX, fallingShards[index].posY, fallingShards[index].width,
                            fallingShards[index].height))
                        {
                            // A blocked shard leaves the stage list and is not queued to
                            // game.bullets.
                            this.stage.bullets.remove(fallingShards[index]);
                        }
                        else
                        {
                            // When game.looping is true the physics step is skipped, but the shard
                            // is still queued unchanged.
                            if (!game.looping)
                            {
                                fallingShards[index].speedX -= this.stage.deltaTime * 0.10f;

                                // Position is updated in unscaled units: divide by ppuY, add speed
                                // times deltaTime, then scale back. With ppuY 2, deltaTime 0.5 and
                                // speedX -0.95, speedX first drops by 0.05 to -1.0, and posY 100
                                // becomes (50 - 0.5) * 2 = 99.
                                fallingShards[index].posY = ((fallingShards[index].posY / Constants.ppuY) + (fallingShards[index].speedX * this.stage.deltaTime))
                                    * Constants.ppuY;

                                // A falling shard drifts and grows only while its height is under
                                // 50 units; at that size it stops changing and is marked dead.
                                if (fallingShards[index].height < Constants.ppuY * 50f)
                                {
                                    // speedY is stepped toward zero by 0.020 per unit of
                                    // deltaTime; a speedY of exactly zero is left alone.
                                    if (fallingShards[index].speedY > 0f)
                                    {
                                        fallingShards[index].speedY -= this.stage.deltaTime * 0.020f;
                                    }
                                    else if (fallingShards[index].speedY < 0f)
                                    {
                                        fallingShards[index].speedY += this.stage.deltaTime * 0.020f;
                                    }

                                    fallingShards[index].posX = ((fallingShards[index].posX / Constants.ppuX) + (fallingShards[index].speedY * this.stage.deltaTime))
                                        * Constants.ppuX;

                                    tmpFloat = this.random.nextFloat();

                                    // Height and width grow by the same random amount, up to 3.5
                                    // units per unit of deltaTime, so the shard's aspect ratio is
                                    // not kept.
                                    fallingShards[index].height = ((fallingShards[index].height / Constants.ppuY) + (tmpFloat * 3.5f * this.stage.deltaTime))
                                        * Constants.ppuY;
                                    fallingShards[index].width = ((fallingShards[index].width / Constants.ppuX) + (tmpFloat * 3.5f * this.stage.deltaTime))
                                        * Constants.ppuX;
                                }
                                else
                                {
                                    // The impact sound plays only the first time a shard is marked
                                    // dead, and not while the stage is paused.
                                    if (!fallingShards[index].dead && this.stage.state != GameScreen.ScreenState.PAUSED)
                                    {
                                        SoundAsset.playIfReadyWithVolume(GameApp.instance.assetCache.sprites[impactSoundId].sound, frameTime, 1.0f);
                                    }

                                    fallingShards[index].dead = true;
                                }
                            }

                            game.bullets.add(new Bullet(fallingShards[index]));
                        }
                    }

                    flyingShards = this.stage.flyingShards.toArray(new Bullet[this.stage.flyingShards.size()]);

                    for (index = 0; index < flyingShards.length; index++)
                    {
                        if (this.stage.isBlocked(flyingShards[index].posX, flyingShards[index].posY, flyingShards[index].width,
                            flyingShards[index].height))
                        {
                            this.stage.flyingShards.remove(flyingShards[index]);
                        }
                        else
                        {
                            if (!game.looping)
                            {
                                // Flying shards lose vertical speed faster (0.15) and sideways
                                // speed faster (0.03) than falling shards, and their sideways
                                // damping runs every step whatever their size.
                                flyingShards[index].speedX -= this.stage.deltaTime * 0.15f;

                                flyingShards[index].posY = ((flyingShards[index].posY / Constants.ppuY) + (flyingShards[index].speedX * this.stage.deltaTime))
                                    * Constants.ppuY;

                                if (flyingShards[index].speedY > 0f)
                                {
                                    flyingShards[index].speedY -= this.stage.deltaTime * 0.03f;
                                }
                                else if (flyingShards[index].speedY < 0f)
                                {
                                    flyingShards[index].speedY += this.stage.deltaTime * 0.03f;
                                }

                                // Growth stops once height reaches 15 times depth; for example,
                                // height 30 with depth 2 gives 15, and the shard is marked dead.
                                if ((flyingShards[index].height / flyingShards[index].depth) < 15f)
                                {
                                    flyingShards[index].posX = ((flyingShards[index].posX / Constants.ppuX) + (flyingShards[index].speedY * this.stage.deltaTime))
                                        * Constants.ppuX;

                                    tmpFloat = (this.random.nextFloat() * 0.125f) * this.stage.deltaTime;

                                    // Unlike falling shards, growth here is proportional: height h
                                    // becomes h * (1 + tmpFloat), so h 20 with tmpFloat 0.05
                                    // becomes 21, because the ppuY divide and multiply cancel.
                                    flyingShards[index].height += ((flyingShards[index].height / Constants.ppuY) * tmpFloat) * Constants.ppuY;
                                    flyingShards[index].width += ((flyingShards[index].width / Constants.ppuX) * tmpFloat) * Constants.ppuX;

                                    // accelerationX builds up by speedZ * 5 per unit of deltaTime
                                    // while the shard is still growing.
                                    flyingShards[index].accelerationX += flyingShards[index].speedZ * 5f * this.stage.deltaTime;
                                }
                                else
                                {
                                    // Impact plays only on the first dead marking; unlike the
                                    // falling case, the paused state is not checked here.
                                    if (!flyingShards[index].dead)
                                    {
                                        SoundAsset.playIfReadyWithVolume(GameApp.instance.assetCache.sprites[impactSoundId].sound, frameTime, 1.0f);
                                    }

                                    flyingShards[index].dead = true;
                                }

                                // The attached body, when present, follows the shard's new
                                // position except while the stage is paused.
                                if (flyingShards[index].body != null && this.stage.state != GameScreen.ScreenState.PAUSED)
                                {
                                    flyingShards[index].body.update(flyingShards[index].posX, flyingShards[index].posY);
                                }
                            }

                            // Flying shards go to bulletsScaled, while falling shards go to
                            // bullets.
                            game.bulletsScaled.add(new Bullet(flyingShards[index]));
                        }
                    }

                    // ensure all references for this work are released
                    fallingShards = null;
                    flyingShards = null;
                    this.game = null;
                    // Cleared last: because workReady is volatile, a thread that reads it as false
                    // also sees every list change made in this pass.
                    workReady = false;
                }
                else
                {
                    // hold on a little before trying again
                    try
                    {
                        // Sleeps 250 nanoseconds between polls of workReady; the real pause
                        // depends on the platform timer.
                        Thread.sleep(0l, 250);
                    }
                    catch (Throwable ignored)
                    {
                    }
                }
            }
            catch (Throwable t)
            {
                // just make sure the references are released
                fallingShards = null;
                flyingShards = null;
                this.game = null;
                workReady = false;
                // Any throwable during a pass drops the snapshots and game, clears workReady,
                // flags failed and leaves the loop.
                failed = true;
                break;
            }
        }
        while (!running);
    }
}
