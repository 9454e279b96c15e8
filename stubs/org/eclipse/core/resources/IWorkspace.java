/* Stand-in for the Eclipse workspace: see README.md. */
package org.eclipse.core.resources;

/**
 * The workspace, which tells its listeners of its changes.
 */
public interface IWorkspace {

	/**
	 * eventMask holds the event types, ORed, that the listener is told of.
	 */
	void addResourceChangeListener(IResourceChangeListener listener, int eventMask);
}
