/*
 * Pairs a type's ID with its display name.
 */
package mobi.brarilor.feelindia.entities;

/**
 * A type of place. The type ID is kept as a string; callers parse it.
 */
public class FeelIndiaTypeEntity {

	String TypeID = "";
	String TypeName = "";

	public String getTypeID() {
		return TypeID;
	}

	public String getTypeName() {
		return TypeName;
	}

}
