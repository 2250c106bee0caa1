/*
 * Carries a circuit's ID, name, description and image through getters only. Because there are no
 * setters, an entity read back from arguments holds exactly what was serialized.
 */
package mobi.brarilor.feelindia.entities;

import java.io.Serializable;

/**
 * A tourism circuit. The ID is a string, which CircuitFragment parses; NAME and DESCRIPTION are
 * upper case, as the server's keys are. Serializable, as CircuitFragment keeps it in its arguments.
 */
public class FeelIndiaCircuitEntity implements Serializable {

	/**
	 * A fixed version id, so a serialized form is matched to this class rather than to a generated
	 * id.
	 */
	private static final long serialVersionUID = 1L;
	String ID = "";
	String NAME = "";
	String DESCRIPTION = "";
	String Image = "";

	public String getID() {
		return ID;
	}

	public String getNAME() {
		return NAME;
	}

	public String getDESCRIPTION() {
		return DESCRIPTION;
	}

	public String getImage() {
		return Image;
	}

}
