/*
 * Holds a minimal place record with an id that is -1 until set, plus a latlong string and a name.
 */
package mobi.brarilor.feelindia.entities;

public class FeelIndiaSimplePlaceEntity {

	int ID = -1;
	String LatLong = "";
	String Name = "";

	public int getID() {
		return ID;
	}

	public void setID(int iD) {
		ID = iD;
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

}
