/*
 * Describes one draw step as a set of mutable fields tagged by a type code. Each obtain method
 * overwrites only the fields for its kind on a command the caller supplies and returns it, so
 * fields from an earlier use remain unless resetCommands has cleared them. initPool builds a grid
 * of GameConfig.shortB rows of GameConfig.shortLimitA commands, nextCommands hands out rows in
 * turn, and disposePool clears and drops them. Commands built with a type keep that type across
 * resets, while the pool's own commands fall back to TYPE_NONE.
 */
package app.screens;

public final class RenderCommand
{
	// Render command constants
	private static final short TYPE_NONE = 0;
	/**
	 * The codes stored in type do not form a single run: besides 0 they are 5 to 9, 11, 12, 17,
	 * 18, 21 to 30 and 37, and one static instance below uses 35 directly.
	 */
	private static final short TYPE_BACKGROUND = 5;
	private static final short TYPE_REGION = 6;
	private static final short TYPE_ORIGIN_SCALED = 7;
	private static final short TYPE_TRANSPARENT = 9;
	private static final short TYPE_REGION_ALPHA = 8;
	private static final short TYPE_ACTIVE_ENTITY_COLLISION_RECT = 12;
	private static final short TYPE_ACTIVE_ENTITY_COORD_DEBUG = 11;
	private static final short TYPE_ORIGIN_SCALED_BOUNDS = 18;
	private static final short TYPE_SHAPE_TYPE = 17;
	private static final short TYPE_COLOR = 21;
	private static final short TYPE_PLAY_MODE_SCALED_BOUNDS = 24;
	private static final short TYPE_GLYPH_INDEX_BOUNDS = 25;
	private static final short TYPE_GLYPH_SCROLL_BOUNDS = 26;
	private static final short TYPE_EVENT_SCROLL_BOUNDS = 27;
	private static final short TYPE_EVENT_TARGET_BOUNDS = 28;
	private static final short TYPE_LIVE_EDITOR_HIT_RECT = 29;
	private static final short TYPE_LIVE_EDITOR_COORD_DEBUG = 30;
	private static final short TYPE_DELAY = 22;
	private static final short TYPE_DRAWABLE = 37;
	private static final short TYPE_PARTICLE_EFFECT = 23;

	/**
	 * True only for commands built with the type constructor; resetCommands keeps their type
	 * instead of clearing it.
	 */
	private volatile boolean pooled = false;
	/**
	 * Row index used by nextCommands; it starts at -1 so the first call yields row 0.
	 */
	private static volatile int poolIndex = -1;
	private static volatile RenderCommand[][] pool;

	/**
	 * Every field is volatile, so other threads see each single write, one field at a time.
	 */
	volatile short type = TYPE_NONE;
	volatile Sprite textureRegion;
	volatile float x;
	volatile float y;
	volatile float width;
	volatile float height;
	private volatile TouchPoint position;
	private volatile float delta;
	private volatile String text;
	volatile float red;
	volatile float green;
	volatile float blue;
	volatile float colorAlpha;
	volatile float originX;
	volatile float originY;
	volatile float scaleX;
	volatile float scaleY;
	volatile float rotation;
	volatile ShapeType shapeType;
	volatile ParticleEffect particleEffect;
	volatile int lineWidth;
	volatile boolean looping;
	/**
	 * zoom, alpha and particleScale start at 1 and resetCommands sets them back to 1; every other
	 * number goes back to 0 and every reference to null.
	 */
	private volatile float zoom = 1.0f;
	volatile float alpha = 1.0f;
	volatile float particleScale = 1.0f;
	private volatile float auxFloat1 = 0.0f;
	private volatile float auxFloat2 = 0.0f;
	private volatile int auxInt1;
	private volatile int auxInt2;
	private volatile int auxInt3;

	/**
	 * Called only by initPool; it produces an unpooled command whose type is TYPE_NONE.
	 */
	private RenderCommand()
	{
	}

	/**
	 * Marks the command as pooled so that its type survives resetCommands.
	 */
	private RenderCommand(final short type)
	{
		pooled = true;
		this.type = type;
	}

