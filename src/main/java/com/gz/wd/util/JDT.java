package com.gz.wd.util;

/**
 * Trace output of the program.
 */
public class JDT {
	/**
	 * Writes one info line to standard output.
	 */
	public static void INFOTRACE(String msg) {
		System.out.println("INFO: " + msg);
	}
}
// End of JDT.java
