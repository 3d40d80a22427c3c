// Stand-in for JavaView (not served by any registry): what a parent of sliders and panels is.
package jv.object;

public interface PsUpdateIf {
	/** Called by a child that changed; true when the event was handled. */
	boolean update(Object event);
}
