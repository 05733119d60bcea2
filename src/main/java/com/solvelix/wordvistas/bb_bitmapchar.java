package com.solvelix.wordvistas;

//***** bitmapchar ******

class bb_bitmapchar
{
}
