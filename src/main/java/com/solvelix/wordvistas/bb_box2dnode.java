package com.solvelix.wordvistas;

//***** box2dnode ******

class bb_box2dnode
{
}
