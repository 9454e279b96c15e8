/* Stand-in for CDT: see README.md. */
package org.eclipse.cdt.managedbuilder.core;

/**
 * A configuration of the managed build.
 */
public interface IConfiguration {

	String getId();

	String getName();

	/**
	 * The configuration this one was made from, whose name it shares with its siblings.
	 */
	IConfiguration getParent();
}
