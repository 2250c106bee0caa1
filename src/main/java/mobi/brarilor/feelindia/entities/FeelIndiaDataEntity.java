/*
 * Serializable holder for a content item, with a title, HTML content, an image string and a
 * HasChild flag; KEY gives a fixed string name for the class.
 */
package mobi.brarilor.feelindia.entities;

import java.io.Serializable;

public class FeelIndiaDataEntity implements Serializable {

	/**
	 * This pins the serialization version to 1 rather than the value Java would otherwise compute
	 * from the class shape.
	 */
	private static final long serialVersionUID = 1L;
	public static final String KEY = "FeelIndiaDataEntity" ;
	int ID = 0;
	String Title = "";
	String HTMLContent = "";
	String Image = "";
	/**
	 * The child flag is text, defaulting to "NO".
	 */
	String HasChild = "NO";

	public int getID() {
		return ID;
	}

	public void setID(int iD) {
		ID = iD;
	}
	
	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public String getHTMLContent() {
		return HTMLContent;
	}

	public void setHTMLContent(String hTMLContent) {
		HTMLContent = hTMLContent;
	}

	public String getImage() {
		return Image;
	}

	public void setImage(String image) {
		Image = image;
	}
	
	public String getHasChild() {
		return HasChild;
	}

	public void setHasChild(String hasChild) {
		HasChild = hasChild;
	}
	
	@Override
	public String toString() {
		// Gives "Title : " followed by the title; for example, "Goa" yields "Title : Goa".
		return "Title : " + getTitle();
	}

}
