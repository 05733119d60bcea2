package com.solvelix.wordvistas;

//***** clouddata ******

class bb_clouddata
{
}
