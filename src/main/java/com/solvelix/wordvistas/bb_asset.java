package com.solvelix.wordvistas;

//***** asset ******

class bb_asset
{
}
