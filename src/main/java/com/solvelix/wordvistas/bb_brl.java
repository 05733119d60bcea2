package com.solvelix.wordvistas;

//***** brl ******

class bb_brl
{
}
