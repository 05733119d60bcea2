package com.solvelix.wordvistas;

//***** build ******

class bb_build
{
}