	/**
	 * Shared static commands, one per listed type; because they are pooled, resetCommands clears
	 * their other fields but leaves their type.
	 */
	public final static RenderCommand TYPE_18				= new RenderCommand(TYPE_ORIGIN_SCALED_BOUNDS);
	public final static RenderCommand TYPE_24				= new RenderCommand(TYPE_PLAY_MODE_SCALED_BOUNDS);
	public final static RenderCommand TYPE_25				= new RenderCommand(TYPE_GLYPH_INDEX_BOUNDS);
	public final static RenderCommand TYPE_26				= new RenderCommand(TYPE_GLYPH_SCROLL_BOUNDS);
	public final static RenderCommand TYPE_27				= new RenderCommand(TYPE_EVENT_SCROLL_BOUNDS);
	public final static RenderCommand TYPE_28				= new RenderCommand(TYPE_EVENT_TARGET_BOUNDS);
	public final static RenderCommand TYPE_29				= new RenderCommand(TYPE_LIVE_EDITOR_HIT_RECT);
	public final static RenderCommand TYPE_30				= new RenderCommand(TYPE_LIVE_EDITOR_COORD_DEBUG);
	public final static RenderCommand TYPE_35				= new RenderCommand((short) 35);
	public final static RenderCommand TYPE_5				= new RenderCommand(TYPE_BACKGROUND);
	public final static RenderCommand TYPE_9				= new RenderCommand(TYPE_TRANSPARENT);
	public final static RenderCommand TYPE_12				= new RenderCommand(TYPE_ACTIVE_ENTITY_COLLISION_RECT);

	static
	{
		// Created but not kept
		new RenderCommand(TYPE_ACTIVE_ENTITY_COORD_DEBUG);
	}

	public static RenderCommand obtainDrawable(final RenderCommand command, final short layer, final EntityBehavior behavior, final boolean usesOwnBatch)
	{
		// The behavior goes into particleEffect, which compiles only because EntityBehavior is a
		// ParticleEffect; usesOwnBatch is kept in looping.
		command.type = TYPE_DRAWABLE;
		command.particleEffect = behavior;
		command.looping = usesOwnBatch;

		return command;
	}

	public static RenderCommand obtainParticleEffect(final RenderCommand command, final short layer, final ParticleEffect particleEffect, final boolean usesOwnBatch, final float scale)
	{
		command.type = TYPE_PARTICLE_EFFECT;
		command.particleEffect = particleEffect;
		command.looping = usesOwnBatch;
		// This is the only obtain method that sets particleScale; resetCommands restores it to 1.
		command.particleScale = scale;

		return command;
	}

	public static RenderCommand obtainDelay(final RenderCommand command, final short layer, final float delay)
	{
		command.type = TYPE_DELAY;
		// The delay is kept in delta, and toString prints it under that name.
		command.delta = delay;

		return command;
	}

	public static RenderCommand obtainColor(final RenderCommand command, final short layer, final float r, final float g, final float b, final float a)
	{
		command.type = TYPE_COLOR;
		command.red = r;
		command.green = g;
		command.blue = b;
		// Colour channels are stored exactly as given, with no clamping.
		command.colorAlpha = a;

		return command;
	}

	public static RenderCommand obtainRegion(final RenderCommand command, final short layer, final Sprite region, final float x, final float y, final float width, final float height)
	{
		command.type = TYPE_REGION;
		command.textureRegion = region;
		command.x = x;
		command.y = y;
		command.width = width;
		command.height = height;

		return command;
	}

	public static RenderCommand obtainRegionAlpha(final RenderCommand command, final short layer, final Sprite region, final float x, final float y, final float width, final float height, final float alpha)
	{
		// Works like obtainRegion but also stores alpha; a plain region leaves alpha as it was,
		// which is 1 after a reset.
		command.type = TYPE_REGION_ALPHA;
		command.textureRegion = region;
		command.x = x;
		command.y = y;
		command.width = width;
		command.height = height;
		command.alpha = alpha;

		return command;
	}

	public static RenderCommand obtainRegionOriginScaled(final RenderCommand command, final short layer, final Sprite region, final float x, final float y, final float originX, final float originY, final float width, final float height, final float scaleX, final float scaleY, final float rotation)
	{
		// resetCommands leaves scaleX and scaleY at 0, so a reused command gets usable scale
		// values only from these arguments.
		command.type = TYPE_ORIGIN_SCALED;
		command.textureRegion = region;
		command.x = x;
		command.y = y;
		command.originX = originX;
		command.originY = originY;
		command.width = width;
		command.height = height;
		command.scaleX = scaleX;
		command.scaleY = scaleY;
		command.rotation = rotation;

		return command;
	}

