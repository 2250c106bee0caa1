/*
 * Serializable record of a place, with district, id, several image strings, latlong, name and
 * three text sections, plus KEY as a string constant naming the class.
 */
package mobi.brarilor.feelindia.entities;

import java.io.Serializable;

public class FeelIndiaPlaceEntity implements Serializable {

	private static final long serialVersionUID = 1L;
	public static final String KEY = "FeelIndiaPlaceEntity";
	String District = "";
	int ID = 0;
	/**
	 * This starts as an empty array, not null, so getImage gives a zero-length array until
	 * setImage replaces it.
	 */
	String[] Image = new String[0];
	String LatLong = "";
	String Name = "";
	String At_Glance = "";
	String How_To_Reach = "";
	String Attraction = "";

	public String getDistrict() {
		return District;
	}

	public void setDistrict(String district) {
		District = district;
	}

	public int getID() {
		return ID;
	}

	public void setID(int iD) {
		ID = iD;
	}

	public String[] getImage() {
		// The stored array reference itself is returned, so writes into it change this entity.
		return Image;
	}

	/**
	 * The argument is stored as given, which can include null.
	 */
	public void setImage(String[] image) {
		Image = image;
	}

	public String getLatLong() {
		return LatLong;
	}

	public void setLatLong(String latLong) {
		LatLong = latLong;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getAt_Glance() {
		return At_Glance;
	}

	public void setAt_Glance(String at_Glance) {
		At_Glance = at_Glance;
	}

	public String getHow_To_Reach() {
		return How_To_Reach;
	}

	public void setHow_To_Reach(String how_To_Reach) {
		How_To_Reach = how_To_Reach;
	}

	public String getAttraction() {
		return Attraction;
	}

	public void setAttraction(String attraction) {
		Attraction = attraction;
	}

}
