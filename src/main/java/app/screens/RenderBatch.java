/*
 * Keeps a fixed ring of GameConfig.shortE reusable batches, each holding a list of RenderCommand
 * objects, effects and a RenderState; reset returns a batch to its empty state.
 */
package app.screens;

import java.util.ArrayList;

public final class RenderBatch
{
	private static RenderBatch[] pool;
	private static volatile int poolIndex = -1;

	private int batchSize;
	boolean active = false;
	public ParticleEffect [] effects;
	public ArrayList<RenderCommand> commands = new ArrayList<RenderCommand>();
	public RenderState state = new RenderState();

	public final void reset()
	{
		RenderCommand.resetCommands(this.commands.toArray(new RenderCommand[this.commands.size()]));
		this.commands.clear();
		this.effects = null;
		this.active = false;
		this.batchSize = 0;
		this.state.reset();
	}

	public static void initPool()
	{
		pool = new RenderBatch[GameConfig.shortE];

		for (int i = 0; i < GameConfig.shortE; i++)
		{
			pool[i] = new RenderBatch();
		}

		poolIndex = -1;
	}

	public static RenderBatch nextBatch()
	{
		// poolIndex starts at -1, so successive calls yield 0, 1 and so on, wrapping back to 0;
		// the batch handed out is not reset here.
		poolIndex = ++poolIndex % GameConfig.shortE;

		return pool[poolIndex];
	}

	public static void disposePool()
	{
		for (int i = 0; i < GameConfig.shortE; i++)
		{
			pool[i].reset();
			pool[i] = null;
		}
	}
}
