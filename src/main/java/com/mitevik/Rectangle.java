/*
 * Mutable integer rectangle covering x up to but not including x plus width, and likewise for y,
 * with operations to merge, intersect and clip that drawing code uses for clipping.
 */
package com.mitevik;

public class Rectangle {

	public int x = 0;
	public int y = 0;
	public int width = 0;
	public int height = 0;
	
	public Rectangle() {
	}

	public Rectangle(int ax, int ay, int aWidth, int aHeight) {
		x = ax;
		y = ay;
		width = aWidth;
		height = aHeight;
	}

	public Rectangle(Rectangle r) {
		copyFrom(r);
	}
	
	public Rectangle(Rectangle r, int ax, int ay) {
		x = r.x + ax;
		y = r.y + ay;
		width = r.width;
		height = r.height;
	}

	public void copyFrom(Rectangle r) {
		x = r.x;
		y = r.y;
		width = r.width;
		height = r.height;
	}
	
	/**
	 * Grows to the bounding box of both; right and bottom are taken before x and y change.
	 * (0,0,10,10) merged with (5,5,10,10) gives (0,0,15,15).
	 */
	public void merge(Rectangle r) {
		if (r == null) {
			return;
		}
		int right = Math.max(getRight(), r.getRight());
		int bottom = Math.max(getBottom(), r.getBottom());
		x = Math.min(x, r.x);
		y = Math.min(y, r.y);
		width = right - x;
		height = bottom - y;
	}

	public int getRight() {
		return x + width;
	}

	public int getBottom() {
		return y + height;
	}

	public int getCenterX() {
		return x + width / 2;
	}

	public int getCenterY() {
		return y + height / 2;
	}

	public boolean contains(int pX, int pY) {
		return (pX >= x) && (pX < getRight()) && (pY >= y) && (pY < getBottom());
	}

	/**
	 * Comparisons are strict, so rectangles that only share an edge, like (0,0,10,10) and
	 * (10,0,5,5), do not intersect.
	 */
	public boolean intersects(Rectangle r) {
		return (r == null) ? false : ((getBottom() > r.y) && (y < r.getBottom()) && (getRight() > r.x) && (x < r.getRight()));
	}

	public boolean intersects(int ax, int ay, int aWidth, int aHeight) {
		return ((getBottom() > ay) && (y < (ay + aHeight)) && (getRight() > ax) && (x < (ax + aWidth)));
	}
	
	
	public Rectangle getIntersectsRectangle(Rectangle r) {
		Rectangle retval = null;

		if (!intersects(r)) {
			retval = null;
		} else {
			retval = new Rectangle();
			
			retval.x = Math.max(x, r.x);
			retval.y = Math.max(y, r.y);
			retval.width = Math.min(getRight(), r.getRight()) - retval.x;
			retval.height = Math.min(getBottom(), r.getBottom()) - retval.y;
		}
		return retval;
	}
	
	/**
	 * Leaves the rectangle unchanged when there is no overlap, instead of making it empty.
	 */
	public void clipTo(int rx, int ry, int rWidth, int rHeight) {
		if (!intersects(rx, ry, rWidth, rHeight)) {
			// nema medzi nimi prienik
			return;
		}
		
		int right = getRight();
		int bottom = getBottom();
		x = Math.max(x, rx);
		y = Math.max(y, ry);
		width = Math.min(right, rx + rWidth) - x;
		height = Math.min(bottom, ry + rHeight) - y;
	}

	/**
	 * Takes a Rectangle, so it overloads rather than overrides Object.equals.
	 */
	public boolean equals(Rectangle r) {
		return (r != null) && (x == r.x) && (y == r.y) && (width == r.width) && (height == r.height);
	}

	/**
	 * After reset, contains is false for every point, since no value is both at least -1 and below
	 * -2.
	 */
	public void reset() {
		x = -1;
		y = -1;
		width = -1;
		height = -1;
	}
}
