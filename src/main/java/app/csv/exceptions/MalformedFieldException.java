package app.csv.exceptions;

import java.io.IOException;

public class MalformedFieldException extends IOException{

	/**
	 * Instantiates a new malformed field exception.
	 */
	public MalformedFieldException(String err,long lineNumber,String currentLine, int currentPosition) {
		// Only err becomes the message; line number, line text and position are dropped.
		super(err);
	}
}
