/* Stand-in for CDT: see README.md. */
package org.eclipse.cdt.managedbuilder.internal.ui.commands;

import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.core.internal.resources.Project;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;

/**
 * Builds some configurations of one project in one build.
 */
public class BuildConfigurationsJob extends Job {

	/* members */

	private final ICConfigurationDescription[] configurations;
	private final int buildKind;

	/**
	 * This stub ignores cleanKind, unlike CDT's job, which runs that clean before building.
	 */
	public BuildConfigurationsJob(ICConfigurationDescription[] configurations, int cleanKind, int buildKind) {
		super("Building configurations");
		this.configurations = configurations;
		this.buildKind = buildKind;
	}

	@Override
	protected IStatus run(IProgressMonitor monitor) {
		((Project.Configuration) configurations[0]).getProject().build(configurations, buildKind);
		return Status.OK_STATUS;
	}
}
