package com.solvelix.wordvistas;

//***** codetrace ******

class bb_codetrace
{
}
