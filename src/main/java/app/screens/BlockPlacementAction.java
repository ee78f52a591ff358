package app.screens;

/**
 * A {@link DefaultButton} with an action upon being pressed.
 */
public final class BlockPlacementAction extends DefaultButton
{

	/**
	 * The type of the block to be placed.
	 */
	private int blockType = -1;
	
	/**
	 * The position where the block should be placed.
	 */
	private int blockPosition = -1;
		
	/**
	 * Constructor.
	 * 
	 * @param bounds The bounds of the button on screen.
	 * @param blockClass The block.
	 * @param blockPosition The position where the block should be placed.
	 */
	public BlockPlacementAction(Rectangle bounds, Class blockClass, int blockPosition)
	{
	    super(bounds);        
	    
	    // blockClass must be in blockDataIndexByClass, or unboxing the null result throws
	    // NullPointerException here in the constructor.
	    blockType = (Integer) GameApp.instance.blockManager.blockDataIndexByClass.get(blockClass);
	    this.blockPosition = blockPosition;
	}

	@Override
    public final boolean isPressed()
	{
	    try
		{
			AbstractScreen editorScreen = GameApp.instance.editorScreen;
			IntPairF pair = new IntPairF(blockType, blockPosition);
            // Hand the block type and position to the editor screen.
            try {
                Object[] args = {pair};
                // The pair reaches the editor screen before it is shown.
                ReflectLoader.loadClass("x.ED").getMethod("a", IntPairF.class).invoke(editorScreen, args);
            } catch (Throwable e) {
                // Unwraps the reflection wrapper so handleError gets the target's own exception.
                throw e.getCause() != null ? e.getCause() : e;
            }
			GameApp.instance.showEditorScreen();
		}
		catch (Throwable t)
		{
			GameApp.handleError(t);
		}

		// True even after an error, so a press always counts as handled.
		return true;
	}

}
