package com.solvelix.wordvistas;

//***** cerberus ******

class bb_cerberus
{
}
