package com.solvelix.wordvistas;

//***** build_levels ******

class bb_build_levels
{
}
