package com.solvelix.wordvistas;

//***** bitmapcharmetrics ******

class bb_bitmapcharmetrics
{
}
