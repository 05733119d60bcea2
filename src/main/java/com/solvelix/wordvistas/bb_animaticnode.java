package com.solvelix.wordvistas;

//***** animaticnode ******

class bb_animaticnode
{
}
