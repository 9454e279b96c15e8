/* Stand-in for the Eclipse workspace: see README.md. */
package org.eclipse.core.resources;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * A project of the workspace.
 */
public interface IProject extends IResource {

	boolean isOpen();

	boolean hasNature(String natureId) throws CoreException;

	/**
	 * Builds the project with this kind of build.
	 */
	void build(int kind, IProgressMonitor monitor) throws CoreException;
}
