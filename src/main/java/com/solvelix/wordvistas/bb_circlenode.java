package com.solvelix.wordvistas;

//***** circlenode ******

class bb_circlenode
{
}
