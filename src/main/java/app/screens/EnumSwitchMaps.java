/*
 * Static tables that turn an enum value's position into a case number starting at 1; for example
 * CLONES, third in PackMode, maps to 3. Each entry is set in its own try block, so a missing
 * constant raises NoSuchFieldError and leaves only that entry at 0.
 */
package app.screens;

public final class EnumSwitchMaps
{
	public static final int[] _SWITCH_MAP_app_screens_RobotState_Status = new int[RobotState.Status.values().length];
	public static final int[] _SWITCH_MAP_app_screens_ContentPack_PackMode;
	public static final int[] _SWITCH_MAP_app_screens_ContentPack_PackSource;
	
	static
	{
		try
		{
			// Status constants are ints, so their entries go at the fixed positions 0, 1 and 2;
			// the constant is read only so that a missing one raises the error and its entry is
			// skipped.
			int value = RobotState.Status.ACTIVE;
			_SWITCH_MAP_app_screens_RobotState_Status[0] = 1;
		}
		catch(NoSuchFieldError e)
		{
			;
		}
		try
		{
			int value = RobotState.Status.REPAIRING;
			_SWITCH_MAP_app_screens_RobotState_Status[1] = 2;
		}
		catch(NoSuchFieldError e)
		{
			;
		}
		try
		{
			int value = RobotState.Status.DISABLED;
			_SWITCH_MAP_app_screens_RobotState_Status[2] = 3;
		}
		catch(NoSuchFieldError e)
		{
			;
		}
		_SWITCH_MAP_app_screens_ContentPack_PackMode = new int[ContentPack.PackMode.values().length];
		try
		{
			_SWITCH_MAP_app_screens_ContentPack_PackMode[ContentPack.PackMode.NORMAL.ordinal()] = 1;
		}
		catch(NoSuchFieldError e)
		{
			;
		}
		try
		{
			_SWITCH_MAP_app_screens_ContentPack_PackMode[ContentPack.PackMode.OVERLOAD.ordinal()] = 2;
		}
		catch(NoSuchFieldError e)
		{
			;
		}
		try
		{
			_SWITCH_MAP_app_screens_ContentPack_PackMode[ContentPack.PackMode.CLONES.ordinal()] = 3;
		}
		catch(NoSuchFieldError e)
		{
			;
		}
		_SWITCH_MAP_app_screens_ContentPack_PackSource = new int[ContentPack.PackSource.values().length];
		try
		{
			_SWITCH_MAP_app_screens_ContentPack_PackSource[ContentPack.PackSource.PACKAGED.ordinal()] = 1;
		}
		catch(NoSuchFieldError e)
		{
			;
		}
		try
		{
			_SWITCH_MAP_app_screens_ContentPack_PackSource[ContentPack.PackSource.USER.ordinal()] = 2;
		}
		catch(NoSuchFieldError e)
		{
			;
		}
	}
}
