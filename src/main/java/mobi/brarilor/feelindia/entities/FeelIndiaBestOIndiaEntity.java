/*
 * Holds one place's ID, name, district and image behind getters only. Without setters, the fields
 * can be filled only by code in this package or by reflection.
 */
package mobi.brarilor.feelindia.entities;

/**
 * One place of the best of India and of a quick search; strings default to empty, not null.
 */
public class FeelIndiaBestOIndiaEntity {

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
