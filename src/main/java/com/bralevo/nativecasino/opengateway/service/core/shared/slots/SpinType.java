/*
 * Lists the spin kinds and prints each one as a short string; for example, RESPIN prints as re.
 */
package com.bralevo.nativecasino.opengateway.service.core.shared.slots;

public enum SpinType {

	REGULAR("regular"),
	FREE("free"),
	RESPIN("re");
	
	private final String type;
	
	SpinType(String type) {
		this.type = type;
	}
	
	@Override
	public String toString() {
		return this.type;
	}
	
}
