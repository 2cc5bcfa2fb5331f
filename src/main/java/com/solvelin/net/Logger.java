package com.solvelin.net;

/**
 * Holds no state, and calls to log never have any effect.
 */
public class Logger {
	
	// Logging is disabled; messages are discarded.
	public static void log(String message)
	{
	}
}
