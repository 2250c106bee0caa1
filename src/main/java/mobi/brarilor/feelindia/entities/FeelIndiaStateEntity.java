/*
 * Pairs a state's ID with its name through getters only.
 */
package mobi.brarilor.feelindia.entities;

/**
 * A state of the states list; -1 marks an ID that was never set.
 */
public class FeelIndiaStateEntity {

	int StateID = -1;
	String StateName = "";

	public int getStateID() {
		return StateID;
	}

	public String getStateName() {
		return StateName;
	}

}
