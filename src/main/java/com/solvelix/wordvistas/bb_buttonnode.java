package com.solvelix.wordvistas;

//***** buttonnode ******

class bb_buttonnode
{
}
