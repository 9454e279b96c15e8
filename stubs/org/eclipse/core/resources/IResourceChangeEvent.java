/* Stand-in for the Eclipse workspace: see README.md. */
package org.eclipse.core.resources;

/**
 * Tells a listener of a change in the workspace: its type, its delta and, around a build, the build's
 * kind.
 */
public interface IResourceChangeEvent {

	int PRE_BUILD	= 8;
	int POST_BUILD	= 16;

	/**
	 * The changes from the workspace root down, or null where the type has none.
	 */
	IResourceDelta getDelta();

	int getBuildKind();
}
