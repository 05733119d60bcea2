/*
 * Unchecked exception with a fixed message and no other detail.
 */
package com.solvelix.wordvistas;

class ThrowableObject extends RuntimeException{
  ThrowableObject(){
    super( "Uncaught Cerberus Exception" );
  }
}
