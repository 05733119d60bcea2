// Stand-in for the Helpshift SDK's UnsupportedOSVersionException (checked, thrown by install).
package com.helpshift;

public class UnsupportedOSVersionException extends Exception {
}
