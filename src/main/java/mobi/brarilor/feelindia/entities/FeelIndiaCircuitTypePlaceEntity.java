/*
 * Holds a mutable record of one place tied to a circuit and a type, with district, name, image,
 * latlong and two best-of flags. Every field except ID is a String that starts empty, and ID
 * starts at -1. The fields are package-private, so code in the same package can bypass the
 * setters.
 */
package mobi.brarilor.feelindia.entities;

public class FeelIndiaCircuitTypePlaceEntity {
	String District = ""; 
	String CircuitID = "";
	String CircuitName = "";
	String TypeID = "";
	String TypeName = "";
	/**
	 * This stays -1 until setID is called, since it is the only non-string field.
	 */
	int ID = -1;
	String Image = "";
	String LatLong = "";
	String Name = "";
	/**
	 * Both best-of flags are kept as strings, not booleans, so callers compare text.
	 */
	String isBestOfState = "";
	String isBestOfIndia = "";

	public String getDistrict() {
		return District;
	}

	public void setDistrict(String district) {
		District = district;
	}

	public String getCircuitID() {
		return CircuitID;
	}

	public void setCircuitID(String circuitID) {
		CircuitID = circuitID;
	}

	public String getCircuitName() {
		return CircuitName;
	}

	public void setCircuitName(String circuitName) {
		CircuitName = circuitName;
	}

	public String getTypeID() {
		return TypeID;
	}

	public void setTypeID(String typeID) {
		TypeID = typeID;
	}

	public String getTypeName() {
		return TypeName;
	}

	public void setTypeName(String typeName) {
		TypeName = typeName;
	}

	public int getID() {
		return ID;
	}

	public void setID(int iD) {
		ID = iD;
	}

	public String getImage() {
		return Image;
	}

	/**
	 * Setters store the argument as given, so passing null replaces the empty-string default with
	 * null.
	 */
	public void setImage(String image) {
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

	public String getIsBestOfState() {
		return isBestOfState;
	}

	public void setIsBestOfState(String isBestOfState) {
		this.isBestOfState = isBestOfState;
	}

	public String getIsBestOfIndia() {
		return isBestOfIndia;
	}

	public void setIsBestOfIndia(String isBestOfIndia) {
		this.isBestOfIndia = isBestOfIndia;
	}

}
