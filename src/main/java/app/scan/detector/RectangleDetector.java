/*
 * Finds the four corners of a black region in a bit matrix. It starts from a small box around a
 * point and pushes each side outwards while that side still crosses set pixels, repeating until
 * all four sides lie on white lines. From each corner of the final box it then scans diagonals
 * inwards and takes the first set pixel it meets. Each of those points is shifted by one pixel.
 * NotFoundException is thrown if the start box does not fit, if a side reaches the image edge, or
 * if a corner scan finds nothing.
 */
package app.scan.detector;

import barcode.NotFoundException;
import barcode.ResultPoint;

import matrix.BitMatrix;

public final class RectangleDetector {

    /**
     * Image being searched; a set bit counts as a black pixel.
     */
    private final BitMatrix image;

    /**
     * Edges of the starting box, inclusive; detect works on copies, so the same detector can be
     * run again from the same start.
     */
    private final int bottom;

    /**
     * Image size, cached for the bounds checks in detect.
     */
    private final int height;

    private final int left;

    private final int right;

    private final int top;

    private final int width;

    public RectangleDetector(BitMatrix image) throws NotFoundException {
        // Default start is a box of size 10 at the image centre; a 100 by 80 image gives left 45,
        // right 55, top 35 and bottom 45.
        this(image, 10, image.getWidth() / 2, image.getHeight() / 2);
    }

    public RectangleDetector(BitMatrix image, int initSize, int x, int y) throws NotFoundException {
        this.image = image;
        this.height = image.getHeight();
        this.width = image.getWidth();
        // The box spans twice halfSize in each direction, so an odd size loses a pixel: an
        // initSize of 9 gives halfSize 4 and edges from x-4 to x+4.
        int halfSize = initSize / 2;
        this.left = x - halfSize;
        this.right = x + halfSize;
        this.top = y - halfSize;
        this.bottom = y + halfSize;
        // Bottom and right are used directly as pixel indices, so they must be strictly less than
        // the height and width.
        if (this.top < 0 || this.left < 0 || this.bottom >= this.height || this.right >= this.width) {
            throw NotFoundException.getInstance();
        }
    }

    // Moves each found corner one pixel towards the centre of the rectangle.
    private ResultPoint[] expandCorners(ResultPoint bottomRight, ResultPoint bottomLeft, ResultPoint topRight, ResultPoint topLeft) {
        float brX = bottomRight.getX();
        float brY = bottomRight.getY();
        float blX = bottomLeft.getX();
        float blY = bottomLeft.getY();
        float trX = topRight.getX();
        float trY = topRight.getY();
        float tlX = topLeft.getX();
        float tlY = topLeft.getY();
        // The bottom-right x chooses the offsets: left of the horizontal middle, the first set is
        // used, otherwise the second. For example, with width 100 and brX 60 the second set moves
        // top-left by +1,+1 and bottom-right by -1,-1. The output order is top-left, bottom-left,
        // top-right, bottom-right.
        return brX < ((float) this.width) / 2.0f ? new ResultPoint[]{new ResultPoint(tlX - 1.0f, tlY + 1.0f), new ResultPoint(blX + 1.0f, blY + 1.0f), new ResultPoint(trX - 1.0f, trY - 1.0f), new ResultPoint(brX + 1.0f, brY - 1.0f)} : new ResultPoint[]{new ResultPoint(tlX + 1.0f, tlY + 1.0f), new ResultPoint(blX + 1.0f, blY - 1.0f), new ResultPoint(trX - 1.0f, trY + 1.0f), new ResultPoint(brX - 1.0f, brY - 1.0f)};
    }

    /**
     * Both ends are inclusive. When horizontal is true it scans row fixed from x = start to end;
     * otherwise it scans column fixed from y = start to end. It stops at the first set pixel.
     */
    private boolean containsBlackInRange(int start, int end, int fixed, boolean horizontal) {
        if (horizontal) {
            for (int x = start; x <= end; x++) {
                if (this.image.get(x, fixed)) {
                    return true;
                }
            }
        } else {
            for (int y = start; y <= end; y++) {
                if (this.image.get(fixed, y)) {
                    return true;
                }
            }
        }
        return false;
    }

    private ResultPoint findBlackPointOnSegment(float aX, float aY, float bX, float bY) {
        // Samples the segment at the rounded distance count of evenly spaced points, rounding each
        // to a pixel. For example, a=(0,0) and b=(4,0) give 4 steps of xStep 1.
        int dist = MathUtils.round(MathUtils.distance(aX, aY, bX, bY));
        float steps = dist;
        float xStep = (bX - aX) / steps;
        float yStep = (bY - aY) / steps;
        // Samples with i from 0 to dist-1, so point b itself is never tested; returns null if no
        // sample is set.
        for (int i = 0; i < dist; i++) {
            float step = i;
            int x = MathUtils.round((step * xStep) + aX);
            int y = MathUtils.round((step * yStep) + aY);
            if (this.image.get(x, y)) {
                return new ResultPoint(x, y);
            }
        }
        return null;
    }

