/*
 * Holds the ID, name, district and image of one listed place, exposed through getters only, for
 * the lists of places by type.
 */
package mobi.brarilor.feelindia.entities;

/**
 * A place of a type, in a state or all over India; strings default to empty, not null.
 */
public class FeelIndiaTourismAttractionsEntity {

	int ID = -1;
	String Name = "";
	String District = "";
	String Image = "";

	public int getID() {
		return ID;
	}

	public String getName() {
		return Name;
	}

	public String getDistrict() {
		return District;
	}

	public String getImage() {
		return Image;
	}

}
