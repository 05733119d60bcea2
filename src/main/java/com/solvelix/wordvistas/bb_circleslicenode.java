package com.solvelix.wordvistas;

//***** circleslicenode ******

class bb_circleslicenode
{
}
