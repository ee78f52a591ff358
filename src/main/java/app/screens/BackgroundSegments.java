/*
 * Builds a fixed table of background segment objects and stamps each one with its slot number.
 * loadSegmentTextures then looks up each segment's offsetY from the asset index, keyed by the
 * segment's class name. Construct the table first, then load. getFrontSegments returns a subset of
 * the same objects, not copies, so changes made through it show in the table.
 */
package app.screens;

public final class BackgroundSegments {

    /**
     * The length comes from segmentCount. The constructor fills indices 0 to 47, so segmentCount must be
     * at least 48 or construction throws. Any later slots stay null.
     */
    public BackgroundSegment[] segments = new BackgroundSegment[ GameConfig.instance.segmentCount ];

    /**
     * Null until loadSegmentTextures stores the loader it was given.
     */
    private AssetLoader assets;

    /**
     * The order of these assignments fixes each segment's index. The BackgroundSegment9 created
     * inside BackgroundSegment9Reversed is a second instance. It is not in the table, so the loop
     * below never sets its index.
     */
    public BackgroundSegments() {
        this.segments[  0 ] = new BackgroundSegment1();
        this.segments[  1 ] = new BackgroundSegment1Repeat();
        this.segments[  2 ] = new BackgroundSegment2();
        this.segments[  3 ] = new BackgroundSegment2Reverse();
        this.segments[  4 ] = new BackgroundSegment3();
        this.segments[  5 ] = new BackgroundSegment4();
        this.segments[  6 ] = new BackgroundSegment5();
        this.segments[  7 ] = new BackgroundSegment6();
        this.segments[  8 ] = new BackgroundSegment7();
        this.segments[  9 ] = new BackgroundSegment8();
        this.segments[ 10 ] = new BackgroundSegment9();
        this.segments[ 11 ] = new BackgroundSegment9Reversed();
        this.segments[ 12 ] = new BackgroundSegment10();
        this.segments[ 13 ] = new BackgroundSegment11();
        this.segments[ 14 ] = new BackgroundSegment12();
        this.segments[ 15 ] = new BackgroundSegment13();
        this.segments[ 16 ] = new BackgroundSegment14();
        this.segments[ 17 ] = new BackgroundSegment15();
        this.segments[ 18 ] = new BackgroundSegment16();
        this.segments[ 19 ] = new BackgroundSegment17();
        this.segments[ 20 ] = new BackgroundSegment18();
        this.segments[ 21 ] = new BackgroundSegment19();
        this.segments[ 22 ] = new BackgroundSegment20();
        this.segments[ 23 ] = new BackgroundSegment21();
        this.segments[ 24 ] = new BackgroundSegment22();
        this.segments[ 25 ] = new BackgroundSegment23();
        this.segments[ 26 ] = new BackgroundSegment24();
        this.segments[ 27 ] = new BackgroundSegment25();
        this.segments[ 28 ] = new BackgroundSegment26();
        this.segments[ 29 ] = new BackgroundSegment27();
        this.segments[ 30 ] = new BackgroundSegment28();
        this.segments[ 31 ] = new BackgroundSegment29();
        this.segments[ 32 ] = new BackgroundSegment30();
        this.segments[ 33 ] = new BackgroundSegment31();
        this.segments[ 34 ] = new BackgroundSegment32();
        this.segments[ 35 ] = new BackgroundSegment33();
        this.segments[ 36 ] = new BackgroundSegment34();
        this.segments[ 37 ] = new BackgroundSegment35();
        this.segments[ 38 ] = new BackgroundSegment36();
        this.segments[ 39 ] = new BackgroundSegment36Reverse();
        this.segments[ 40 ] = new BackgroundSegment37();
        this.segments[ 41 ] = new BackgroundSegment37Reverse();
        this.segments[ 42 ] = new BackgroundSegment38();
        this.segments[ 43 ] = new BackgroundSegment38Reverse();
        this.segments[ 44 ] = new BackgroundSegment39();
        this.segments[ 45 ] = new BackgroundSegment39Reverse();
        this.segments[ 46 ] = new BackgroundSegment40();
        this.segments[ 47 ] = new BackgroundSegment41();        

        // index records each segment's position in the table. Null slots beyond the filled range
        // are skipped.
        for (short i = 0; i < this.segments.length; i++) {
            // The counter is a short, so this loop only works for tables of up to 32767 slots.
            // Longer tables make the counter wrap negative.
            if (this.segments[i] != null) {
                this.segments[i].index = i;
            }
        }        
    }

    /**
     * The loader must actually be an AssetManager, or the cast throws ClassCastException. Every
     * slot is read with no null check, so a null slot past index 47 makes getClass() throw.
     * Loading therefore only completes when segmentCount is exactly 48.
     */
    public final void loadSegmentTextures(AssetLoader l) {
        this.assets = l;
        for (int i = 0; i < this.segments.length; i++) {
            // The key is the fully qualified class name plus a suffix, e.g.
            // "app.screens.BackgroundSegment5_backgroundSegmentTextureRegionKey". Each class has
            // one entry in the table, so each gets its own key.
            this.segments[i].offsetY = (Short) ((AssetManager) this.assets).assetIndex.get(this.segments[i].getClass().getName().toString() + "_backgroundSegmentTextureRegionKey");
        }
    }

    /**
     * Picks ten table entries in this order: index 0, indices 4 to 10, then 12 and 13, skipping 1,
     * 2, 3 and 11. The array has capsuleHeight (10) slots, one for each entry.
     */
    public final BackgroundSegment[] getFrontSegments() {
    	// A capsuleHeight below 10 makes the fixed assignments below throw
    	// ArrayIndexOutOfBoundsException. A larger value leaves the extra slots null.
    	BackgroundSegment[] seg = new BackgroundSegment[GameConfig.instance.capsuleHeight];
    	seg[0] = segments[0];
    	seg[1] = segments[4];
    	seg[2] = segments[5];    	
    	seg[3] = segments[6];
    	seg[4] = segments[7];
    	seg[5] = segments[8];    	
    	seg[6] = segments[9];
    	seg[7] = segments[10];
    	seg[8] = segments[12];    	
    	seg[9] = segments[13];
    	return seg;
    }       
}
