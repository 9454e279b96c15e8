/* Stand-in for the Eclipse workspace: see README.md. */
package org.eclipse.core.resources;

/**
 * Is told the workspace's changes of the types it was added for.
 */
public interface IResourceChangeListener {

	void resourceChanged(IResourceChangeEvent event);
}
