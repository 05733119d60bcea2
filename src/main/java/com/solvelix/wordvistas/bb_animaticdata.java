package com.solvelix.wordvistas;

//***** animaticdata ******

class bb_animaticdata
{
}
