package app.screens;

/* ********************************************************************************************** */
final public
class LineWalker {

    /* ******************************************************************************************** */
    // FIELDS
    private static int dx = 0;
    /**
     * All state lives in static fields, so plotLine must not run on two threads at once or be
     * re-entered.
     */
    private static int dy = 0;
    private static int stepX = 0;
    private static int stepXOther = 0;
    private static int stepY = 0;
    private static int stepYOther = 0;
    private static int majorLength = 0;
    private static int minorLength = 0;
    private static int index = 0;
    private static int error = 0;


    /* ******************************************************************************************** */
    // PLOT LINE
    //
    /**
     * Draw a line using a Bresenham's line drawing algorithm, which draws a line from point x1,y1 to point x2,y2
     * using only integer addition, subtraction and bit shifting.
     *
     * @param x1 The x coordinate of the starting point of the line
     * @param y1 The y coordinate of the starting point of the line
     * @param x2 The x coordinate of the ending point of the line
     * @param y2 The y coordinate of the ending point of the line
     * @param intersectionX Receives the x coordinates of the points along the line
     * @param intersectionY Receives the y coordinates of the points along the line
     * 
     * @return The number of points written to the arrays
     */
    public static 
    int plotLine(int x1, int y1, int x2, int y2, int[] intersectionX, int[] intersectionY) {

        // Reset fields for new line
        dx = x2 - x1;
        dy = y2 - y1;
        stepX = 0;
        stepY = 0;
        stepXOther = 0;
        stepYOther = 0;

        // Determine which quadrant the line will head toward
        if (dx < 0) {
            // Left quadrants
            stepX = -1;
            stepXOther = -1;
        } else if (dx > 0) {
            // Right quadrants
            stepX = 1;
            stepXOther = 1;
        }
        if (dy < 0) {
            // Negative y direction
            stepY = -1;
        } else if (dy > 0) {
            // Positive y direction
            stepY = 1;
        }

        // Get absolute values of the deltas
        majorLength = (dx < 0) ? -dx : dx;
        minorLength = (dy < 0) ? -dy : dy;

        // Normalize major and minor lengths in case we are in a vertical quadrant
        if (majorLength <= minorLength) {
            // Steep lines swap the roles of the axes: y becomes the major axis and steps every
            // iteration.
            majorLength = (dy < 0) ? -dy : dy;
            minorLength = (dx < 0) ? -dx : dx;
            if (dy < 0) {
                stepYOther = -1;
            } else if (dy > 0) {
                stepYOther = 1;
            }
            // In steep lines x moves only on the both-axes step.
            stepXOther = 0;
        }

        // Starting the error at half the major length centres the rounding. For example, (0,0) to
        // (4,2) yields (0,0), (1,0), (2,1), (3,1), (4,2).
        error = majorLength >> 1;
        index = 0;

        // Writes majorLength + 1 points, starting at x1,y1. Both arrays need at least
        // max(|dx|,|dy|) + 1 slots, and a zero-length line writes one point.
        while (index <= majorLength) {
            intersectionX[index] = x1;
            intersectionY[index] = y1;

            error += minorLength;

            // Increment row and column indices
            if (error > majorLength) {
                error -= majorLength;
                x1 += stepX;
                y1 += stepY;
            } else {
                x1 += stepXOther;
                y1 += stepYOther;
            }
            index++;
        }

        // Return length of line segment
        return index;
    }

}
