/*
 * Holds a festival's ID, name, description and image URLs for the details screen.
 */
package mobi.brarilor.feelindia.entities;

import java.io.Serializable;

/**
 * Serializable, as FestivalDetailsActivity receives it in an Intent. Images starts as an empty
 * array, so it can be iterated before any data arrives.
 */
public class FeelIndiaFestivalEntity implements Serializable {

	private static final long serialVersionUID = 1L;
	int ID = -1;
	String Name = "";
	/**
	 * getImages returns this array itself, so a caller that changes an element changes the entity.
	 */
	String[] Images = new String[0];
	String Description = "";

	public int getID() {
		return ID;
	}

	public String getName() {
		return Name;
	}

	public String[] getImages() {
		return Images;
	}

	public String getDescription() {
		return Description;
	}

}
