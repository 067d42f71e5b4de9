// Stands in for the missing J2ME bridge: what Display.setCurrent shows.
package javax.microedition.lcdui;

public abstract class Displayable {
}
