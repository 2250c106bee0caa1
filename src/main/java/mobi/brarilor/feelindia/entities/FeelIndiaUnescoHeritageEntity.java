/*
 * Holds a site's ID, name, district and image through getters only, with the ID kept as text.
 */
package mobi.brarilor.feelindia.entities;

/**
 * A UNESCO site. The server sends the ID as a string, which callers parse.
 */
public class FeelIndiaUnescoHeritageEntity {

	String ID = "";
	String Name = "";
	String District = "";
	String Image = "";

	public String getID() {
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
