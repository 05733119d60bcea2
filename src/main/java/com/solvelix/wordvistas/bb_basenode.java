package com.solvelix.wordvistas;

//***** basenode ******

class bb_basenode
{
}