    public ResultPoint[] detect() throws NotFoundException {
        int left = this.left;
        int right = this.right;
        int top = this.top;
        int bottom = this.bottom;
        boolean sizeExceeded = false;
        // Starts true only so the outer loop runs at least once.
        boolean foundOnBorder = true;
        boolean everFoundOnBorder = false;
        // These flags persist across passes. Until a side has met black, it keeps moving outwards
        // over white lines; after that it stops at the first white line.
        boolean foundOnRight = false;
        boolean foundOnBottom = false;
        boolean foundOnLeft = false;
        boolean foundOnTop = false;
        // Push each border outwards until all four borders are white again.
        while (foundOnBorder) {
            foundOnBorder = false;
            boolean rightNotWhite = true;
            // For example, if right starts at 55 with column 55 white, it moves to 56. If column
            // 56 is black it moves to 57, and if column 57 is white it stops there, one column
            // past the black.
            while ((rightNotWhite || !foundOnRight) && right < this.width) {
                rightNotWhite = containsBlackInRange(top, bottom, right, false);
                if (rightNotWhite) {
                    right++;
                    foundOnRight = true;
                    foundOnBorder = true;
                } else if (!foundOnRight) {
                    right++;
                }
            }
            // Reaching the image edge means the region is not enclosed, so the search stops and
            // detect throws below.
            if (right >= this.width) {
                sizeExceeded = true;
                break;
            }
            boolean bottomNotWhite = true;
            while ((bottomNotWhite || !foundOnBottom) && bottom < this.height) {
                bottomNotWhite = containsBlackInRange(left, right, bottom, true);
                if (bottomNotWhite) {
                    bottom++;
                    foundOnBottom = true;
                    foundOnBorder = true;
                } else if (!foundOnBottom) {
                    bottom++;
                }
            }
            if (bottom >= this.height) {
                sizeExceeded = true;
                break;
            }
            boolean leftNotWhite = true;
            while ((leftNotWhite || !foundOnLeft) && left >= 0) {
                leftNotWhite = containsBlackInRange(top, bottom, left, false);
                if (leftNotWhite) {
                    left--;
                    foundOnLeft = true;
                    foundOnBorder = true;
                } else if (!foundOnLeft) {
                    left--;
                }
            }
            if (left < 0) {
                sizeExceeded = true;
                break;
            }
            boolean topNotWhite = true;
            while ((topNotWhite || !foundOnTop) && top >= 0) {
                topNotWhite = containsBlackInRange(left, right, top, true);
                if (topNotWhite) {
                    top--;
                    foundOnBorder = true;
                    foundOnTop = true;
                } else if (!foundOnTop) {
                    top--;
                }
            }
            if (top < 0) {
                sizeExceeded = true;
                break;
            }
            // A side that grew because of black widens the ranges the other sides scan, so another
            // pass runs.
            if (foundOnBorder) {
                everFoundOnBorder = true;
            }
        }
        if (sizeExceeded || !everFoundOnBorder) {
            throw NotFoundException.getInstance();
        }
        // Bounds how many diagonals each corner scan may try, measured by the box width.
        int maxSize = right - left;
        ResultPoint bottomLeft = null;
        // Diagonal i runs from (left, bottom-i) to (left+i, bottom), cutting across the
        // bottom-left corner one step further in each time; i=1 tests only (left, bottom-1).
        for (int i = 1; bottomLeft == null && i < maxSize; i++) {
            bottomLeft = findBlackPointOnSegment(left, bottom - i, left + i, bottom);
        }
        if (bottomLeft == null) {
            throw NotFoundException.getInstance();
        }
        ResultPoint topLeft = null;
        for (int i = 1; topLeft == null && i < maxSize; i++) {
            topLeft = findBlackPointOnSegment(left, top + i, left + i, top);
        }
        if (topLeft == null) {
            throw NotFoundException.getInstance();
        }
        ResultPoint topRight = null;
        // The right-side corners mirror the scan, with diagonals stepping leftwards from the right
        // edge.
        for (int i = 1; topRight == null && i < maxSize; i++) {
            topRight = findBlackPointOnSegment(right, top + i, right - i, top);
        }
        if (topRight == null) {
            throw NotFoundException.getInstance();
        }
        ResultPoint bottomRight = null;
        for (int i = 1; bottomRight == null && i < maxSize; i++) {
            bottomRight = findBlackPointOnSegment(right, bottom - i, right - i, bottom);
        }
        if (bottomRight == null) {
            throw NotFoundException.getInstance();
        }
        // Passes the points in the order expandCorners expects; it returns them as top-left,
        // bottom-left, top-right, bottom-right.
        return expandCorners(bottomRight, bottomLeft, topRight, topLeft);
    }
}
