/*
 * Describes one MCU core: its long and short names, id, FPU type, and its lists of memories,
 * peripherals, firmwares and C defines, with string constants for the matching XML element and
 * attribute names. The names are fixed at construction, while the other fields are filled through
 * setters afterwards. getFpuOptionValue and getCoreOption turn the FPU and core name into
 * build-option strings.
 */
package fr.ac6.mcu.ide.core;

import java.util.ArrayList;

public class Core implements ICDefined {

	/* XML defines */

	
	public static final String ELEMENT_NAME			= "core";
	public static final String ELEMENT_ATTR_NAME	= "name";
	public static final String ELEMENT_ATTR_SHORT_NAME	= "shortname";
	public static final String ID					= "id";
	public static final String FPU					= "fpu";
	public static final String MEMORIES				= "memories";
	public static final String PERIPHERALS			= "peripherals";
	public static final String FIRMWARES            = "firmwares";
	public static final String CDEFINES             = "CDefines";

	
	/* members */

	private final String coreName;
	private final String shortCoreName;
	private String			id;
	private String			fpu;
	/**
	 * The lists start empty, so their getters return non-null until a setter passes null; getters
	 * hand out the live list, and setters replace the reference rather than copying.
	 */
	private ArrayList<Memory>			listMemories		= new ArrayList<Memory>();
	private ArrayList<Peripheral>		listPeripherals		= new ArrayList<Peripheral>();
	private ArrayList<Firmware>			listFirmwares       = new ArrayList<Firmware>();
	private ArrayList<CDefine>          listCDefines        = new ArrayList<CDefine>();

	/* constructor */

	public Core(String shortCoreName, String coreName){
		this.shortCoreName = shortCoreName;
		this.coreName = coreName;
	}
	
	public String getCoreName() {
		return this.coreName;
	}
	
	public String getShortCoreName() {
		return this.shortCoreName;
	}

	/* getter and setter */

	public void setId(String new_id){
		this.id = new_id;
	}

	public String getId(){
		return this.id;
	}

	public void setFpu(String fpu) {
		this.fpu = fpu;
	}
	
	public String getFpu(){
		return this.fpu;
	}

	/**
	 * Any non-null FPU value counts as having an FPU.
	 */
	public boolean hasFpu() {
		if(getFpu()!=null) {
			return true;
		}
		return false;
	}

	/**
	 * String concatenation turns a null FPU into the text "null", so callers should check hasFpu
	 * first.
	 */
	public String getFpuOptionValue() {
		return  "fr.ac6.managedbuild.option.gnu.cross.fpu."+getFpu();
	}
	

	public ArrayList<Memory> getListMemories() {
		return listMemories;
	}

	public void setListMemories(ArrayList<Memory> listMemories) {
		this.listMemories = listMemories;
	}

	public ArrayList<Peripheral> getListPeripherals() {
		return listPeripherals;
	}

	public void setListPeripherals(ArrayList<Peripheral> listPeripherals) {
		this.listPeripherals = listPeripherals;
	}
	
	
	public ArrayList<Firmware> getListFirmwares() {
		return listFirmwares;
	}

	public void setListFirmwares(ArrayList<Firmware> listFirmwares) {
		this.listFirmwares = listFirmwares;
	}

	@Override
	public ArrayList<CDefine> getListCDefines() {
		return listCDefines;
	}

	@Override
	public void setListCDefines(ArrayList<CDefine> listCDefines) {
		this.listCDefines = listCDefines;
	}
	
	/**
	 * Keeps the text from the first "Cortex" onward, replaces "+" with "plus" and lowercases it,
	 * e.g. "ARM Cortex-M0+" becomes "cortex-m0plus"; a name without "Cortex" makes indexOf return
	 * -1 and substring throw StringIndexOutOfBoundsException.
	 */
	public String getCoreOption() {
		return coreName.substring(coreName.indexOf("Cortex")).replace("+", "plus").toLowerCase().trim();
	}

}
