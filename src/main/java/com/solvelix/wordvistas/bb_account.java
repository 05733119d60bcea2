package com.solvelix.wordvistas;

//***** account ******

class bb_account
{
}
