package com.solvelix.wordvistas;

//***** advertisingid ******

class bb_advertisingid
{
}
