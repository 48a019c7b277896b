package app.csv.input;

import java.io.BufferedReader;
import java.io.IOException;

/**
 * Reads lines either through BufferedReader.readLine or one char at a time up to '\n'.
 */
public class LineReader {
    public final BufferedReader reader;
    public final boolean charMode;

    /**
     * Instantiates a new line reader.
     *
     * @param br the reader to read from
     * @param mode true to read character by character up to a newline
     */
    public LineReader(BufferedReader br, boolean mode) {
        this.reader = br;
        this.charMode = mode;
    }

    /**
     * Reads the next line.
     *
     * @return the line, or null if nothing was read
     */
    public String readLine() throws IOException{
        if(charMode) {
            StringBuilder sb = new StringBuilder(1024);
            int i;
            // In char mode only '\n' ends a line, so a preceding '\r' stays in the text.
            while( (i = reader.read()) > -1) {
                if(i == '\n') {
                    break;
                }
                sb.append((char)i);
            }
            // Only end of input with nothing read gives null; an empty line gives "".
            return sb.length() > 0 || i == '\n' ? sb.toString() : null;
        }else {
            return reader.readLine();
        }
    }
}
