/*
 * Starts the plug-in once through WorkbenchStandIn, which runs each startup class listed in
 * plugin.xml, and then builds or cleans a "demo" project whose default configuration is Debug_CM4.
 * Each test checks the lines on the shared build console, and two of them check that the
 * clearConsole preference is back at its default afterwards.
 */
package fr.ac6.mcu.ide.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.eclipse.cdt.ui.CUIPlugin;
import org.eclipse.core.internal.resources.Project;
import org.eclipse.ui.internal.WorkbenchStandIn;
import org.junit.BeforeClass;
import org.junit.Test;

public class MCUResourceChangeListenerTest {

	private static final String MULTI_CORE = "fr.ac6.mcu.ide.core.MCUMultiCoreProjectNature";
	/**
	 * Each entry is name:parent; the CM4 and CM7 configurations that share a parent are siblings.
	 */
	private static final String[] CONFIGS = { "Debug_CM4:Debug", "Debug_CM7:Debug", "Release_CM4:Release",
			"Release_CM7:Release" };
	/**
	 * Shared by all tests; a build clears its console only while clearConsole is true, so each
	 * test's expected lines depend on that first clearing.
	 */
	private static final CUIPlugin UI = CUIPlugin.getDefault();

	@BeforeClass
	public static void startWorkbench() throws Exception {
		WorkbenchStandIn.start();
	}

	@Test
	public void buildOfOneCoreBuildsEachSiblingOnceWithoutClearing() throws Exception {
		WorkbenchStandIn.run(MULTI_CORE, "build", "Debug_CM4", CONFIGS);
		// Both lines must remain, so the sibling's build must not clear what the first build
		// wrote, and the preference must end at its default.
		assertEquals(List.of("build Debug_CM4 of demo", "build Debug_CM7 of demo"), UI.getConsoleLines());
		assertTrue(UI.getPreferenceStore().isDefault(CUIPlugin.CLEAR_CONSOLE));
	}

	@Test
	public void cleanOfOneCoreCleansEachSiblingAndKeepsItDefault() throws Exception {
		Project project = WorkbenchStandIn.run(MULTI_CORE, "clean", "Debug_CM4", CONFIGS);
		assertEquals(List.of("clean Debug_CM4 of demo", "clean Debug_CM7 of demo"), UI.getConsoleLines());
		// After the sibling's clean, the default configuration must again be the one the project
		// was cleaned with.
		assertEquals("Debug_CM4", project.getDefaultConfiguration().getName());
		assertTrue(UI.getPreferenceStore().isDefault(CUIPlugin.CLEAR_CONSOLE));
	}

	@Test
	public void projectWithoutTheNatureBuildsOnlyItsConfiguration() throws Exception {
		// With the C nature but not the multi-core one, no sibling of Debug_CM4 may be built.
		WorkbenchStandIn.run("org.eclipse.cdt.core.cnature", "build", "Debug_CM4", CONFIGS);
		assertEquals(List.of("build Debug_CM4 of demo"), UI.getConsoleLines());
	}
}
