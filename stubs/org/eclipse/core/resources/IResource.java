/* Stand-in for the Eclipse workspace: see README.md. */
package org.eclipse.core.resources;

/**
 * A resource of the workspace.
 */
public interface IResource {
}
