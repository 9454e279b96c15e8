/* Stand-in for the Eclipse workspace: see README.md. */
package org.eclipse.core.resources;

import org.eclipse.core.runtime.IPath;

/**
 * Holds the change of one resource and the deltas of its changed children.
 */
public interface IResourceDelta {

	IResourceDelta[] getAffectedChildren();

	IResource getResource();

	IPath getProjectRelativePath();
}
