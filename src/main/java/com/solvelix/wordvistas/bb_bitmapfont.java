package com.solvelix.wordvistas;

//***** bitmapfont ******

class bb_bitmapfont
{
}
