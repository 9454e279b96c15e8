/* Stand-in for the Eclipse workspace: see README.md. */
package org.eclipse.core.resources;

/**
 * Holds the kinds of build.
 */
public abstract class IncrementalProjectBuilder {

	public static final int INCREMENTAL_BUILD	= 10;
	public static final int CLEAN_BUILD			= 15;
}
