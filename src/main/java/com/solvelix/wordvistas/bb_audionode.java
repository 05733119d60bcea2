package com.solvelix.wordvistas;

//***** audionode ******

class bb_audionode
{
}
