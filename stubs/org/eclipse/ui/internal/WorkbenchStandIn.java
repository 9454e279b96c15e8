/* Stand-in for the Eclipse workbench and its user: see README.md. */
package org.eclipse.ui.internal;

import java.util.Arrays;

import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.eclipse.cdt.ui.CUIPlugin;
import org.eclipse.core.internal.resources.Project;
import org.eclipse.core.resources.IncrementalProjectBuilder;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.ui.IStartup;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Starts the plug-in as the workbench does, then builds or cleans one project as its user does.
 */
public class WorkbenchStandIn {

	/**
	 * Creates each class that the plug-in's plugin.xml, first on the classpath, registers at
	 * org.eclipse.ui.startup, and calls its earlyStartup().
	 */
	public static void start() throws Exception {
		NodeList classes = (NodeList) XPathFactory.newInstance().newXPath().evaluate(
				"/plugin/extension[@point='org.eclipse.ui.startup']/startup/@class",
				new InputSource(WorkbenchStandIn.class.getResourceAsStream("/plugin.xml")), XPathConstants.NODESET);
		for (int i = 0; i < classes.getLength(); i++) {
			((IStartup) Class.forName(classes.item(i).getNodeValue()).getConstructor().newInstance()).earlyStartup();
		}
	}

	/**
	 * Makes an open project of this nature with these configurations, each given as name:parent,
	 * makes config its default, builds or cleans it as kind says, and waits for the jobs that follows.
	 */
	public static Project run(String natureId, String kind, String config, String... configs) throws Exception {
		Project project = new Project("demo", true, natureId);
		for (String nameAndParent : configs) {
			String[] names = nameAndParent.split(":");
			project.addConfiguration(names[0], names[1]);
		}
		project.setDefaultConfiguration(config);
		project.build(kind.equals("clean") ? IncrementalProjectBuilder.CLEAN_BUILD
				: IncrementalProjectBuilder.INCREMENTAL_BUILD, new NullProgressMonitor());
		Job.getJobManager().join(null, null);
		return project;
	}

	/**
	 * args: the project's nature id, build or clean, the configuration, then the project's
	 * configurations as name:parent.
	 */
	public static void main(String[] args) throws Exception {
		start();
		Project project = run(args[0], args[1], args[2], Arrays.copyOfRange(args, 3, args.length));
		System.out.println("default configuration: " + project.getDefaultConfiguration().getName());
		System.out.println("clearConsole: "
				+ CUIPlugin.getDefault().getPreferenceStore().getBoolean(CUIPlugin.CLEAR_CONSOLE));
	}
}
