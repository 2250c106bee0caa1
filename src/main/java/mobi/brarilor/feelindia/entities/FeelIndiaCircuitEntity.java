package mobi.brarilor.feelindia.entities;

/**
 * A tourism circuit. The ID is a string, which CircuitFragment parses; NAME and DESCRIPTION are
 * upper case, as the server's keys are.
 */
public class FeelIndiaCircuitEntity {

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
