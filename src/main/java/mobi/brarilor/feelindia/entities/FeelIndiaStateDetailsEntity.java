/*
 * Serializable record of a state's travel information: about a dozen free-text sections, a latlong
 * string, an int Best_Of_The_State and an array of images, with KEY as a fixed string constant
 * naming the class. Every String field starts empty. Best_Of_The_State starts at -1, and Images
 * has no initializer, so it starts null. Each getter returns its field directly and each setter
 * overwrites it with no checks.
 */
package mobi.brarilor.feelindia.entities;

import java.io.Serializable;

public class FeelIndiaStateDetailsEntity implements Serializable {

	/**
	 * A fixed version of 1 is used for serialization instead of a computed one.
	 */
	private static final long serialVersionUID = 1L;
	public static final String KEY = "FeelIndiaStateDetailsEntity";
	String StateName = "";
	String About_State = "";
	String Know_Before_You_Go = "";
	String Season_Weather = "";
	String LatLong = "";
	String Geography_Connectivity = "";
	String Emergency_Contacts = "";
	String Important_Address_Contacts = "";
	String Travel_Linkages = "";
	String Art_Craft_Clothes = "";
	String Food_Flavors = "";
	String Dance_Music = "";
	String Fairs_Festival = "";
	String Connectivity = "";
	/**
	 * This int starts at -1 until setBest_Of_The_State is called, unlike the string fields, which
	 * start empty.
	 */
	int Best_Of_The_State = -1;
	/**
	 * This field, unlike the other fields, has no initializer, so it stays null until setImages
	 * runs.
	 */
	String[] Images;

	public String getStateName() {
		return StateName;
	}

	public void setStateName(String stateName) {
		StateName = stateName;
	}

	public String getAbout_State() {
		return About_State;
	}

	public void setAbout_State(String about_State) {
		About_State = about_State;
	}

	public String getKnow_Before_You_Go() {
		return Know_Before_You_Go;
	}

	public void setKnow_Before_You_Go(String know_Before_You_Go) {
		Know_Before_You_Go = know_Before_You_Go;
	}

	public String getSeason_Weather() {
		return Season_Weather;
	}

	public void setSeason_Weather(String season_Weather) {
		Season_Weather = season_Weather;
	}

	public String getLatLong() {
		return LatLong;
	}

	public void setLatLong(String latLong) {
		LatLong = latLong;
	}

	public String getGeography_Connectivity() {
		return Geography_Connectivity;
	}

	public void setGeography_Connectivity(String geography_Connectivity) {
		Geography_Connectivity = geography_Connectivity;
	}

	public String getEmergency_Contacts() {
		return Emergency_Contacts;
	}

	public void setEmergency_Contacts(String emergency_Contacts) {
		Emergency_Contacts = emergency_Contacts;
	}

	public String getImportant_Address_Contacts() {
		return Important_Address_Contacts;
	}

	public void setImportant_Address_Contacts(String important_Address_Contacts) {
		Important_Address_Contacts = important_Address_Contacts;
	}

	public String getTravel_Linkages() {
		return Travel_Linkages;
	}

	public void setTravel_Linkages(String travel_Linkages) {
		Travel_Linkages = travel_Linkages;
	}

	public String getArt_Craft_Clothes() {
		return Art_Craft_Clothes;
	}

	public void setArt_Craft_Clothes(String art_Craft_Clothes) {
		Art_Craft_Clothes = art_Craft_Clothes;
	}

	public String getFood_Flavors() {
		return Food_Flavors;
	}

	public void setFood_Flavors(String food_Flavors) {
		Food_Flavors = food_Flavors;
	}

	public String getDance_Music() {
		return Dance_Music;
	}

	public void setDance_Music(String dance_Music) {
		Dance_Music = dance_Music;
	}

	public String getFairs_Festival() {
		return Fairs_Festival;
	}

	public void setFairs_Festival(String fairs_Festival) {
		Fairs_Festival = fairs_Festival;
	}

	public String getConnectivity() {
		return Connectivity;
	}

	public void setConnectivity(String connectivity) {
		Connectivity = connectivity;
	}

	public int getBest_Of_The_State() {
		return Best_Of_The_State;
	}

	public void setBest_Of_The_State(int best_Of_The_State) {
		Best_Of_The_State = best_Of_The_State;
	}

	public String[] getImages() {
		// This can return null, because the field starts null; when set, it returns the stored
		// array reference itself.
		return Images;
	}

	public void setImages(String[] images) {
		// The caller's array reference is kept, so later writes into that array show through
		// getImages.
		Images = images;
	}

}
