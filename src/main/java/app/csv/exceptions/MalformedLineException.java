package app.csv.exceptions;

import java.io.IOException;

public class MalformedLineException extends IOException{

	/**
	 * Instantiates a new malformed line exception.
	 */
	public MalformedLineException(String err,long lineNumber,String currentLine) {
		// Only err becomes the message; the line number and line text are not stored.
		super(err);


	}
}
