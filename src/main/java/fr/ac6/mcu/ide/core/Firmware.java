package fr.ac6.mcu.ide.core;

/**
 * A firmware of a core, from its device description.
 */
public class Firmware {

}
