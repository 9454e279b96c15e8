/* Stand-in for the Eclipse workspace: see README.md. */
package org.eclipse.core.resources;

import org.eclipse.core.internal.resources.Workspace;

/**
 * Holds the one workspace, in memory.
 */
public final class ResourcesPlugin {

	private static final Workspace workspace = new Workspace();

	public static IWorkspace getWorkspace() {
		return workspace;
	}
}