	public static RenderCommand obtainShapeType(final RenderCommand command, final short layer, final ShapeType shapeType)
	{
		command.type = TYPE_SHAPE_TYPE;
		command.shapeType = shapeType;

		return command;
	}

	public static RenderCommand obtainBounds(final RenderCommand command, final short type, final float x, final float y, final float width, final float height)
	{
		// Unlike the other obtain methods, this one takes its type from the caller, so it accepts
		// any short.
		command.type = type;
		command.x = x;
		command.y = y;
		command.width = width;
		command.height = height;

		return command;
	}

	public static void initPool()
	{
		// Allocates every command up front; for example, 2 rows of 100 commands give 200 objects.
		pool = new RenderCommand[GameConfig.shortB][GameConfig.shortLimitA];

		for (int i = 0; i < GameConfig.shortB; i++)
		{
			for (int j = 0; j < GameConfig.shortLimitA; j++)
			{
				pool[i][j] = new RenderCommand();
			}
		}

		poolIndex = -1;
	}

	public static RenderCommand[] nextCommands()
	{
		// Cycles through the rows: with shortB 3, calls return rows 0, 1, 2 and then 0 again. A
		// row is handed out as it is, without a reset.
		poolIndex = ++poolIndex % GameConfig.shortB;

		return pool[poolIndex];
	}

	public static void disposePool()
	{
		for (int i = 0; i < GameConfig.shortB; i++)
		{
			// Each row is reset before it is dropped, releasing its sprite, effect and text
			// references; afterwards nextCommands throws until initPool runs again.
			resetCommands(pool[i]);
			pool[i] = null;
		}

		pool = null;
	}

	public static void resetCommands(final RenderCommand[] commands)
	{
		for (int i = 0; i < commands.length; i++)
		{
			// Pooled commands keep their type, and only the others go back to TYPE_NONE.
			if (!commands[i].pooled)
			{
				commands[i].type = TYPE_NONE;
			}

			// Clears references so a reused command holds no stale sprite, text or effect from its
			// last use.
			commands[i].textureRegion = null;
			commands[i].position = null;
			commands[i].text = null;
			commands[i].shapeType = null;
			commands[i].particleEffect = null;
			commands[i].zoom = 1.0f;
			commands[i].alpha = 1.0f;
			commands[i].particleScale = 1.0f;
			commands[i].x = 0.0f;
			commands[i].y = 0.0f;
			commands[i].width = 0.0f;
			commands[i].height = 0.0f;
			commands[i].delta = 0.0f;
			commands[i].red = 0.0f;
			commands[i].green = 0.0f;
			commands[i].blue = 0.0f;
			commands[i].colorAlpha = 0.0f;
			commands[i].originX = 0.0f;
			commands[i].originY = 0.0f;
			commands[i].scaleX = 0.0f;
			commands[i].scaleY = 0.0f;
			commands[i].rotation = 0.0f;
			commands[i].shapeType = null;
			commands[i].lineWidth = 0;
			commands[i].auxInt1 = 0;
			commands[i].auxInt2 = 0;
			commands[i].auxInt3 = 0;
			commands[i].looping = false;
			commands[i].auxFloat1 = 0.0f;
			commands[i].auxFloat2 = 0.0f;
		}
	}

	@Override
	public final String toString()
	{
		// Prints one name:value pair per line, each ending in a newline; the aux fields, looping
		// and particleScale are left out.
		return "type:" + type + "\n"
					   + "textureRegion:" + textureRegion + "\n"
					   + "x:" + x + "\n"
					   + "y:" + y + "\n"
					   + "width:" + width + "\n"
					   + "height:" + height + "\n"
					   + "position:" + position + "\n"
					   + "delta:" + delta + "\n"
					   + "text:" + text + "\n"
					   + "r:" + red + "\n"
					   + "g:" + green + "\n"
					   + "b:" + blue + "\n"
					   + "a:" + colorAlpha + "\n"
					   + "originX:" + originX + "\n"
					   + "originY:" + originY + "\n"
					   + "scaleX:" + scaleX + "\n"
					   + "scaleY:" + scaleY + "\n"
					   + "rotation:" + rotation + "\n"
					   + "shapeType:" + shapeType + "\n"
					   + "particleEffect:" + particleEffect + "\n"
					   + "lineWidth:" + lineWidth + "\n"
					   + "zoom:" + zoom + "\n"
					   + "alpha:" + alpha + "\n";
	}
}
