package fr.ac6.mcu.ide.core;

import java.util.ArrayList;

/**
 * An element of a device description that holds C defines.
 */
public interface ICDefined {

	public ArrayList<CDefine> getListCDefines();

	public void setListCDefines(ArrayList<CDefine> listCDefines);

}
