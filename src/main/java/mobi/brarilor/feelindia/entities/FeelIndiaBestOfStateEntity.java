/*
 * Adds a LatLong string to the usual ID, name, district and image. It is returned unparsed, so
 * callers must turn the degree-and-hemisphere form into numbers themselves.
 */
package mobi.brarilor.feelindia.entities;

/**
 * One of the best places of a state, with its location as the server writes it, e.g.
 * "28.6139°N,77.2090°E".
 */
public class FeelIndiaBestOfStateEntity {

	int ID = -1;
	String Name = "";
	String District = "";
	String Image = "";
	String LatLong = "";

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

	public String getLatLong() {
		return LatLong;
	}

}
