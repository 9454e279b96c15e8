package fr.ac6.mcu.ide.core;

/**
 * A C define of a core, from its device description.
 */
public class CDefine {

}
