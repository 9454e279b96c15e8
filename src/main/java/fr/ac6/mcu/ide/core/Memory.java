package fr.ac6.mcu.ide.core;

/**
 * A memory of a core, from its device description.
 */
public class Memory {

}
