/*
 * Checks the compiler options that Core derives from its names, and that an FPU option value
 * appears only after setFpu has given the core an FPU.
 */
package fr.ac6.mcu.ide.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CoreTest {

	@Test
	public void coreOptionIsTheCortexPartOfTheName() {
		// The expected option drops the "ARM " prefix, lowercases the rest and spells "+" as
		// "plus".
		assertEquals("cortex-m0plus", new Core("M0+", "ARM Cortex-M0+").getCoreOption());
	}

	@Test
	public void fpuOptionComesOnlyWithAnFpu() {
		Core core = new Core("M4", "ARM Cortex-M4");
		assertFalse(core.hasFpu());
		core.setFpu("fpv4-sp-d16");
		assertTrue(core.hasFpu());
		assertEquals("fr.ac6.managedbuild.option.gnu.cross.fpu.fpv4-sp-d16", core.getFpuOptionValue());
	}
}
