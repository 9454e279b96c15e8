package fr.ac6.mcu.ide.core;

/**
 * A peripheral of a core, from its device description.
 */
public class Peripheral {

}
