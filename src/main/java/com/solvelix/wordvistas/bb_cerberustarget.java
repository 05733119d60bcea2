package com.solvelix.wordvistas;

//***** cerberustarget ******

class bb_cerberustarget
{
}
