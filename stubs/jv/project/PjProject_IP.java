// Stand-in for JavaView (not served by any registry): the base of a project's info panel.
package jv.project;

import jv.object.PsPanel;
import jv.object.PsUpdateIf;

/**
 * Subclasses call init from their own constructors; this constructor does not, since it would run
 * their init before their fields exist.
 */
public class PjProject_IP extends PsPanel implements PsUpdateIf {
	protected PsUpdateIf m_parent;

	/** Starts the panel empty; subclasses add their widgets after calling it. */
	public void init() { removeAll(); }

	/** May be called more than once. */
	public void setParent(PsUpdateIf parent) { m_parent = parent; }

	public boolean update(Object event) { return false; }
}
