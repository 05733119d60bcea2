package com.solvelix.wordvistas;

//***** color ******

class bb_color
{
}
